/*
 * Robolectric tests of the classic router's first-setup wizard. Each starts from a seed copy where
 * guide_done is 0, so login leads into the guide. The first test also seeds the WAN type as ADSL
 * and expects the wizard to save DYNAMIC after detection. It then has a short Wi-Fi password
 * refused before SSIDs, Wi-Fi password and a new admin password are saved. The second pauses the
 * checking screen, changes the router's detection result while it is away, and expects resuming to
 * move on.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A classic router not set up yet (guide_done 0): after login the wizard detects DHCP, then sets Wi-Fi and admin password. */
@RunWith(RobolectricTestRunner.class)
public class SettingGuideCheckingTest {
    /**
     * Holds the edited seed copy; JUnit gives each test a new folder.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void wizardSetsDhcpWifiAndAdminPassword() throws Exception {
        // seedCopy takes pairs of text to find and replace. guide_done 1 becomes 0, and the WAN
        // type DYNAMIC becomes ADSL, so a DYNAMIC read back from 0x0601 later must have been
        // written by the wizard.
        app = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(), "\"guide_done\": 1", "\"guide_done\": 0",
                "\"type\": \"DYNAMIC\", \"wan_status\"", "\"type\": \"ADSL\", \"wan_status\""),
                MainActivity.class);
        app.loginClassic("admin123");
        // the checking screen asks the router what it detected (0x0603: DHCP) and moves on by itself
        assertEquals(SettingGuideDhcpActivity.class, app.untilOn(SettingGuideDhcpActivity.class, 60000).getClass());

        app.click(R.id.id_setting_guide_next_btn);
        assertEquals(SettingGuideSetPasswordActivity.class, app.untilOn(SettingGuideSetPasswordActivity.class, 30000).getClass());
        assertEquals(UcMWan.NETWORKTYPE.DYNAMIC, ((UcMWan.proto_wan_basic_info) app.router.get(0x0601)).getWan(0).getType());
        TextView ssid = app.view(R.id.id_setting_guide_wifi_ssid);
        // Waits until the field shows the SSID read from the router, so that reading cannot
        // overwrite the name typed next.
        app.until("Wi-Fi read", () -> "StandIn-2G".contentEquals(ssid.getText()));

        app.type(R.id.id_setting_guide_wifi_ssid, "Home-Net");
        app.type(R.id.id_setting_guide_wifi_paw, "short");
        app.click(R.id.id_seeting_guide_complete);
        // A 5-character Wi-Fi password is refused with ssid_pwd_invalid, and the admin password is
        // still the old one.
        assertEquals(app.top().getString(R.string.ssid_pwd_invalid), Flows.lastToast());
        assertEquals("admin123", app.router.password());

        app.type(R.id.id_setting_guide_wifi_paw, "homepass1");
        // Toggles the same-password check before a separate admin password is typed.
        app.click(R.id.id_password_same_check);
        app.type(R.id.id_setting_guide_manage_paw, "newadmin1");
        app.click(R.id.id_seeting_guide_complete);
        assertEquals(MainActivity.class, app.untilOn(MainActivity.class, 20000).getClass());
        assertEquals("newadmin1", app.router.password());
        UcMWifi.proto_wifi_basic w = (UcMWifi.proto_wifi_basic) app.router.get(0x0501);
        // The 5G SSID is the 2.4G name plus "_5G"; the Wi-Fi password is checked on band 0 only.
        assertEquals("Home-Net", w.getWifiDetail(0).getSsid());
        assertEquals("Home-Net_5G", w.getWifiDetail(1).getSsid());
        assertEquals("homepass1", w.getWifiDetail(0).getPasswd());
        // back home, the main screen waits for the phone to rejoin the new Wi-Fi
        assertTrue(app.texts().toString(), app.texts().contains(
                "The settings are taking effect. Your phone will reconnect to the Wi-Fi automatically."));
    }

    @Test
    public void detectionEndedWhileAwayIsSeenOnReturn() throws Exception {
        // a new app process: the other case leaves its finished guide waiting in this static flag
        SetGuideConfigureEffectFragment.isCompleteAutoConnected = true;
        // WAN_DETECT_DHCP in the seed becomes WAN_DETECTING, so the checking screen keeps waiting
        // instead of moving on.
        app = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(), "\"guide_done\": 1", "\"guide_done\": 0",
                "WAN_DETECT_DHCP", "WAN_DETECTING"), MainActivity.class);
        app.loginClassic("admin123");
        Activity checking = app.untilOn(SettingGuideCheckingActivity.class, 60000);
        assertEquals(SettingGuideCheckingActivity.class, checking.getClass());
        // the user steps away past the next 3-second query; meanwhile the router finds DHCP
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(checking);
        // A condition that never holds just lets 4000 ms pass.
        app.until(() -> false, 4000);
        UcMWan.proto_wan_type_info detecting = (UcMWan.proto_wan_type_info) app.router.get(0x0603);
        // Only entry 0's detect type changes; the rest of the stored 0x0603 message is carried
        // over through toBuilder.
        app.router.set(0x0603, detecting.toBuilder().setWan(0, detecting.getWan(0).toBuilder()
                .setDetectType(UcMWan.proto_detect_type.WAN_DETECT_DHCP)).build());
        phone.callActivityOnResume(checking);
        // After resume, the screen must query again and see DHCP within 10000 ms.
        assertEquals(SettingGuideDhcpActivity.class, app.untilOn(SettingGuideDhcpActivity.class, 10000).getClass());
    }
}
