/*
 * Walks a picture on the classic router's USB disk through the image viewer: open, swipe, save to
 * the phone, delete. Flows opens the USB browser and the photos folder, the viewer's counter text
 * tracks which of the folder's two pictures is shown, and the router's disk and the phone's
 * external storage are checked after each action. The save and delete steps each wait for their
 * own last toast, and the delete acts on pixel.png, the page the swipe moved to.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A USB picture opened, swiped to the next, saved to the phone, then deleted from the disk. */
@RunWith(RobolectricTestRunner.class)
public class USBImageLoaderActivityTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private TextView counter() {
        return f.view(R.id.id_imagenumber_text);
    }

    @Test
    public void pictureOpenedSwipedSavedAndDeleted() {
        f = Flows.classicLoggedIn();
        f.openUsb();
        f.clickText("photos");
        f.until("pictures listed", () -> f.texts().contains("dot.png"));
        assertEquals(USBImageLoaderActivity.class, f.clickText("dot.png").getClass());
        assertEquals("1/2", counter().getText().toString());

        ((ViewPager) f.view(R.id.view_pager)).setCurrentItem(1);
        // Setting the page gives no condition to wait on, so the host gets a fixed time to settle
        // before the counter is read.
        f.host.settle(2000);
        assertEquals("2/2", counter().getText().toString());

        f.click(R.id.id_save_image_line);
        String saved = f.top().getString(R.string.usb_image_loader_save_success_tips);
        f.until("saved", () -> saved.equals(Flows.lastToast()));
        File copy = new File(Environment.getExternalStorageDirectory(), "SampleApp/download/pixel.png");
        // A copy with the same length as the seed file shows that the whole picture was written.
        assertEquals(new File("stubs/data/usb/sda1/photos/pixel.png").length(), copy.length());

        f.click(R.id.id_delete_image_line);
        String deleted = f.top().getString(R.string.usb_tip_delete_success);
        f.until("deleted", () -> deleted.equals(Flows.lastToast()));
        assertFalse(f.router.usbHas("/usb/sda1/photos/pixel.png"));
        assertTrue(f.router.usbHas("/usb/sda1/photos/dot.png"));
        assertEquals("1/1", counter().getText().toString());
    }
}
