/*
 * Edits the scheduled maintenance reboot. @Before opens the screen and waits until the schedule
 * shows switched on at 03:00. tapDay toggles days in the grid, and saved() reads the router's
 * entry under 0x1704. One test turns the weekend and the delay off, saves, and checks both the
 * stored values and the reopened screen. The other tries to clear every day and expects a refusal.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The mesh router's scheduled maintenance reboot, from the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTimingMaintianTest {

    private Flows f;

    /**
     * Each test starts from the seeded schedule: maintenance switched on and the reboot time at
     * 03:00.
     */
    @Before
    public void open() {
        f = Flows.meshHome();
        assertEquals(NetworkTimingMaintianActivity.class, f.openSetting(R.id.system_main_layout).getClass());
        waitFor("schedule read", () -> ((ToggleButton) f.view(R.id.tlb_mainten_switch)).isChecked());
        assertEquals("03:00", ((TextView) f.view(R.id.reboot_time)).getText().toString());
    }

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /**
     * Polls with a 20000 limit, then asserts so that a timeout fails with the label what.
     */
    private void waitFor(String what, BooleanSupplier done) {
        f.until(done, 20000);
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * performItemClick needs an item view, so one is built from the adapter; this works whether or
     * not the grid has laid out its children.
     */
    private void tapDay(int position) {
        GridView days = f.view(R.id.maintance_list);
        days.performItemClick(days.getAdapter().getView(position, null, days), position, position);
    }

    /**
     * Reads the stored schedule anew on each call.
     */
    private Advance.AutoMaint saved() {
        return (Advance.AutoMaint) f.router.get(0x1704);
    }

    @Test
    public void weekendOffAndNoDelaySavedAndShownAgain() {
        // The frequency string has one field per grid position, with 1 for on and 0 for off;
        // tapping positions 5 and 6 turns "1;1;1;1;1;1;1" into "1;1;1;1;1;0;0".
        tapDay(5);
        tapDay(6);
        // The delay switch starts on, so this click turns it off; the save stores delay false.
        f.click(R.id.tlb_delayed_switch);
        // the title bar's Save (tv_bar_menu) saves; the app never wires btn_network_mainten_save
        f.click(R.id.tv_bar_menu);
        waitFor("schedule saved", () -> saved().getFreq().equals("1;1;1;1;1;0;0"));
        assertFalse(saved().getDelay());
        assertTrue(saved().getStatus());
        assertEquals("03:00", saved().getTime());
        // Going back and reopening makes the screen show the saved schedule; the wait checks the
        // top activity first because the reopen may not have happened yet.
        f.click(R.id.iv_gray_back);
        f.click(R.id.system_main_layout);
        waitFor("schedule shown", () -> f.top() instanceof NetworkTimingMaintianActivity
                && ((ToggleButton) f.view(R.id.tlb_mainten_switch)).isChecked()
                && !((ToggleButton) f.view(R.id.tlb_delayed_switch)).isChecked());
    }

    @Test
    public void noDayLeftIsRefused() {
        // Tapping all seven positions turns every day off, which the save refuses, so the stored
        // frequency keeps all seven ones.
        for (int i = 0; i < 7; i++) {
            tapDay(i);
        }
        f.click(R.id.tv_bar_menu);
        assertEquals("Select at least one day.", Flows.lastToast());
        assertEquals("1;1;1;1;1;1;1", saved().getFreq());
    }
}
