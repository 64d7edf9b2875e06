/*
 * Drives the cloud account screens from the mesh home against a StandInCloud, started before each
 * test with one account whose password is stored as Utils.encryptAccountPassword produces it. The
 * first test logs in, switches notifications off and logs out. The second refuses a wrong password
 * and a Facebook sign-in with no identity, then signs in once one is set. The third resets a
 * forgotten phone-number password with the SMS code the cloud recorded. Each test checks both what
 * the screen shows and what the cloud holds afterwards.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch.NotificationSwitchActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.cloud.StandInCloud;

/** Cloud log in, forgotten password, personal center, notification settings. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountLoginTest {

    /**
     * The login test types this account with an upper-case first letter and still expects this
     * lower-case form on the personal center.
     */
    private static final String OWNER = "owner@example.com";
    private StandInCloud cloud;
    private Flows f;

    @Before
    public void startCloud() {
        cloud = StandInCloud.start();
        // The cloud keeps the value encryptAccountPassword gives for the account and password; the
        // reset test later compares against the same function's output.
        cloud.addAccount(OWNER, Utils.encryptAccountPassword(OWNER, "secret12"));
    }

    @After
    public void stopAll() {
        // Clears the Facebook test identity so that one set during a test does not carry over into
        // the next.
        ShareSDK.setTestIdentity(Facebook.NAME, null, null);
        if (f != null) {
            f.stop();
        }
        cloud.stop();
    }

    @Test
    public void logInShowsTheAccountThenNotificationSwitchAndLogOut() {
        f = Flows.meshHomeCloudLogin();
        f.cloudLogIn("Owner@example.com", "secret12");
        assertEquals(PersonalCenterActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains(OWNER) && f.texts().contains("Log Out"));

        f.click(R.id.personal_center_notification_layout);
        assertEquals(NotificationSwitchActivity.class, f.top().getClass());
        ToggleButton alerts = f.view(R.id.notification_btn_switch);
        // The switch state arrives from the cloud asynchronously, so the test waits for it to turn
        // on before toggling it.
        f.until(alerts::isChecked, 20000);
        assertTrue("alerts on as the cloud holds them", alerts.isChecked());
        alerts.performClick();
        // The first entry of the cloud's notification array drops to 0 once the switch-off reaches
        // the cloud; the whole array must then read 0, 0, and the time settings are hidden.
        f.until(() -> cloud.notifications(OWNER)[0] == 0, 20000);
        assertArrayEquals(new int[]{0, 0}, cloud.notifications(OWNER));
        assertFalse(alerts.isChecked());
        assertFalse(f.view(R.id.notification_time_layout).isShown());

        f.click(R.id.btn_back);
        f.click(R.id.personal_center_btn_logout);
        // Confirms the logout dialog; the personal center showing "Sign Up" again marks the
        // logged-out state.
        f.click(R.id.reset_router_tv_confirm);
        f.untilShown("Sign Up", 20000);
        assertTrue(f.texts().toString(), f.texts().contains("Log In") && !f.texts().contains(OWNER));
    }

    @Test
    public void logInRefusesAWrongPasswordAndAPlatformWithoutSignInThenSignsInWithThePlatform() {
        f = Flows.meshHomeCloudLogin();
        f.type(R.id.cloud_account_login_et_username, OWNER);
        f.type(R.id.cloud_account_login_et_password, "wrong123");
        f.click(R.id.cloud_account_login_btn_login);
        // Longer wait because the refusal needs a round trip to the cloud.
        f.until(() -> Flows.lastToast() != null, 30000);
        assertEquals(f.top().getString(R.string.auth_failed), Flows.lastToast());
        assertEquals(CloudAccountLoginActivity.class, f.top().getClass());

        // With no Facebook identity set, the tap stays on the login screen and creates no account:
        // the cloud still holds only OWNER.
        f.click(R.id.iv_face);
        assertEquals(CloudAccountLoginActivity.class, f.top().getClass());
        assertEquals(Collections.singleton(OWNER), cloud.accounts().keySet());

        // With an identity set, the cloud creates an account named from the lower-cased id plus
        // "@fb", and the personal center shows the display name and that ID.
        ShareSDK.setTestIdentity(Facebook.NAME, "FB1001", "Sam Example");
        f.click(R.id.iv_face);
        f.untilOn(PersonalCenterActivity.class, 40000);
        assertTrue(cloud.accounts().containsKey("fb1001@fb"));
        assertTrue(f.texts().toString(), f.texts().contains("Sam Example") && f.texts().contains("ID：fb1001@fb"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() {
        // A second account named by a phone number, used only by the reset flow.
        cloud.addAccount("13800138000", Utils.encryptAccountPassword("13800138000", "oldpass1"));
        f = Flows.meshHomeCloudLogin();
        f.click(R.id.cloud_account_login_tv_forget_password);
        assertEquals(CloudAccountForgetPasswordActivity.class, f.top().getClass());
        // An unknown number first: the app must show user_not_exist and stay on the same screen.
        f.type(R.id.cloud_account_forget_password_et_account, "13900000000");
        f.click(R.id.cloud_account_account_forget_password_btn_next);
        f.until(() -> Flows.lastToast() != null, 30000);
        assertEquals(f.top().getString(R.string.user_not_exist), Flows.lastToast());

        f.type(R.id.cloud_account_forget_password_et_account, "13800138000");
        f.click(R.id.cloud_account_account_forget_password_btn_next);
        f.untilOn(CloudAccountResetPhonePasswordActivity.class, 30000);
        // The code is read from what the cloud recorded for the number; it must exist before the
        // form is filled.
        String code = cloud.lastCode("13800138000");
        assertTrue(code != null);
        f.type(R.id.cloud_account_reset_phone_password_et_va_code, code);
        f.type(R.id.cloud_account_reset_phone_password_et_new_password, "newpass1");
        f.type(R.id.cloud_account_reset_phone_password_et_confirm_password, "newpass1");
        f.click(R.id.cloud_account_reset_phone_password_btn_confirm);
        // A successful reset returns to the login screen, and the cloud now stores the encrypted
        // new password.
        f.untilOn(CloudAccountLoginActivity.class, 30000);
        assertEquals(Utils.encryptAccountPassword("13800138000", "newpass1"), cloud.accounts().get("13800138000"));

        // Logging in with the new password checks that the stored change works end to end.
        f.cloudLogIn("13800138000", "newpass1");
        assertTrue(f.texts().toString(), f.texts().contains("13800138000"));
    }
}
