/*
 * Checks the high-density device mode switch from the mesh Settings tab. open() asserts that
 * HighDeviceModelActivity is shown and returns its toggle. The test turns the toggle on, reads the
 * HighDeviceConfig the router stores under 0x170f, then reopens the screen to see the state read
 * back.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshHighDevice;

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

/** The mesh router's high-density device mode switch, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class HighDeviceModelTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private ToggleButton open() {
        assertEquals(HighDeviceModelActivity.class, app.openSetting(R.id.high_device_layout).getClass());
        return app.view(R.id.m_switch);
    }

    @Test
    public void highDeviceModeTurnedOn() {
        app = Flows.meshHome();
        assertFalse(open().isChecked());
        app.click(R.id.m_switch);
        assertTrue(((Advance.HighDeviceConfig) app.router.get(0x170f)).getStatus());

        // Finishing the screen and calling open() again loads the status from the router, so the
        // toggle must now be checked.
        app.top().finish();
        assertTrue(open().isChecked());
    }
}
