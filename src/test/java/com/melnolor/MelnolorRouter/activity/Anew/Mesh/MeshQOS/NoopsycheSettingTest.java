/*
 * Drives the QoS screen opened from a mesh home. The first test switches QoS on, types download
 * and upload bandwidths and saves through the title bar. It then checks the rule the router stored
 * under 0x1708 and the values the reopened screen shows. The second test checks that an empty
 * upload field disables saving and that 2000 is refused with a toast while the stored status stays
 * off.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshQOS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QoS with the total bandwidth, from the mesh Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class NoopsycheSettingTest {
    private Flows app;

    /**
     * app stays null when a test fails before assigning it, and the guard skips stop() in that
     * case.
     */
    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Fails at once if the setting row leads to any screen other than NoopsycheSettingActivity.
     */
    private void open() {
        assertEquals(NoopsycheSettingActivity.class, app.openSetting(R.id.noopsyche_layout).getClass());
    }

    @Test
    public void qosTurnedOnWithBandwidthThenShownAgain() {
        app = Flows.meshHome();
        open();
        app.click(R.id.tlb_qos_set);
        app.type(R.id.et_download, "300");
        app.type(R.id.et_upload, "50");
        app.click(R.id.tv_bar_menu);
        assertEquals("Saved.", Flows.lastToast());
        Advance.QosRule q = (Advance.QosRule) app.router.get(0x1708);
        assertTrue(q.getStatus());
        // The fields take Mbps but the rule stores them multiplied by 1024, so 300 becomes 307200
        // and 50 becomes 51200.
        assertEquals(300 * 1024, q.getDown());
        assertEquals(50 * 1024, q.getUp());

        // Finishing and reopening makes the screen show what it reads back rather than the text
        // typed before.
        app.top().finish();
        open();
        // The reopened fields fill in only after loading, so the test waits for "300" before
        // reading them.
        app.untilShown("300", 8000);
        assertEquals("300", ((EditText) app.view(R.id.et_download)).getText().toString());
        assertEquals("50", ((EditText) app.view(R.id.et_upload)).getText().toString());
    }

    @Test
    public void emptyOrOutOfRangeBandwidthIsNotSaved() {
        app = Flows.meshHome();
        open();
        app.click(R.id.tlb_qos_set);
        app.type(R.id.et_download, "300");
        app.type(R.id.et_upload, "");
        // With one field empty the save item is disabled, so its state is checked instead of
        // clicking it.
        assertFalse(app.view(R.id.tv_bar_menu).isEnabled());

        app.type(R.id.et_upload, "2000");
        app.click(R.id.tv_bar_menu);
        assertEquals("The bandwidth must be from 1 to 1000 Mbps.", Flows.lastToast());
        // 2000 lies outside the 1 to 1000 range named in the toast, and the stored status still
        // being false shows nothing was saved.
        assertFalse(((Advance.QosRule) app.router.get(0x1708)).getStatus());
    }
}
