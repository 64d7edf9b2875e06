/*
 * Checks the connection-type screen from the mesh Settings tab against the first WAN port in the
 * WanCfg stored under 0x1202, read through saved(). openPppoe() confirms the router starts on
 * Dynamic IP, switches to PPPoE through InternetTypeSelecteActivity, and fills in the account and
 * password. One test then saves and reopens the screen; the other shows that the save action
 * follows the password field.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mesh router's internet connection type, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class InternetSettingNewTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private Wan.WanPortCfg saved() {
        return ((Wan.WanCfg) app.router.get(0x1202)).getWan(0);
    }

    private void openPppoe() {
        assertEquals(InternetSettingNewActivity.class, app.openSetting(R.id.internet_connec_layout).getClass());
        // The type label fills only once the screen has read the router, so the test waits before
        // the equality check.
        app.untilShown("Dynamic IP", 8000);
        assertEquals("Dynamic IP", ((TextView) app.view(R.id.tv_connect_type)).getText().toString());
        assertEquals(InternetTypeSelecteActivity.class, app.click(R.id.net_type_Layout).getClass());
        assertEquals(InternetSettingNewActivity.class, app.choose("PPPoE").getClass());
        app.type(R.id.et_pppoe_account, "user@isp");
        app.type(R.id.et_pppoe_pass, "secret1");
    }

    @Test
    public void switchedFromDhcpToPppoeThenShownAgain() {
        app = Flows.meshHome();
        openPppoe();
        // tv_bar_menu acts as the save action here; mode 2 is what the router holds after PPPoE is
        // saved.
        app.click(R.id.tv_bar_menu);
        app.until(() -> saved().getMode() == 2, 8000);
        assertEquals(2, saved().getMode());
        assertEquals("user@isp", saved().getAdsl().getUname());
        assertEquals("secret1", saved().getAdsl().getPasswd());
        // The MTU is never typed, yet 1480 is expected in the saved PPPoE settings.
        assertEquals(1480, saved().getAdsl().getMtu());

        // The reopened screen reads the router, so it must now show PPPoE and the stored account.
        app.openSetting(R.id.internet_connec_layout);
        app.untilShown("user@isp", 8000);
        assertEquals("PPPoE", ((TextView) app.view(R.id.tv_connect_type)).getText().toString());
        assertEquals("user@isp", ((TextView) app.view(R.id.et_pppoe_account)).getText().toString());
    }

    @Test
    public void pppoeWithoutPasswordCannotBeSaved() {
        app = Flows.meshHome();
        openPppoe();
        app.type(R.id.et_pppoe_pass, "");
        assertFalse(app.view(R.id.tv_bar_menu).isEnabled());
        app.type(R.id.et_pppoe_pass, "secret1");
        assertTrue(app.view(R.id.tv_bar_menu).isEnabled());
    }
}
