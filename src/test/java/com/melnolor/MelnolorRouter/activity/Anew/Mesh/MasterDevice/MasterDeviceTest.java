/*
 * Tests the node detail screen reached by tapping a node in the mesh home topology. nodeImage
 * finds a node's image by its label in the TopologicalView, openNode taps it and expects
 * MasterDeviceActivity, and shows compares the image with an icon resource. The tests remove a
 * node, check an offline node's status and its disabled LED switch, and save a chosen location, a
 * custom location and an LED switched off. Each change is read back from f.node by the node's
 * serial. The temporary folder holds the changed seed copy used by the offline test.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.view.TopologicalView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** One node's status, signal and removal; its location; its LED. Reached by tapping it on the mesh home screen. */
@RunWith(RobolectricTestRunner.class)
public class MasterDeviceTest {

    private Flows f;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** The image of the node labelled label in the home screen's topology. */
    private ImageView nodeImage(String label) {
        // First gives the topology up to 10 s to show the label; the loop below runs either way
        // and throws if the label is still missing.
        f.until(() -> f.texts().contains(label), 10000);
        TopologicalView t = f.view(R.id.mesh_topological_notes);
        for (int i = 0; i < t.getChildCount(); i++) {
            View c = t.getChildAt(i);
            if (label.equals(((TextView) c.findViewById(R.id.mesh_item_text)).getText().toString())) {
                return c.findViewById(R.id.mesh_item_image);
            }
        }
        throw new AssertionError("no node " + label + " in " + f.texts());
    }

    /** Taps the node labelled label (its image shows) in the home screen's topology. */
    private void openNode(String label) {
        ImageView image = nodeImage(label);
        // A node without a drawable counts as not drawn, and the test fails before tapping it.
        assertNotNull(label + " shows no image", image.getDrawable());
        image.performClick();
        // Gives the app up to 8 s to open the detail screen before its class is checked.
        f.host.settle(8000);
        assertEquals(MasterDeviceActivity.class, f.top().getClass());
    }

    /** Whether the node's image is this icon. */
    private boolean shows(String label, int icon) {
        // Drawables loaded from the same resource normally share one ConstantState, so comparing
        // those tells whether the image is this icon without comparing pixels.
        return nodeImage(label).getDrawable().getConstantState() == f.top().getDrawable(icon).getConstantState();
    }

    @Test
    public void nodeShowsStatusAndSignalAndCanBeRemoved() {
        f = Flows.meshHome();
        openNode("Bedroom");
        f.untilShown("Excellent connection", 5000);
        assertTrue(f.texts().toString(), f.texts().containsAll(Arrays.asList("SMX3A0000002", "Online", "Excellent connection")));
        f.view(R.id.iv_bar_menu).performClick();
        // The delete item is in a popup window, not in the activity, so it is reached through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.header_delete).performClick();
        f.host.settle(1000);
        // Bedroom is not the gateway, so the confirmation shows the non-gateway text.
        assertTrue(f.texts().contains(f.top().getString(R.string.master_device_delete_info_not_gateway)));
        f.click(R.id.tv_confirm);
        // The node is already gone from the router right after the confirmation is clicked, before
        // the app returns home.
        assertNull(f.node("SMX3A0000002"));
        f.untilOn(MeshMainActivity.class, 15000);
        // The home topology can still show Bedroom for a moment, so the test waits up to 6 s for
        // it to go.
        f.until(() -> !f.texts().contains("Bedroom"), 6000);
        assertTrue(f.texts().toString(), f.texts().contains("Living room") && !f.texts().contains("Bedroom"));
    }

