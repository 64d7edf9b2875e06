package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.melnolor.MelnolorRouter.view.newview.safe.SafeSlideItemAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.host.AppHost;

/** K1: the classic router's security check: score, a protection switch, re-check and a fix. */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    private Flows f;

    @After
    public void stop() {
        f.stop();
    }

    private void waitFor(String what, BooleanSupplier done) {
        f.until(done, 30000);
        assertTrue(what, done.getAsBoolean());
    }

    private String score() {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.id_safe_textswitch_hundred, R.id.id_safe_textswitch_ten, R.id.id_safe_textswitch_one}) {
            s.append(((TextView) ((TextSwitcher) f.view(id)).getCurrentView()).getText());
        }
        return s.toString();
    }

    @Test
    public void attackGuardOffLowersScoreThenRecheckLeadsToPasswordFix() {
        f = Flows.classicLoggedIn();
        assertEquals(SafeActivity.class, f.openTool("Security Check").getClass());
        // seed: every guard on, admin and Wi-Fi passwords weak: 100 - 28 - 32
        waitFor("score shown", () -> score().equals("40") && f.view(R.id.id_safe_check_attack).isClickable());
        f.click(R.id.id_safe_check_attack);
        waitFor("guard off saved", () -> ((UcMSafeCheck.guard_info) f.router.get(0x0d02)).getSysAntiAttack() == 0);
        assertEquals(1, ((UcMSafeCheck.guard_info) f.router.get(0x0d02)).getDnsAntiHijack());
        waitFor("score lowered", () -> score().equals("28"));

        assertEquals(SafeReActivity.class, f.click(R.id.id_safe_restart_check).getClass());
        waitFor("re-check done", () -> ((SafeSlideItemAdapter) ((RecyclerView) f.view(R.id.id_safe_check_checking_list))
                .getAdapter()).Onclicks.contains(1));
        f.until(() -> false, 3000);
        RecyclerView items = f.view(R.id.id_safe_check_checking_list);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        System.out.println("[items] " + AppHost.visibleTexts(items));
        // the row whose fix is the admin password (click code 1)
        items.findViewHolderForAdapterPosition(((SafeSlideItemAdapter) items.getAdapter()).Onclicks.indexOf(1))
                .itemView.performClick();
        assertEquals(AdminPasswordActivity.class, f.untilOn(AdminPasswordActivity.class, 10000).getClass());
    }
}
