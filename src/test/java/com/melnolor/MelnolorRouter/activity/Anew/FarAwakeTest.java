/*
 * Opens Remote Wake-up on the classic router, which the seed has asleep. The test taps wake and
 * waits for the router's energy status to become 1. It then checks that the screen switches to
 * awake and that a "Saved." toast was shown.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic router's energy mode: asleep, woken up remotely. */
@RunWith(RobolectricTestRunner.class)
public class FarAwakeTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void sleepingRouterWokenUp() {
        f = Flows.classicLoggedIn();
        // openTool returns the activity it opened, so this checks that the tool name leads to
        // FarAwakeActivity.
        assertEquals(FarAwakeActivity.class, f.openTool("Remote Wake-up").getClass());
        f.until("asleep shown", () -> f.texts().contains("The router is asleep."));
        f.click(R.id.far_awake_btn_awake);
        // The router's stored energy mode (0x0704) turning to status 1 shows the wake request
        // reached the router.
        f.until("awake saved", () -> ((UcMEnergy.energy_mode) f.router.get(0x0704)).getStatus() == 1);
        // Both parts are needed: the new text has to show and the old one has to be gone.
        f.until("awake shown", () -> f.texts().contains("The router is awake.") && !f.texts().contains("The router is asleep."));
        assertEquals("Saved.", Flows.lastToast());
    }
}
