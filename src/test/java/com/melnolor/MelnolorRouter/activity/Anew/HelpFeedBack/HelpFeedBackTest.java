/*
 * Feedback and help from the personal center, reached in the @Before through the mesh home's menu
 * with a StandInCloud running. The first test shows that a bad contact address is refused in the
 * app, and that a valid one delivers content and contact to the cloud and then empties the form.
 * The second shows that a long press on the empty picture tile changes nothing. The third waits
 * until the personal center has stored the cloud's question document in shared preferences, then
 * opens a question and its answer.
 */
package com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.cloud.StandInCloud;

/** Send feedback, and the common questions tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedBackTest {
    private StandInCloud cloud;
    private Flows f;

    @Before
    public void start() {
        // Started before the app, so the personal center reaches it when it opens.
        cloud = StandInCloud.start();
        f = Flows.meshHome();
        f.click(R.id.id_menu);
    }

    @After
    public void stop() {
        // No null check is needed here: @Before always assigns f before a test runs.
        f.stop();
        cloud.stop();
    }

    @Test
    public void feedbackWithContactReachesTheCloud() {
        assertEquals(HelpFeedBackActivity.class, f.click(R.id.personal_center_feedback_layout).getClass());
        f.click(R.id.help_feedback_rb_feedback);
        f.type(R.id.help_feedback_et_content, "Wi-Fi drops every evening");
        f.type(R.id.help_feedback_et_contact, "not-a-mail");
        f.click(R.id.help_feedback_btn_submit);
        // A contact that is not a mail address gets the same toast as sign-up and sends nothing.
        assertEquals(f.top().getString(R.string.cloud_account_tip_email_invalid), Flows.lastToast());
        assertTrue(cloud.feedback().isEmpty());

        f.type(R.id.help_feedback_et_contact, "sam@example.com");
        f.click(R.id.help_feedback_btn_submit);
        // The cloud keeps each feedback as a map; exactly one must arrive.
        f.until("feedback received", () -> cloud.feedback().size() == 1);
        Map<String, Object> fb = cloud.feedback().get(0);
        assertEquals("Wi-Fi drops every evening", fb.get("content"));
        assertEquals("sam@example.com", fb.get("contact"));
        // sent: the form is emptied
        f.until("form emptied", () -> ((TextView) f.view(R.id.help_feedback_et_content)).getText().length() == 0);
    }

    @Test
    public void longPressOnTheEmptyPictureTileKeepsTheForm() {
        f.click(R.id.personal_center_feedback_layout);
        f.click(R.id.help_feedback_rb_feedback);
        // Two children: the empty "add" tile and the hint after it.
        f.until("add tile shown", () -> ((ViewGroup) f.view(R.id.picture_layout)).getChildCount() == 2);
        ViewGroup pictures = f.view(R.id.picture_layout);
        // no picture yet: the first tile is the empty "add" tile, then the hint
        pictures.getChildAt(0).performLongClick();
        f.host.settle(1000);
        assertEquals(HelpFeedBackActivity.class, f.top().getClass());
        // Still two children: the long press neither adds nor removes a tile.
        assertEquals(2, pictures.getChildCount());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.feedback_question_screenshot)));
    }

    @Test
    public void commonQuestionsShowTheCloudDocument() {
        // the personal center fetches the document when it opens
        f.until("document fetched", () -> !SharedPreferencesUtils.getSharedPrefrences(
                CommonKeyValue.JSON_OF_QUESTION_DIR, CommonKeyValue.QUESTION_KEY).isEmpty());
        // Opened only after the document is stored, so the questions tab has content to show.
        f.click(R.id.personal_center_feedback_layout);
        f.until("questions shown", () -> f.texts().contains("Stand-in question 2 (mesh)"));
        // choose taps the question by its text, which opens its answer.
        f.choose("Stand-in question 2 (mesh)");
        f.until("answer shown", () -> f.texts().contains("Stand-in answer 2"));
    }
}
