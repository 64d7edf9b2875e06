/*
 * Browses a USB partition of the logged-in classic router: the root listing, the photos subfolder,
 * then back. Each step waits for a file name known from the seed disk and then checks that names
 * from the other level are gone, which shows the list was replaced rather than added to.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbAll;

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

/** Browsing the files of a USB partition (folder listing, a subfolder, back). */
@RunWith(RobolectricTestRunner.class)
public class UsbAllTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void folderListedSubfolderOpenedAndLeft() {
        f = Flows.classicLoggedIn();
        f.openUsb();
        assertTrue(f.texts().toString(), f.texts().containsAll(java.util.Arrays.asList("notes.txt", "readme.txt")));
        // The arguments 1 and 2 match the one folder (photos) and the two files that the root
        // lists.
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.usb_text_show_filder_number, 1, 2)));

        f.clickText("photos");
        f.until("subfolder listed", () -> f.texts().contains("pixel.png"));
        assertTrue(f.texts().contains("dot.png"));
        assertFalse(f.texts().contains("notes.txt"));
        assertEquals("photos", ((TextView) f.shown(R.id.id_layout_usb_file_name)).getText().toString());

        f.shown(R.id.btn_back).performClick();
        f.until("back at the partition", () -> f.texts().contains("notes.txt"));
        assertFalse(f.texts().contains("pixel.png"));
    }
}