    @Test
    public void offlineNodeShowsOfflineAndItsLedCannotBeSwitched() throws Exception {
        // seedCopy writes a copy of the mesh seed into tmp with the first text replaced by the
        // second, so the matching node gets model "MW5 V1.0" and status 0. The test expects that
        // node to be Bedroom.
        f = Flows.started(Flows.seedCopy("router-mesh.json", tmp.getRoot(),
                "\"mode\": \"MX-3\", \"role\": 0, \"status\": 1", "\"mode\": \"MW5 V1.0\", \"role\": 0, \"status\": 0"),
                MeshMainActivity.class);
        // the map tells an offline node by its trouble icon, of its product's kind; a model without icons gets the unknown one
        assertTrue(shows("Bedroom", R.mipmap.ic_node_trouble_mw5v10));
        assertTrue(shows("Living room", R.mipmap.ic_node_normal_unknown));
        openNode("Bedroom");
        f.untilShown("Offline", 5000);
        assertTrue(f.texts().toString(), f.texts().contains("Offline"));
        f.click(R.id.switch_layout);
        assertEquals(LEDSettingActivity.class, f.top().getClass());
        ToggleButton led = f.view(R.id.tlb_led_set);
        // For the offline node the switch is disabled, and the node's LED value stays 1.
        assertFalse(led.isEnabled());
        assertEquals(1, f.node("SMX3A0000002").getLed());
    }

    @Test
    public void chosenLocationIsSavedAndShown() {
        f = Flows.meshHome();
        openNode("Bedroom");
        f.click(R.id.device_location_layout);
        assertEquals(LocationListSelectActivity.class, f.top().getClass());
        // choose picks Kitchen, and the location is on the node at once, before the detail screen
        // shows it.
        f.choose("Kitchen");
        assertEquals("Kitchen", f.node("SMX3A0000002").getLocation());
        f.until(() -> f.top() instanceof MasterDeviceActivity && f.texts().contains("Kitchen"), 8000);
        assertTrue(f.texts().toString(), f.texts().contains("Kitchen"));
        // Back on the home screen, the topology label must show the new location too.
        f.click(R.id.iv_gray_back);
        f.untilShown("Kitchen", 6000);
        assertTrue(f.texts().toString(), f.top() instanceof MeshMainActivity && f.texts().contains("Kitchen"));
    }

    @Test
    public void customLocationMustNotBeBlank() {
        f = Flows.meshHome();
        openNode("Bedroom");
        f.click(R.id.device_location_layout);
        f.choose("Custom");
        assertEquals(LocationSettingActivity.class, f.top().getClass());
        // Spaces alone count as blank, so the save is refused with the empty-name toast and the
        // node keeps Bedroom.
        f.type(R.id.et_location_set, "   ");
        f.click(R.id.btn_location_save);
        assertEquals(f.top().getString(R.string.location_set_group_name_empty), Flows.lastToast());
        assertEquals("Bedroom", f.node("SMX3A0000002").getLocation());
        // The second save with Attic is accepted and stored on the node.
        f.type(R.id.et_location_set, "Attic");
        f.click(R.id.btn_location_save);
        assertEquals("Attic", f.node("SMX3A0000002").getLocation());
        f.until(() -> f.top() instanceof MasterDeviceActivity && f.texts().contains("Attic"), 8000);
        assertTrue(f.texts().toString(), f.texts().contains("Attic"));
    }

    @Test
    public void ledSwitchedOffIsSavedAndShown() {
        f = Flows.meshHome();
        openNode("Bedroom");
        // Starts with the LED on, so the toggle below reads checked.
        assertTrue(f.texts().contains(f.top().getString(R.string.master_device_led_open)));
        f.click(R.id.switch_layout);
        assertEquals(LEDSettingActivity.class, f.top().getClass());
        ToggleButton led = f.view(R.id.tlb_led_set);
        assertTrue(led.isChecked());
        led.performClick();
        // Gives the switch's change up to 3 s to reach the router before the LED value is read.
        f.host.settle(3000);
        assertEquals(0, f.node("SMX3A0000002").getLed());
        f.click(R.id.iv_gray_back);
        // Once back from the LED page, the detail screen shows master_device_led_closed.
        String off = f.top().getString(R.string.master_device_led_closed);
        f.until(() -> f.top() instanceof MasterDeviceActivity && f.texts().contains(off), 6000);
        assertTrue(f.texts().toString(), f.texts().contains(off));
    }
}
