/*
 * Adds an unadded node to the mesh seed and checks the home screen's offer for it, read back
 * through f.node by serial. start() appends the node (serial SMX3A0000005, role 2) after the
 * seed's last node entry and waits up to 10000 ms for its "SN:" offer. Confirming turns the node
 * into role 0 shown in the topology; putting it off keeps role 2, and the offer does not come
 * back.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A node plugged in but not yet added (role 2) is offered on the mesh home screen. */
@RunWith(RobolectricTestRunner.class)
public class FoundNewNovaTest {

    private Flows f;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        // The replacement keeps the matched text and adds the new node object after it, so the
        // node list gains one entry.
        f = Flows.started(Flows.seedCopy("router-mesh.json", tmp.getRoot(), "\"wl_5g_rssi\": -55}]}",
                "\"wl_5g_rssi\": -55}]}, {\"serial_num\": \"SMX3A0000005\", \"mode\": \"MX-3\", \"role\": 2, \"status\": 0}"),
                MeshMainActivity.class);
        f.until(() -> f.texts().contains("SN: SMX3A0000005"), 10000);
    }

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void confirmedNodeIsAddedAndShownInTheTopology() {
        assertTrue(f.texts().toString(), f.texts().contains("SN: SMX3A0000005"));
        f.click(R.id.dialog_tv_confirm);
        assertEquals(0, f.node("SMX3A0000005").getRole());
        f.untilShown("MelnolorMesh_0005", 10000);
        assertTrue(f.texts().toString(), f.texts().contains("MelnolorMesh_0005"));
        assertFalse(f.texts().contains("SN: SMX3A0000005"));
    }

    @Test
    public void putOffNodeStaysUnaddedAndIsNotOfferedAgain() {
        assertTrue(f.texts().toString(), f.texts().contains("SN: SMX3A0000005"));
        f.click(R.id.dialog_tv_cancel);
        // The condition is never true, so this only lets 4500 ms pass, giving the app time to
        // offer the node again if it would.
        f.until(() -> false, 4500);
        assertEquals(2, f.node("SMX3A0000005").getRole());
        assertFalse(f.texts().toString(), f.texts().contains("SN: SMX3A0000005"));
        assertFalse(f.texts().contains("MelnolorMesh_0005"));
    }
}
