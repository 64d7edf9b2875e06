// Stand-in for the phone that hosts the app: Robolectric runs it, and this class starts what Android
// would start (the activities and services the app asks for) and points the Wi-Fi at this machine.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The README's start command runs {@link #start()}: SplashActivity from the manifest, with
 * TenApplication and ConnectionService, the looper run until the app settles, and each screen it
 * reaches printed with its visible texts. Tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Activities started so far, the last one on top. */
    public final List<Activity> screens = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** For each screen: the screen that started it and the request code (-1 without a result). */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Set<Activity> resumed = new HashSet<>();

    /** The phone is on Wi-Fi whose DHCP gateway (the router) and broadcast address are 127.0.0.1. */
    public static void pointWifiAtThisMachine() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0xffffffff;
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** Starts the activity as the launcher would and runs the app for up to ms milliseconds. */
    public Activity launch(Class<? extends Activity> cls, long ms) {
        open(new Intent(RuntimeEnvironment.getApplication(), cls), -1);
        return settle(ms);
    }

    /**
     * Runs the main looper in real time, starting each activity and service the app asks for, until
     * ms have passed or nothing has changed for 3 s; gives the screen on top.
     */
    public Activity settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle();
            if (followStarts()) {
                quiet = System.currentTimeMillis() + 3000;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return top();
    }

    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private boolean followStarts() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            startService(i);
            changed = true;
        }
        Activity top = top();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            int requestCode = -1;
            ShadowActivity.IntentForResult r = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
            if (r != null && r.intent == i) {
                requestCode = shadowOf(top).getNextStartedActivityForResult().requestCode;
            }
            open(i, requestCode);
            changed = true;
        }
        // Finished screens go away; the caller gets the result, and the screen under them comes back.
        for (int k = controllers.size() - 1; k >= 0; k--) {
            Activity a = controllers.get(k).get();
            if (a.isFinishing() && !a.isDestroyed()) {
                if (resumed.remove(a)) {
                    controllers.get(k).pause();
                }
                controllers.get(k).stop().destroy();
                Activity caller = callers.get(a);
                if (caller != null && requestCodes.getOrDefault(a, -1) >= 0 && !caller.isDestroyed()) {
                    shadowOf(caller).callOnActivityResult(requestCodes.get(a), shadowOf(a).getResultCode(),
                            shadowOf(a).getResultIntent());
                }
                changed = true;
            }
        }
        ActivityController<? extends Activity> c = topController();
        if (c != null && !resumed.contains(c.get())) {
            c.restart().resume();
            resumed.add(c.get());
            changed = true;
        }
        return changed;
    }

    private ActivityController<? extends Activity> topController() {
        for (int k = controllers.size() - 1; k >= 0; k--) {
            if (!controllers.get(k).get().isFinishing()) {
                return controllers.get(k);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service s : services) {
                if (s.getClass() == cls) {
                    // A second start of a service already running is dropped here, and the one
                    // start uses the fixed start id 1; Android would call onStartCommand again,
                    // with a new start id each time.
                    return;
                }
            }
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open(Intent intent, int requestCode) {
        open(intent);
        Activity opened = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (opened != null && opened.getIntent() == intent) {
            requestCodes.put(opened, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName c = intent.getComponent();
        // Intents with no component are only logged; Android would resolve them to a matching
        // screen, in this app or another.
        if (c == null) {
            System.out.println("[host] not opened (no screen of this app): " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            ActivityController<? extends Activity> below = topController();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int k = controllers.size() - 1; k >= 0; k--) {
                    Activity a = controllers.get(k).get();
                    if (a.getClass() == cls && !a.isFinishing()) {
                        for (int j = controllers.size() - 1; j > k; j--) {
                            controllers.get(j).get().finish();
                        }
                        if (resumed.remove(a)) {
                            controllers.get(k).pause();
                        }
                        // The screen found always gets the intent through onNewIntent; with a
                        // standard launch mode and no FLAG_ACTIVITY_SINGLE_TOP, Android instead
                        // finishes that screen and creates it anew.
                        controllers.get(k).newIntent(intent).resume();
                        resumed.add(a);
                        print(a);
                        return;
                    }
                }
            }
            if (below != null && resumed.remove(below.get())) {
                // The screen below is paused and stopped before the new one is created; Android
                // stops it only after the new screen has resumed.
                below.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            screens.add(controller.get());
            resumed.add(controller.get());
            if (below != null) {
                callers.put(controller.get(), below.get());
            }
            print(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen's class and the texts a person would see on it. */
    public static void print(Activity a) {
        StringBuilder sb = new StringBuilder("[screen] ").append(a.getClass().getSimpleName()).append(":");
        for (String t : visibleTexts(a.getWindow().getDecorView())) {
            sb.append(" | ").append(t);
        }
        System.out.println(sb);
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The start command: mvn -B test -Dtest=AppHost (see README). */
    @Test
    public void start() throws Exception {
        pointWifiAtThisMachine();
        // -Dhost.router=<seed file> and -Dhost.cloud=true start the stand-ins on this machine.
        if (System.getProperty("host.router") != null) {
            standin.router.StandInRouter.start(new java.io.File(System.getProperty("host.router")));
        }
        if (Boolean.getBoolean("host.cloud")) {
            standin.cloud.StandInCloud.start();
        }
        Activity top = launch(Class.forName("com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity")
                .asSubclass(Activity.class), Long.getLong("host.seconds", 40) * 1000);
        System.out.println("[host] settled on " + (top == null ? "nothing" : top.getClass().getName()));
        if (top != null) {
            print(top);
        }
    }
}
