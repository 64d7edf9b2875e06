/*
 * Opens the fast roaming screen from a mesh home, turns the roaming switch off and checks the
 * router's entry under 0x1304 and the reopened switch. open() returns the switch so the test can
 * poll it, and every wait uses a 20000 limit.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRoaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mesh router's fast roaming switch, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class FastRoamingTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Asserts the row opens FastRoamingActivity and returns its switch for polling.
     */
    private ToggleButton open() {
        assertEquals(FastRoamingActivity.class, app.openSetting(R.id.roaming_layout).getClass());
        return app.view(R.id.m_switch);
    }

    @Test
    public void fastRoamingTurnedOff() {
        app = Flows.meshHome();
        ToggleButton roaming = open();
        // The switch reflects the router only after the screen loads, so the test polls for
        // checked before asserting it.
        app.until(roaming::isChecked, 20000);
        assertTrue(roaming.isChecked());
        app.click(R.id.m_switch);
        // The change reaches the router after the click returns, so the test polls the stored
        // status until it turns false.
        app.until(() -> !((Wlan.WlanRoaming) app.router.get(0x1304)).getStatus(), 20000);
        assertFalse(((Wlan.WlanRoaming) app.router.get(0x1304)).getStatus());

        app.top().finish();
        ToggleButton again = open();
        // Settling lets the reopened screen load the router's state; asserting at once could pass
        // on an unchecked default.
        app.host.settle(3000);
        assertFalse(again.isChecked());
    }
}
