/*
 * Follows the classic router from login to its main screen and then into Internet Info. It checks
 * that each value shown is the one the seeded router reports. The helper text reads a TextView by
 * id from the current top activity through the shared Flows instance.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.InternetBaseInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The classic main screen (Wi-Fi name, WAN up with its speed, three tabs), then the WAN port's information. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private String text(int id) {
        return ((TextView) f.view(id)).getText().toString();
    }

    @Test
    public void mainScreenAndWanInfoShowWhatTheRouterReports() {
        f = Flows.classicLoggedIn();
        // WAN connected (seed 0x0601 sta 3): the device list with the WAN rate of 0x0602 (120/860 bit/s)
        f.until("device list with WAN speed", () -> f.texts().contains("2 online / 2 total")
                && "15B/s".equals(text(R.id.id_main_wan_up_speed)));
        // The down rate of 860 bit/s divided by 8 is 107.5, shown as 107B/s, so the fraction is
        // dropped. The up rate of 120 / 8 gives the 15B/s waited for above.
        assertEquals("107B/s", text(R.id.id_main_wan_down_speed));
        List<String> main = f.texts();
        assertTrue(main.toString(), main.containsAll(Arrays.asList("StandIn-2G", "Devices", "Toolbox", "USB Storage")));

        assertEquals(InternetBaseInfoActivity.class, f.openTool("Internet Info").getClass());
        // The WAN IP arrives after the screen opens, so the test waits for it before checking the
        // other fields together.
        f.until("WAN info shown", () -> f.texts().contains("198.51.100.23"));
        assertTrue(f.texts().toString(), f.texts().containsAll(Arrays.asList("Connected", "Dynamic IP", "1 h 1 min",
                "255.255.255.0", "198.51.100.1", "198.51.100.53", "198.51.100.54", "V1.0.0.10")));
    }
}
