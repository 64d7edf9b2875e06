/*
 * Turns on the Wi-Fi off schedule of a classic router and sets new times and days. The switch is
 * clicked once the screen has read the timer, and the router's 0x0702 record is polled for status
 * 1. WifiCloseTimeActivity then takes the times from four number pickers and the days from a day
 * chooser. After saving, the test checks the router's values and the summary text back on
 * WifiTimeSwitchActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch;

import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime.WifiCloseTimeActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic router's Wi-Fi off schedule, turned on and its times and days set. */
@RunWith(RobolectricTestRunner.class)
public class WifiTimeSwitchTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private UcMEnergy.energy_timer timer() {
        return (UcMEnergy.energy_timer) f.router.get(0x0702);
    }

    /**
     * Sets the picker's value directly, without scrolling; that value is not always what the
     * picker displays, as the minute picker below shows.
     */
    private void pick(int id, int value) {
        ((NumberPicker) f.view(id)).setValue(value);
    }

    @Test
    public void scheduleTurnedOnAndSetToWeekdaysAndSaturday() {
        f = Flows.classicLoggedIn();
        assertEquals(WifiTimeSwitchActivity.class, f.openTool("Wi-Fi Schedule").getClass());
        f.until("timer read", () -> f.view(R.id.wifi_time_switch_tb).isEnabled());
        f.click(R.id.wifi_time_switch_tb);
        f.until("switched on", () -> timer().getStatus() == 1);

        // seed: 23:00 to 07:00 every day
        assertEquals(WifiCloseTimeActivity.class, f.click(R.id.wifi_time_switch_layout_close_time).getClass());
        pick(R.id.start_hour, 22);
        // Value 6 on the minute picker is saved as 30 minutes, so the start becomes 22 * 60 + 30 =
        // 1350.
        pick(R.id.start_minute, 6);
        pick(R.id.end_hour, 6);
        pick(R.id.end_minute, 0);
        f.click(R.id.wifi_close_time_layout_day);
        f.clickText("Sunday");
        f.click(R.id.choose_day_btn_confirm);
        f.click(R.id.tv_save);
        f.untilOn(WifiTimeSwitchActivity.class, 20000);

        assertEquals(1, timer().getStatus());
        assertEquals(22 * 60 + 30, timer().getStartTime());
        assertEquals(6 * 60, timer().getEndTime());
        // Clearing Sunday from every day leaves six days, and 63 is the number with its six low
        // bits set.
        assertEquals(63, timer().getDay());
        f.until("schedule shown", () -> "22:30~06:00 | Mon, Tue, Wed, Thu, Fri, Sat".equals(
                ((TextView) f.view(R.id.wifi_time_switch_tv_time_limit)).getText().toString()));
    }
}
