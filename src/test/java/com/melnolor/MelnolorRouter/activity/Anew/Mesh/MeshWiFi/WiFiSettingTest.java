/*
 * Edits the mesh Wi-Fi name and password on the Settings screen and checks what the router stored
 * under 0x1301. One test turns band steering off and names each band separately. The other starts
 * from an edited seed with a single Wi-Fi entry and checks that saving the shared form writes both
 * bands.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mesh router's Wi-Fi name and password, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class WiFiSettingTest {
    /**
     * Gives seedCopy a directory for the edited seed file; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Asserts the row opens WiFiSettingActivity and returns it.
     */
    private Activity open() {
        Activity a = app.openSetting(R.id.setting_layout);
        assertEquals(WiFiSettingActivity.class, a.getClass());
        return a;
    }

    /**
     * Reads the stored configuration anew on each call, so every assertion sees the latest save.
     */
    private Wlan.WlanCfgAll saved() {
        return (Wlan.WlanCfgAll) app.router.get(0x1301);
    }

    @Test
    public void bandSteeringTurnedOffAndEachBandRenamed() {
        app = Flows.meshHome();
        open();
        // Before the split, the shared form shows the seed's single network name.
        assertEquals("StandIn-Mesh", ((EditText) app.view(R.id.mesh_setting_wifi_ssid)).getText().toString());
        // Clicking this button turns band steering off, which exposes separate 2.4G and 5G fields;
        // the later check of getDoubleBandBlend being false confirms it.
        app.view(R.id.tlb_dual_btn).performClick();
        app.type(R.id.mesh_wifi_24g_ssid, "Home-2G");
        app.type(R.id.mesh_wifi_24g_pwd, "homepass24");
        app.type(R.id.mesh_wifi_5g_ssid, "Home-5G");
        app.type(R.id.mesh_wifi_5g_pwd, "homepass50");
        app.click(R.id.tv_save);

        assertFalse(saved().getDoubleBandBlend());
        // Entry 0 holds the 2.4G values and entry 1 the 5G values, matching the fields typed
        // above.
        assertEquals("Home-2G", saved().getWlan(0).getSsid());
        assertEquals("homepass24", saved().getWlan(0).getPasswd());
        assertEquals("Home-5G", saved().getWlan(1).getSsid());
        assertEquals("homepass50", saved().getWlan(1).getPasswd());

        // Reopening shows the 5G name read back from the router, not the text typed earlier.
        app.top().finish();
        open();
        assertEquals("Home-5G", ((EditText) app.view(R.id.mesh_wifi_5g_ssid)).getText().toString());
    }

    @Test
    public void routerReportingOneWiFiEntrySavesBothBands() throws Exception {
        // no 5G entry and no band steering: the single shared form
        app = Flows.started(Flows.seedCopy("router-mesh.json", tmp.getRoot(),
                "\"passwd\": \"meshwifi1\"},", "\"passwd\": \"meshwifi1\"}",
                "{\"band\": \"MESH_WIFI_5G\", \"enable\": true, \"ssid\": \"StandIn-Mesh\", \"passwd\": \"meshwifi1\"}", "",
                ", \"double_band_blend\": true", ""), MeshMainActivity.class);
        // The app started from the edited seed must load the home before Settings can open, so the
        // test waits up to 60000 for the network name.
        app.untilShown("StandIn-Mesh", 60000);
        open();
        // The field fills in only after the screen reads the router, so the test waits before
        // overwriting it.
        app.until("showing the router's name", () -> "StandIn-Mesh".equals(
                ((EditText) app.view(R.id.mesh_setting_wifi_ssid)).getText().toString()));
        app.type(R.id.mesh_setting_wifi_ssid, "Home");
        app.type(R.id.mesh_setting_wifi_pwd, "homepass1");
        // mesh_setting_wifi_share saves the single shared form.
        app.click(R.id.mesh_setting_wifi_share);

        app.until("saved", () -> "Home".equals(saved().getWlan(0).getSsid()));
        // The router reported one entry, yet the save writes two: the second gets the same name
        // and is marked MESH_WIFI_5G.
        assertEquals(2, saved().getWlanCount());
        assertEquals("Home", saved().getWlan(1).getSsid());
        assertEquals(Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G, saved().getWlan(1).getBand());
    }
}
