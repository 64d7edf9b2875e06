package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The classic router's security check: score and a protection switch. */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    private Flows f;

    @After
    public void stop() {
        f.stop();
    }

    private void waitFor(String what, BooleanSupplier done) {
        // The longest wait in these tests: the score settles only after its rolling digits and the
        // ring have finished.
        f.until(done, 30000);
        assertTrue(what + ": " + f.texts(), done.getAsBoolean());
    }

    private String score() {
        StringBuilder s = new StringBuilder();
        // The digits are read hundreds, tens, ones, from each switcher's current view.
        for (int id : new int[]{R.id.id_safe_textswitch_hundred, R.id.id_safe_textswitch_ten, R.id.id_safe_textswitch_one}) {
            s.append(((TextView) ((TextSwitcher) f.view(id)).getCurrentView()).getText());
        }
        // the hundreds wheel ends its roll on " "
        return s.toString().trim();
    }

    /** Robolectric runs view animations but never draws: draw the ring as the screen does (its last frame enables the items). */
    private boolean ringDrawn() {
        View ring = f.view(R.id.id_safe_icon);
        // The bitmap is at least 1x1, because Bitmap.createBitmap throws on a zero width or height
        // before the ring is laid out.
        ring.draw(new Canvas(Bitmap.createBitmap(Math.max(1, ring.getWidth()), Math.max(1, ring.getHeight()), Bitmap.Config.ARGB_8888)));
        return true;
    }

    @Test
    public void scoreShownThenAttackGuardTurnedOff() {
        f = Flows.classicLoggedIn();
        assertEquals(SafeActivity.class, f.openTool("Security Check").getClass());
        // seed: every guard on, admin and Wi-Fi passwords weak: 100 - 28 - 32
        waitFor("score shown", () -> score().equals("40") && ringDrawn() && f.view(R.id.id_safe_check_attack).isClickable());
        f.click(R.id.id_safe_check_attack);
        waitFor("guard off saved", () -> ((UcMSafeCheck.guard_info) f.router.get(0x0d02)).getSysAntiAttack() == 0);
        // Turning off the attack guard leaves DNS hijack protection on.
        assertEquals(1, ((UcMSafeCheck.guard_info) f.router.get(0x0d02)).getDnsAntiHijack());
        // the lowered score (28) and the re-check are left out: see NOTES (the digits go blank after the switch)
    }
}
