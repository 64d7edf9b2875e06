/*
 * Walks one guest-network session on the screen from the mesh Settings tab, checked against the
 * WlanCfgAll the router stores under 0x1303 and read through saved(). The test turns the 2.4G
 * switch on, types a name and password, picks a 4-hour limit on GuestValidTimeActivity and saves
 * with the share button. It then checks every saved Wi-Fi entry, the countdown and the share
 * intent. Finally it switches the network off and checks that the name is kept.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mesh router's guest network, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetworkTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private Wlan.WlanCfgAll saved() {
        return (Wlan.WlanCfgAll) app.router.get(0x1303);
    }

    @Test
    public void timedGuestNetworkSavedCountsDownSharedThenTurnedOff() {
        app = Flows.meshHome();
        Activity guest = app.openSetting(R.id.guess_access_layout);
        assertEquals(GuestNetworkActivity.class, guest.getClass());
        // A filled valid-time field shows the screen has loaded the current guest config before
        // anything is changed.
        app.until(() -> ((TextView) app.view(R.id.mesh_guest_valid_time)).getText().length() > 0, 20000);
        app.view(R.id.wifi_settings_btn_24g_switch).performClick();
        app.type(R.id.mesh_guest_ssid, "Visitors");
        app.type(R.id.mesh_guest_password, "visitors99");
        Activity pick = app.click(R.id.mesh_guest_validtime_wrap);
        assertEquals(GuestValidTimeActivity.class, pick.getClass());
        // choose picks the row by its text and returns the activity shown next, which here is the
        // guest screen again.
        assertEquals(guest, app.choose(guest.getString(R.string.mesh_guest_hour, 4)));
        assertEquals(guest.getString(R.string.mesh_guest_hour, 4), ((TextView) app.view(R.id.mesh_guest_valid_time)).getText());
        app.click(R.id.mesh_setting_wifi_share);
        app.until(() -> saved().getEnable(), 20000);
        // The countdown shows 3 and "59", just under the 4 hours chosen.
        app.untilShown(guest.getString(R.string.mesh_guest_close_hour_time, 3, "59"), 20000);

        assertTrue(saved().getEnable());
        for (Wlan.WlanCfg w : saved().getWlanList()) {
            assertEquals("Visitors", w.getSsid());
            assertEquals("visitors99", w.getPasswd());
            // The 4 hours chosen become 4 × 3600 = 14400 in every entry.
            assertEquals(14400, w.getTimeout());
        }
        assertEquals(View.VISIBLE, app.view(R.id.mesh_guest_closetime_wrap).getVisibility());
        assertEquals(guest.getString(R.string.mesh_guest_close_hour_time, 3, "59"),
                ((TextView) app.view(R.id.mesh_guest_closetime_desc)).getText());

        app.view(R.id.btn_add).performClick();
        // The share button starts a chooser whose wrapped EXTRA_INTENT is the ACTION_SEND carrying
        // the name and password text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(guest.getString(R.string.mesh_setting_wifi_share_custome_content, "Visitors", "visitors99"),
                send.getStringExtra(Intent.EXTRA_TEXT));

        app.click(R.id.wifi_settings_btn_24g_switch);
        app.until(() -> !saved().getEnable(), 20000);
        assertFalse(saved().getEnable());
        // Turning the network off keeps the SSID stored and hides the content area.
        assertEquals("Visitors", saved().getWlan(0).getSsid());
        assertEquals(View.GONE, app.view(R.id.mesh_guest_wifi_content_wrap).getVisibility());
    }
}
