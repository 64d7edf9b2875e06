/*
 * Logs in to the classic router and reads the Devices tab once the device list has loaded. It
 * checks that connected devices show by name, that a rate shows in the app's own KB format, and
 * that the online/total count leaves out the device blocked in the seed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.util.NewUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The classic router's Devices tab lists the connected devices with their rates, blocked ones left out. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDevicesListTest {

    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void devicesTabListsConnectedDevicesWithRatesWithoutBlockedOnes() {
        f = Flows.classicLoggedIn();
        // The list fills after a reply from the router, so the test waits for "laptop" before
        // reading any text.
        f.until("listing the devices", () -> f.texts().contains("laptop"));
        List<String> texts = f.texts();
        assertTrue(texts.toString(), texts.contains("My phone"));
        // Builds the expected text with the same formatter the app uses, so the check does not
        // depend on the rate's exact wording.
        assertTrue(texts.toString(), texts.contains(NewUtils.formatSpeedKB_To_KB(240)));
        // Two online out of two: the blocked device counts in neither number.
        assertTrue(texts.toString(), texts.contains("2 online / 2 total"));
        assertFalse(texts.toString(), texts.contains("blocked-phone"));
    }
}
