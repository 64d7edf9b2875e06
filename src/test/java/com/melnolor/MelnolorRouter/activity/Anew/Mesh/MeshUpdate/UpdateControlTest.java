/*
 * Runs the firmware upgrade screen for all mesh nodes. @Before opens the screen, waitFor polls a
 * condition with a 20000 limit and then asserts it with a label, and shows() searches the texts of
 * whichever activity is on top. One test offers newer firmware, opens its notes and upgrades every
 * node; the other offers none and expects the up-to-date toast.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.host.AppHost;

/** The mesh firmware upgrade of all nodes, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class UpdateControlTest {

    private Flows f;

    /**
     * Runs before each test, so both start on UpdateControlActivity with f already set.
     */
    @Before
    public void open() {
        f = Flows.meshHome();
        assertEquals(UpdateControlActivity.class, f.openSetting(R.id.up_grade_layout).getClass());
    }

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /**
     * until returns either when done holds or when the limit passes, and the assert then fails
     * with the label what.
     */
    private void waitFor(String what, BooleanSupplier done) {
        f.until(done, 20000);
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Reads the top activity's decor view each call, so it follows screen changes such as the
     * notes screen.
     */
    private boolean shows(String text) {
        return AppHost.visibleTexts(f.top().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void everyNodeUpgradedToTheNewFirmware() {
        // The offer must exist before the first click so the check finds a newer version; without
        // it the same click gives the up-to-date toast.
        f.router.offerFirmware("V2.1.0.0");
        f.click(R.id.btn_upgrade);
        // The same button first checks for updates and then, once its label reads "Update Now",
        // starts the upgrade.
        waitFor("new version found", () -> "Update Now".equals(((TextView) f.view(R.id.btn_upgrade)).getText().toString()));
        // a node's row opens the new version's notes in the phone's language
        f.laidOut(R.id.rv_dev_version_list).getChildAt(0).performClick();
        assertEquals(UpdateInfoActivity.class, f.host.settle(8000).getClass());
        waitFor("English notes shown", () -> shows("Stability fixes (en)") && shows("V2.1.0.0"));
        assertEquals(UpdateControlActivity.class, f.click(R.id.iv_gray_back).getClass());
        f.click(R.id.btn_upgrade);
        waitFor("upgrade shown", () -> shows("Upgrading. Do not power off the device."));
        // Each node in the list stored under 0x1100 must now report the offered version.
        for (Node.MxpInfo n : ((Node.MeshNodeList) f.router.get(0x1100)).getNodeList()) {
            assertEquals("V2.1.0.0", n.getFwversion());
        }
    }

    @Test
    public void nothingNewerSaysUpToDate() {
        f.click(R.id.btn_upgrade);
        waitFor("up to date told", () -> "The firmware is up to date.".equals(Flows.lastToast()));
    }
}
