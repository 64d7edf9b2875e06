/*
 * Runs the phone-number sign-up with an SMS code against a StandInCloud started and stopped around
 * the test. The zh-rCN qualifier gives the locale in which the form offers the phone fields. The
 * test asks for a code and waits until the cloud has one for the number and the app has said so.
 * It then shows that a wrong code makes no account, and that the right code signs up and lands on
 * the personal center.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.StandInCloud;

/** Sign up by phone number and SMS code (the phone form is the one shown in Chinese). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CloudAccountRegisterPhoneTest {
    /**
     * Used both as the number typed in and as the key the cloud files codes and accounts under.
     */
    private static final String PHONE = "13800138000";
    private StandInCloud cloud;
    private Flows f;

    @Before
    public void startCloud() {
        cloud = StandInCloud.start();
    }

    @After
    public void stopAll() {
        if (f != null) {
            f.stop();
        }
        cloud.stop();
    }

    @Test
    public void signUpWithTheSmsCode() {
        f = Flows.meshHome();
        f.click(R.id.id_menu);
        // click returns the activity now on top, so the assert checks that the register button
        // opened the sign-up form.
        assertEquals(CloudAccountRegisterActivity.class, f.click(R.id.personal_center_btn_cloud_register).getClass());
        f.type(R.id.cloud_account_register_et_mobile, PHONE);
        f.click(R.id.cloud_account_register_btn_send_code);
        // The cloud records the code it sent, so the test can read the right one instead of
        // receiving an SMS.
        f.until("code sent", () -> cloud.lastCode(PHONE) != null);
        f.until("told", () -> f.top().getString(R.string.cloud_account_tip_verif_code_send, PHONE).equals(Flows.lastToast()));

        f.type(R.id.cloud_account_register_et_password, "secret12");
        // Picks a six-digit code that is sure to differ from the one sent: "111111" if the real
        // code is "000000", otherwise "000000".
        f.type(R.id.cloud_account_register_et_va_code, "000000".equals(cloud.lastCode(PHONE)) ? "111111" : "000000");
        f.click(R.id.cloud_account_register_btn_sign);
        String mismatch = f.top().getString(R.string.va_code_mismatch);
        f.until("wrong code refused", () -> mismatch.equals(Flows.lastToast()));
        // A refused code must leave the cloud with no account at all.
        assertTrue(cloud.accounts().isEmpty());

        f.type(R.id.cloud_account_register_et_va_code, cloud.lastCode(PHONE));
        f.click(R.id.cloud_account_register_btn_sign);
        f.untilOn(PersonalCenterActivity.class, 40000);
        // The phone number is the account key, and the password is stored as
        // Utils.encryptAccountPassword(PHONE, "secret12").
        assertEquals(Utils.encryptAccountPassword(PHONE, "secret12"), cloud.accounts().get(PHONE));
    }
}
