// Stand-in for the NoHttp library (not served by any registry): runs each download on its own background thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

public class DownloadQueue {

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> request.download(what, listener, main));
        thread.setDaemon(true);
        thread.start();
    }
}
