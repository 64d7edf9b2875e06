/*
 * Sets up the classic router's guest Wi-Fi, which the seed has off. Each test goes through
 * openAndSwitchOn, which opens the tool, switches it on and fills in the names and password. The
 * test then saves and reads the router's guest entry back through guest(). It covers preset time
 * and speed limits, a custom speed bounded by the router's maximum, and a guest name equal to the
 * main Wi-Fi, which is refused.
 */
package com.melnolor.MelnolorRouter.activity.Anew.GuestNet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The classic router's guest Wi-Fi: on, names, password, time and speed limits. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private UcMWifi.proto_guest_info guest() {
        // Read again on every call, so polls see the router's current state.
        return (UcMWifi.proto_guest_info) f.router.get(0x0503);
    }

    /** Guest Network opened and its settings (seed: off) read, then switched on. */
    private void openAndSwitchOn() {
        f = Flows.classicLoggedIn();
        assertEquals(GuestNetActivity.class, f.openTool("Guest Network").getClass());
        // Save is only enabled once the guest settings have been read, so typing before then could
        // be overwritten.
        f.until("guest settings read", () -> f.view(R.id.tv_save).isEnabled());
        f.click(R.id.id_guest_net_switch);
        f.type(R.id.id_guest_net_24g_ssid, "Visitors");
        f.type(R.id.id_guest_net_5g_ssid, "Visitors-5G");
        f.type(R.id.id_guest_net_password, "guestpass1");
    }

    @Test
    public void guestWifiOnWithNamesPasswordAndLimits() {
        openAndSwitchOn();
        f.click(R.id.id_guest_net_limit_time);
        f.choose("4 hours");
        f.click(R.id.id_guest_net_limit_speed);
        f.choose("4 Mbps");
        assertTrue(f.texts().toString(), f.texts().contains("4 hours") && f.texts().contains("4 Mbps"));
        f.click(R.id.tv_save);
        // Entry 0 turning on shows the save reached the router; the loop below then checks every
        // entry.
        f.until("guest saved", () -> guest().getGuestDetail(0).getGuestEnable() == 1);

        for (UcMWifi.proto_guest_detail d : guest().getGuestDetailList()) {
            assertEquals(1, d.getGuestEnable());
            assertEquals("guestpass1", d.getGuestPasswd());
        }
        // Entry 0 is the 2.4 GHz network and entry 1 the 5 GHz one, matching the two names typed.
        assertEquals("Visitors", guest().getGuestDetail(0).getGuestSsid());
        assertEquals("Visitors-5G", guest().getGuestDetail(1).getGuestSsid());
        // Limits are saved in their own units: "4 hours" is 240 minutes, and "4 Mbps" is 4 × 128 =
        // 512.
        assertEquals(240, guest().getLimitTime());
        assertEquals(512, guest().getLimitRate());
        // Wi-Fi restarts on the router: the screen closes after a 12 s wait on the app's clock
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        // untilOn returns the activity once it is on top; the screen closes by itself, with no
        // tap.
        assertEquals(MainActivity.class, f.untilOn(MainActivity.class, 30000).getClass());
    }

    /** Custom speed: the router's maximum (max_limit, in the saved units of Mbps x 128) bounds the value typed. */
    @Test
    public void customSpeedWithinTheRoutersMaximumSaved() {
        openAndSwitchOn();
        f.click(R.id.id_guest_net_limit_speed);
        f.choose("Custom");
        ((EditText) f.shown(R.id.id_dialogplus_hand_limit_guest_net)).setText("150");
        f.shown(R.id.id_dialogplus_ok).performClick();
        // 150 is above the router's maximum of 100 Mbps, so the dialog stays open and the value is
        // refused.
        assertEquals("Enter a value from 0 to 100.", Flows.lastToast());
        ((EditText) f.shown(R.id.id_dialogplus_hand_limit_guest_net)).setText("30");
        f.shown(R.id.id_dialogplus_ok).performClick();
        // Lets the dialog close and the chosen speed show on the form.
        f.host.settle(8000);
        assertTrue(f.texts().toString(), f.texts().contains("30 Mbps"));
        f.click(R.id.tv_save);
        f.until("guest saved", () -> guest().getGuestDetail(0).getGuestEnable() == 1);
        // 30 Mbps saves as 30 × 128 = 3840.
        assertEquals(30 * 128, guest().getLimitRate());
    }

    @Test
    public void guestNameOfTheMainWifiRefused() {
        openAndSwitchOn();
        // The same name as the main 2.4 GHz Wi-Fi in the seed.
        f.type(R.id.id_guest_net_24g_ssid, "StandIn-2G");
        f.click(R.id.tv_save);
        assertEquals("Same Wi-Fi names", Flows.lastToast());
        assertEquals(GuestNetActivity.class, f.top().getClass());
        // The refusal happens before anything is sent: the guest network stays off and keeps the
        // seed's name.
        assertEquals(0, guest().getGuestDetail(0).getGuestEnable());
        assertEquals("StandIn-Guest", guest().getGuestDetail(0).getGuestSsid());
    }
}
