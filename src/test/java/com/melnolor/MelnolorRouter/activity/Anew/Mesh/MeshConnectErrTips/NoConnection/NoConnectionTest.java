/*
 * Starts the app from SplashActivity with Wi-Fi pointed at this machine and no router answering,
 * which leaves MeshMainActivity in its no-connection state. One test goes through the scanner's
 * manual input with a Wi-Fi code and checks that WifiManager now holds that network and has Wi-Fi
 * on. The other starts the cloud service and checks that the support popup shows its list. The
 * host field launches and settles the app for both tests; only the support test starts cloud, so
 * stop ends it only when it is set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.cloud.StandInCloud;
import standin.host.AppHost;

/** With no router in reach, the no-connection screen joins the router's Wi-Fi from its label code. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionTest {

    private StandInCloud cloud;
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        if (cloud != null) {
            cloud.stop();
        }
    }

    private Activity noConnectionScreen() {
        // Done before launch, so the app starts with Wi-Fi already pointed here.
        AppHost.pointWifiAtThisMachine();
        // Allows up to 30 s for the splash screen to hand over to the home screen.
        Activity top = host.launch(SplashActivity.class, 30000);
        assertEquals(MeshMainActivity.class, top.getClass());
        return top;
    }

    private Activity click(int id) {
        host.top().findViewById(id).performClick();
        // Gives the click up to 5 s to take effect and returns the activity then on top, so
        // callers can check where it led.
        return host.settle(5000);
    }

    @Test
    public void scannedWifiCodeJoinsTheRoutersWifi() {
        noConnectionScreen();
        assertEquals(CaptureActivity.class, click(R.id.bt_sweep_connec).getClass());
        assertEquals(ManualInputActivity.class, click(R.id.capture_manual_input).getClass());
        ((EditText) host.top().findViewById(R.id.manual_input_et)).setText("WIFI:S:StandIn-2G;P:wifipass24;;");
        assertEquals(MeshMainActivity.class, click(R.id.manual_input_btn).getClass());
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> nets = wm.getConfiguredNetworks();
        // One configured network is expected, the one the code describes.
        assertEquals(1, nets.size());
        // WifiConfiguration keeps a text SSID and key wrapped in double quotes, which is how
        // Android stores non-hex values.
        assertEquals("\"StandIn-2G\"", nets.get(0).SSID);
        assertEquals("\"wifipass24\"", nets.get(0).preSharedKey);
        // Joining from the code also turns Wi-Fi on.
        assertTrue(wm.isWifiEnabled());
    }

    @Test
    public void supportShowsTheCloudsListOfSupportedRouters() {
        // The cloud is started before launch, so the support list can be fetched from it.
        cloud = StandInCloud.start();
        noConnectionScreen();
        click(R.id.tv_support);
        // The support text is in a popup window, reached through the application's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("Stand-in list: all routers and mesh routers made for this app.",
                ((TextView) pop.getContentView().findViewById(R.id.tv_support_type)).getText().toString());
    }
}
