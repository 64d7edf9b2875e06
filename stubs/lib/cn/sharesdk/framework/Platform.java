// Stand-in for ShareSDK (not served by any registry): a sign-in platform that is not available unless a test set an identity.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    private static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** Whether the platform's app can be used: only with a test identity. */
    public boolean isClientValid() {
        return ShareSDK.identity(name) != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        authorize(null);
    }

    /** Reports on the main thread: signed in with the test identity, else an error. */
    public void authorize(String[] permissions) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        final boolean signedIn = isClientValid();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn) {
                l.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
            } else {
                l.onError(this, ACTION_AUTHORIZING, new IllegalStateException(name + " is not available here"));
            }
        });
    }

    public PlatformDb getDb() {
        String[] identity = ShareSDK.identity(name);
        return identity == null ? new PlatformDb(name, null, null) : new PlatformDb(name, identity[0], identity[1]);
    }

    @Override
    public String toString() {
        return name;
    }
}
