/*
 * Exercises mesh family access, starting from the Settings tab's family entry, which openKids
 * opens before every test. Checks look in two places. On screen they read RecyclerView rows, which
 * laidOut lays out as on a phone so their texts can be read. In the router they read the records
 * from f.router under 0x1600, 0x1602 and 0x1604. waitFor turns each wait into an assertion with a
 * message, row finds a list row by its text, kids returns the first family rule, and
 * openKidsMember leads to the member screen where adding a device or a schedule starts.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev.AddOrRemoveActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.host.AppHost;

/** Mesh family access, from the Settings tab: a member blocked, a device added, a schedule added. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAccessTest {

    private Flows f;

    @Before
    public void openKids() {
        f = Flows.meshHome();
        assertEquals(FamilyAccessActivity.class, f.click(R.id.family_access_layout).getClass());
    }

    @After
    public void stop() {
        f.stop();
    }

    /**
     * Waits up to 20 s, then checks the condition once more, so the test fails with this message
     * if it never became true.
     */
    private void waitFor(String what, BooleanSupplier done) {
        f.until(done, 20000);
        assertTrue(what, done.getAsBoolean());
    }

    private boolean listShows(int listId, String text) {
        // The null check covers a list that is not on the current top screen, so laidOut is only
        // called when the list exists.
        return f.top().findViewById(listId) != null && AppHost.visibleTexts(f.laidOut(listId)).contains(text);
    }

    /** The row of the list (laid out as on a phone) that shows the text. */
    private View row(int listId, String text) {
        waitFor(text + " listed", () -> listShows(listId, text));
        RecyclerView list = f.laidOut(listId);
        // Scans only the children currently laid out. A row outside them is not found, and the
        // AssertionError then lists what was visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + AppHost.visibleTexts(list));
    }

    private Family.familyRule kids() {
        // The tests treat the first rule of the family group as the Kids member; its block flag
        // and reference lists are what they check.
        return ((Family.familyGroup) f.router.get(0x1604)).getFamilyRule(0);
    }

    private Activity openKidsMember() {
        row(R.id.m_recycler, "Kids").performClick();
        Activity member = f.untilOn(ControlConnectDeviceActivity.class, 10000);
        assertEquals(ControlConnectDeviceActivity.class, member.getClass());
        // The member's device names load after the screen opens, and "kid-tablet" is the single
        // device it starts with.
        waitFor("member shown", () -> ((TextView) f.view(R.id.m_control_dev_names)).getText().toString().equals("kid-tablet"));
        return member;
    }

    @Test
    public void memberBlockedDeviceAddedAndScheduleAdded() {
        // Tapping the row's image, not the row itself, blocks the member; tapping the row opens
        // the member screen, as openKidsMember does.
        row(R.id.m_recycler, "Kids").findViewById(R.id.family_acc_item_img).performClick();
        waitFor("member blocked", () -> kids().getBlock());
        waitFor("block shown", () -> listShows(R.id.m_recycler, "Internet blocked"));

        Activity member = openKidsMember();
        assertEquals(AddOrRemoveActivity.class, f.click(R.id.m_control_add).getClass());
        row(R.id.dev_list, "laptop").performClick();
        f.click(R.id.tv_bar_menu);
        // Adding the laptop must both create a second user entry and add its id to the Kids rule,
        // so the wait checks the two counts together.
        waitFor("device added", () -> ((Family.UserGroup) f.router.get(0x1602)).getDevCount() == 2 && kids().getRefUsrIdCount() == 2);
        assertEquals(member, f.top());
        Family.UserGroup users = (Family.UserGroup) f.router.get(0x1602);
        assertEquals(2, users.getDevCount());
        // The new device is at index 1, after the one device the seed already had.
        assertEquals("02:00:00:00:0b:01", users.getDev(1).getEthaddr());
        assertTrue(kids().getRefUsrIdList().contains(users.getDev(1).getId()));
        waitFor("count shown", () -> ((TextView) f.view(R.id.m_control_dev_count)).getText().toString().equals("Devices (2)"));

        assertEquals(AddSchduleActivity.class, f.click(R.id.m_control_add_schdule).getClass());
        // The condition is never true, so this only gives the schedule screen 4 s for its reads
        // before the name is typed.
        f.until(() -> false, 4000); // the schedule screen reads the member's groups first
        f.type(R.id.tv_schdule_name, "Weekend");
        f.click(R.id.btn_schdule_save);
        // As with devices, the schedule must exist in the time group and be referenced by the
        // rule; both counts go from 1 to 2.
        waitFor("schedule added", () -> ((Family.TimeGroup) f.router.get(0x1600)).getTmRuleCount() == 2 && kids().getRefTmIdCount() == 2);
        Family.TimeGroup times = (Family.TimeGroup) f.router.get(0x1600);
        assertEquals(2, times.getTmRuleCount());
        assertEquals("Weekend", times.getTmRule(1).getDesc());
        assertTrue(kids().getRefTmIdList().contains(times.getTmRule(1).getId()));
        waitFor("back on the member", () -> f.top() instanceof ControlConnectDeviceActivity);
        // row waits for the new schedule to be listed on the member screen and fails if it never
        // is.
        row(R.id.m_recycler, "Weekend");
    }

    @Test
    public void scheduleWithBlankNameIsNotSaved() {
        openKidsMember();
        f.click(R.id.m_control_add_schdule);
        f.type(R.id.tv_schdule_name, "   ");
        // A name made only of spaces counts as empty: the click leaves AddSchduleActivity on top
        // and shows the empty-rule toast.
        assertEquals(AddSchduleActivity.class, f.click(R.id.btn_schdule_save).getClass());
        assertEquals(f.top().getString(R.string.add_schdule_empty_rule), Flows.lastToast());
        // The time group still holds only its single original rule.
        assertEquals(1, ((Family.TimeGroup) f.router.get(0x1600)).getTmRuleCount());
    }
}
