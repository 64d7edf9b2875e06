/*
 * Opens the UPnP screen from a mesh home, waits for its switch to show on, and turns it off. It
 * then checks the router's entry under 0x1702 and the reopened switch, reading both without any
 * further polling.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mesh router's UPnP switch, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class UPnPTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Asserts the row opens UPnPActivity and returns its switch.
     */
    private ToggleButton open() {
        assertEquals(UPnPActivity.class, app.openSetting(R.id.upnp_layout).getClass());
        return app.view(R.id.mesh_upnp_switch);
    }

    @Test
    public void upnpTurnedOff() {
        app = Flows.meshHome();
        ToggleButton upnp = open();
        // The switch turns checked only once the router's state arrives, so the test waits up to
        // 8000 first.
        app.until(upnp::isChecked, 8000);
        assertTrue(upnp.isChecked());
        app.click(R.id.mesh_upnp_switch);
        assertFalse(((Advance.UPnPCfg) app.router.get(0x1702)).getStatus());

        app.top().finish();
        // A fresh screen must read the off state back from the router.
        assertFalse(open().isChecked());
    }
}
