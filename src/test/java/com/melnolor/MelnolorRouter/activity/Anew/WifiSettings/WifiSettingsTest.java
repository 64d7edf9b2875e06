/*
 * Edits the classic router's Wi-Fi settings from the Toolbox and checks what the router stores
 * under 0x0501. One test saves a new 2.4G name and password with 5G switched off, then closes and
 * reopens the screen to see the saved values read back. The other checks that an empty name or a
 * too-short password only raises a toast and leaves the router's values as seeded.
 * openWifiSettings finds the tool by its localized label, and saved() reads one band's detail
 * straight from the router.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

/** The classic router's Wi-Fi name, password and bands, from the Toolbox. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingsTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private Activity openWifiSettings() {
        Activity a = app.openTool(app.top().getString(R.string.tools_box_wifi_set));
        assertEquals(WifiSettingsActivity.class, a.getClass());
        return a;
    }

    /**
     * Band 0 is the 2.4G entry and band 1 the 5G one, as the assertions on the seeded names
     * StandIn-2G and StandIn-5G show.
     */
    private UcMWifi.proto_wifi_detail saved(int band) {
        return ((UcMWifi.proto_wifi_basic) app.router.get(0x0501)).getWifiDetail(band);
    }

    @Test
    public void newNameAndPasswordSavedAnd5gTurnedOff() {
        app = Flows.classicLoggedIn();
        openWifiSettings();
        app.untilShown("StandIn-2G", 20000);
        app.type(R.id.wifi_settings_et_24g_name, "Home-2G");
        app.type(R.id.wifi_settings_et_24g_password, "homepass24");
        // The 5G switch is clicked once; after the save, band 1 must have enable 0 but keep its
        // name StandIn-5G.
        app.view(R.id.wifi_settings_btn_5g_switch).performClick();
        app.click(R.id.tv_save);
        app.until(() -> "Home-2G".equals(saved(0).getSsid()), 20000);

        assertEquals("Home-2G", saved(0).getSsid());
        assertEquals("homepass24", saved(0).getPasswd());
        assertEquals(1, saved(0).getEnable());
        assertEquals(0, saved(1).getEnable());
        assertEquals("StandIn-5G", saved(1).getSsid());

        app.top().finish();
        Activity again = openWifiSettings();
        app.untilShown("Home-2G", 20000);
        assertTrue(AppHost.visibleTexts(again.getWindow().getDecorView()).contains("Home-2G"));
        assertEquals("homepass24", ((EditText) app.view(R.id.wifi_settings_et_24g_password)).getText().toString());
    }

    @Test
    public void emptyNameOrShortPasswordIsNotSent() {
        app = Flows.classicLoggedIn();
        Activity a = openWifiSettings();
        app.untilShown("StandIn-2G", 20000);
        app.type(R.id.wifi_settings_et_24g_name, "");
        app.click(R.id.tv_save);
        assertEquals(a.getString(R.string.input, a.getString(R.string.wifi_set_24g_name)), Flows.lastToast());

        app.type(R.id.wifi_settings_et_24g_name, "Home-2G");
        // A five-letter password is refused with ssid_pwd_invalid, while the ten letters of
        // homepass24 were accepted in the other test; the router keeps the seed's wifipass24.
        app.type(R.id.wifi_settings_et_24g_password, "short");
        app.click(R.id.tv_save);
        assertEquals(a.getString(R.string.ssid_pwd_invalid), Flows.lastToast());
        assertEquals("StandIn-2G", saved(0).getSsid());
        assertEquals("wifipass24", saved(0).getPasswd());
    }
}
