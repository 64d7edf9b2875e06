package com.melnolor.MelnolorRouter.activity.Anew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit.ParentControlTimeLimitActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit.ParentControlUrlLimitActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.host.AppHost;

/** Parental control of one device of the classic router: switch, time limit, website list. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlTest {

    /**
     * Compared with the saved rule's MAC and passed to router.leave to take the laptop offline.
     */
    private static final String LAPTOP = "02:00:00:00:0a:01";
    private Flows f;

    @Before
    public void openParentControlOfLaptop() {
        f = Flows.classicLoggedIn();
        // Only rows already laid out can be searched, so the loop below waits until the laptop
        // shows.
        waitFor("devices listed", () -> AppHost.visibleTexts(f.laidOut(R.id.id_connect_host_list)).contains("laptop"));
        RecyclerView list = f.laidOut(R.id.id_connect_host_list);
        // Clicks each laid-out row whose visible texts include "laptop"; rows are matched by text,
        // not by position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains("laptop")) {
                list.getChildAt(i).performClick();
            }
        }
        // The row click must have opened the device page before parental control is opened from
        // it.
        assertEquals(ConnectedOneDeviceActivity.class, f.host.settle(8000).getClass());
        assertEquals(ParentControlActivity.class, f.click(R.id.id_connect_one_device_parent_item).getClass());
        // An empty time text means the rule has not been read yet; the tests must not act before
        // it is.
        waitFor("rule read", () -> text(R.id.id_parent_control_time_text).length() > 0);
    }

    @After
    public void stop() {
        f.stop();
    }

    /** The rule the router holds for the laptop (null: none). */
    private UcMParentControl.parent_control_rule savedRule() {
        // A missing 0x0c00 message and an empty rule list both give null. Otherwise exactly one
        // rule must exist and it must be LAPTOP's, so a rule saved for another device fails here.
        UcMParentControl.parent_control_info info = (UcMParentControl.parent_control_info) f.router.get(0x0c00);
        if (info == null || info.getRuleCount() == 0) {
            return null;
        }
        assertEquals(1, info.getRuleCount());
        assertEquals(LAPTOP, info.getRule(0).getMac());
        return info.getRule(0);
    }

    private void waitFor(String what, BooleanSupplier done) {
        // Waits up to 20000 ms, then checks done again. If it is still false, the failure shows
        // the label, the visible texts and the saved rule.
        f.until(done, 20000);
        assertTrue(what + ": " + f.texts() + " rule " + savedRule(), done.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) f.view(id)).getText().toString();
    }

    private static String toast() {
        // Reads the message TextView of the latest toast's view; returns an empty string when no
        // toast has been shown, so comparisons never see null.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void switchOnThenLimitTimeAndBlockAWebsite() {
        // The time row stays hidden while control is off.
        assertEquals(View.GONE, f.view(R.id.id_parent_control_time_item).getVisibility());
        f.click(R.id.id_parent_control_switch);
        // Switching on saves a rule with pc_flag 1, and the first save carries the window
        // 19:0-21:0 in the router's unpadded form.
        waitFor("switch saved", () -> savedRule() != null && savedRule().getPcFlag() == 1);
        assertEquals("19:0-21:0", savedRule().getTimeDesc());
        assertEquals(View.VISIBLE, f.view(R.id.id_parent_control_time_item).getVisibility());

        // Time limit: 20:30 to 22:00, saved, and shown when the parental-control screen reloads
        assertEquals(ParentControlTimeLimitActivity.class, f.click(R.id.id_parent_control_time_item).getClass());
        ((NumberPicker) f.view(R.id.id_time_limit_start_hour)).setValue(20);
        ((NumberPicker) f.view(R.id.id_time_limit_start_minute)).setValue(6);
        ((NumberPicker) f.view(R.id.id_time_limit_end_hour)).setValue(22);
        // Start hour 20 and minute picker value 6 give 20:30, as the expected texts show; the end
        // minute is left at 0 for 22:00.
        f.click(R.id.tv_save);
        waitFor("time shown", () -> f.top() instanceof ParentControlActivity
                && text(R.id.id_parent_control_time_text).equals("20:30-22:00 | Every day"));
        // The router stores "22:0" while the screen shows "22:00", and days 1 through 7 are what
        // the screen calls Every day.
        assertEquals("20:30-22:0", savedRule().getTimeDesc());
        assertEquals("1#2#3#4#5#6#7", savedRule().getDays());

        // Website list: black list mode, one website added
        assertEquals(ParentControlUrlLimitActivity.class, f.click(R.id.id_parent_control_url_limit_item).getClass());
        // The black-list row only appears once the list type has been read from the router.
        waitFor("list type read", () -> f.view(R.id.id_parent_control_black_list_item).getVisibility() == View.VISIBLE);
        f.click(R.id.id_parent_control_url_limit_switch);
        f.click(R.id.id_parent_control_black_list_item);
        f.click(R.id.id_parent_control_add_url_item);
        // Typed in mixed case; both the saved and the listed URL come out lower case.
        f.type(R.id.id_parent_control_url_cleanEdit, "Games.Example.com");
        f.click(R.id.id_dialogplus_ok);
        waitFor("website saved", () -> savedRule().getUrls().equals("games.example.com"));
        UcMParentControl.parent_control_rule rule = savedRule();
        // Black-list mode saves restricted 1 and url_limit_type 0, and the earlier time window is
        // kept.
        assertEquals(1, rule.getRestricted());
        assertEquals(0, rule.getUrlLimitType());
        assertEquals("20:30-22:0", rule.getTimeDesc());
        waitFor("website listed", () -> AppHost.visibleTexts(f.laidOut(R.id.id_parent_control_url_list)).contains("games.example.com"));
        f.top().onBackPressed();
        waitFor("restriction shown", () -> f.top() instanceof ParentControlActivity
                && text(R.id.id_parent_control_url_limit_text).equals("Restricted"));
    }

    @Test
    public void entriesTheScreensRefuse() {
        f.click(R.id.id_parent_control_switch);
        waitFor("switch saved", () -> savedRule() != null);
        f.click(R.id.id_parent_control_time_item);
        ((NumberPicker) f.view(R.id.id_time_limit_start_hour)).setValue(21);
        ((NumberPicker) f.view(R.id.id_time_limit_end_hour)).setValue(21);
        // Equal start and end hours: the save is refused, the time-limit screen stays on top, and
        // the router keeps 19:0-21:0.
        assertEquals(ParentControlTimeLimitActivity.class, f.click(R.id.tv_save).getClass());
        assertEquals("The start and end times cannot be the same.", toast());
        assertEquals("19:0-21:0", savedRule().getTimeDesc());
        f.top().onBackPressed();
        waitFor("back", () -> f.top() instanceof ParentControlActivity);

        f.click(R.id.id_parent_control_url_limit_item);
        f.click(R.id.id_parent_control_url_limit_switch);
        // Turning the website list on while it holds no entries is refused.
        assertEquals("The list cannot be empty.", toast());
        f.click(R.id.id_parent_control_add_url_item);
        f.click(R.id.id_dialogplus_ok);
        // An empty entry and a malformed one give two different toasts.
        assertEquals("Enter a URL.", toast());
        f.type(R.id.id_parent_control_url_cleanEdit, "not a url");
        f.click(R.id.id_dialogplus_ok);
        assertEquals("Invalid URL.", toast());
        // Lets any late save arrive before checking that the rule is still unrestricted with no
        // URLs.
        f.host.settle(2000);
        assertEquals(0, savedRule().getRestricted());
        assertEquals("", savedRule().getUrls());

        // the laptop's time online (1 h 30 min); once it has left the router's list, none
        f.top().onBackPressed();
        waitFor("time online shown", () -> f.top() instanceof ParentControlActivity
                && text(R.id.id_id_parent_control_time_minute_display).equals("30"));
        // Removes the laptop from the host list under 0x0a00. Finishing and reopening the screen
        // makes it read that list again.
        f.router.leave(LAPTOP);
        f.top().finish();
        waitFor("device page", () -> f.top() instanceof ConnectedOneDeviceActivity);
        assertEquals(ParentControlActivity.class, f.click(R.id.id_connect_one_device_parent_item).getClass());
        // With no host entry, the minutes read 0 and the hour field is empty.
        waitFor("no time online", () -> text(R.id.id_id_parent_control_time_minute_display).equals("0"));
        assertEquals("", text(R.id.id_id_parent_control_time_hour_display));
    }
}
