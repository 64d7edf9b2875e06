/*
 * Drives the Toolbox's Signal Strength screen against a logged-in classic router and checks that
 * the change reaches the router. The test opens the tool, waits for the seeded level to show on
 * the seek bar, lowers it, saves, and then reads the router's 0x0507 record back through power().
 * The @After hook stops the Flows only when the test got far enough to create one.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SignalStrength;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic router's 2.4G signal strength, from the Toolbox. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /**
     * Reads the 2.4G power the router itself stores, not what the screen shows, so the check
     * proves the save left the app.
     */
    private int power() {
        return ((UcMWifi.proto_wifi_power) f.router.get(0x0507)).getWifi2GPower();
    }

    @Test
    public void highLoweredToLowIsSaved() {
        f = Flows.classicLoggedIn();
        assertEquals(SignalStrengthActivity.class, f.openTool("Signal Strength").getClass());
        SeekBar bar = f.view(R.id.signal_strength_seekBar);
        // seed: level 1 (highest) shows as 100
        f.until("level shown", () -> bar.isShown() && bar.getProgress() == 100);
        assertEquals(f.top().getString(R.string.signalstrength_title_high),
                ((TextView) f.view(R.id.signal_strength_tv_mode)).getText().toString());
        // Progress 10 falls in the low range: the save below ends with power 3 on the router and
        // the low title on screen.
        bar.setProgress(10);
        assertTrue(f.view(R.id.signal_strength_btn_modify).isEnabled());
        f.click(R.id.signal_strength_btn_modify);
        f.until("low saved", () -> power() == 3);
        assertEquals(f.top().getString(R.string.signalstrength_title_low),
                ((TextView) f.view(R.id.signal_strength_tv_mode)).getText().toString());
    }
}
