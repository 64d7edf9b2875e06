/*
 * Robolectric tests of the classic router's USB tab. One opens the header's drop-down, ejects the
 * listed disk and checks that the router no longer serves it and the tab shows none. The other
 * closes the screen before the disk list comes back and expects it to end destroyed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The USB disks and partitions on the classic router's USB tab, one ejected. */
@RunWith(RobolectricTestRunner.class)
public class UsbTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void diskListedThenEjected() {
        f = Flows.classicLoggedIn();
        f.openUsb();
        // The header names the first partition, sda1.
        assertEquals("sda1", ((TextView) f.view(R.id.usb_header_title)).getText().toString());

        f.click(R.id.usb_header_title);
        f.until("disk list shown", () -> f.texts().contains("USB Disk"));
        assertTrue(f.texts().toString(), f.texts().contains("sda1"));
        f.shown(R.id.usb_header_popup_item_btn_remove).performClick();
        String ejected = f.top().getString(R.string.usb_tip_uninstall_success);
        f.until("ejected", () -> ejected.equals(Flows.lastToast()));
        // The router no longer serves anything under /usb/sda1.
        assertFalse(f.router.usbHas("/usb/sda1"));
        f.until("no disk shown", () -> f.texts().contains("No USB storage device. Tap to refresh."));
    }

    @Test
    public void diskListArrivingAfterTheScreenClosedIsDropped() {
        f = Flows.classicLoggedIn();
        f.openUsb();
        // Asks for the disk list, then finishes the screen before it arrives; settle gives the
        // answer time to come back.
        f.view(R.id.usb_header_title).performClick();
        // the screen closes (as when another router is picked) before the disk list comes back
        f.top().finish();
        f.host.settle(4000);
        assertTrue(f.top().isDestroyed());
    }
}
