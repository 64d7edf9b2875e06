/*
 * Drives the e-mail sign-up from the personal center against a StandInCloud that each test starts
 * and stops. The happy path goes through sign-up, the screen saying a mail was sent, login, and
 * back to home. There it waits for the cloud to hold a router bound to the new account, then opens
 * the router list. The second test checks two refusals: a malformed address is stopped in the app,
 * and a taken address is refused by the cloud. It then follows the privacy link. Both tests reach
 * the form through openSignUp, which sets the field that stopAll tears down.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ADActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.StandInCloud;

/** Sign up by e-mail from the personal center; the new account gets the router it is on. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountRegisterMailTest {

    /**
     * Started fresh for every test, so the accounts and routers it reports hold only what that
     * test created or seeded.
     */
    private StandInCloud cloud;
    /**
     * Stays null until openSignUp runs, so stopAll has to check it before stopping.
     */
    private Flows f;

    @Before
    public void startCloud() {
        cloud = StandInCloud.start();
    }

    @After
    public void stopAll() {
        // A test that fails before openSignUp leaves f null; the check keeps stopAll from failing
        // on it and still lets it stop the cloud.
        if (f != null) {
            f.stop();
        }
        cloud.stop();
    }

    /**
     * Menu on the mesh home opens the personal center, and its register button opens the sign-up
     * form; the assert makes sure later typing goes into that form.
     */
    private void openSignUp() {
        f = Flows.meshHome();
        f.click(R.id.id_menu);
        f.click(R.id.personal_center_btn_cloud_register);
        assertEquals(CloudAccountRegisterActivity.class, f.top().getClass());
    }

    @Test
    public void signUpByEmailThenLogInBindsTheRouterShownInTheRouterList() {
        openSignUp();
        // typed with a trailing space: the next screen gets the address that was signed up
        f.type(R.id.cloud_account_register_et_email, "New.User@example.com ");
        f.type(R.id.cloud_account_register_et_email_password, "secret12");
        f.click(R.id.cloud_account_register_btn_email_sign);
        // Sign-up talks to the cloud, so the test polls up to 30 s for the next screen instead of
        // expecting it at once.
        f.untilOn(RecoverPasswordActivity.class, 30000);
        assertTrue(f.texts().toString(),
                f.texts().contains(f.top().getString(R.string.recoverpwd_tip, "new.user@example.com")));
        assertTrue(f.texts().toString(), String.join(" ", f.texts()).contains("new.user@example.com"));
        // The cloud keys the account by that same normalised address and stores
        // Utils.encryptAccountPassword of address and password, not the typed password.
        assertEquals(Utils.encryptAccountPassword("new.user@example.com", "secret12"),
                cloud.accounts().get("new.user@example.com"));

        f.click(R.id.recover_password_btn_login);
        f.untilOn(PersonalCenterActivity.class, 40000);
        assertTrue(f.texts().toString(), f.texts().contains("new.user@example.com"));

        // Back on the home screen the app logs in to the router again and binds it to the account.
        f.click(R.id.btn_back);
        // Binding happens in the background after going home, so this polls the cloud for up to 90
        // s for the account's router list to stop being empty.
        f.until(() -> !cloud.routers("new.user@example.com").isEmpty(), 90000);
        // The router holds the account too, not only the cloud.
        assertEquals("new.user@example.com", f.router.cloudAccount());
        StandInCloud.Router bound = cloud.routers("new.user@example.com").get(0);
        // The serial and mesh name come from the router's seed data, which shows the router that
        // got bound is the one the app is on.
        assertEquals("SMX3A0000001", bound.sn);
        assertEquals("mesh-standin-01", bound.mesh);

        assertEquals(MeshMainActivity.class, f.top().getClass());
        f.click(R.id.id_title_line);
        // Tapping the title line opens the router list; the list is ready once the model name
        // "MX-3" appears.
        f.untilShown("MX-3", 30000);
        assertEquals(MeshRoutersActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains("Routers (1)") && f.texts().contains("Online"));
    }

    @Test
    public void signUpRefusesABadOrTakenAddressAndShowsThePrivacyPage() {
        // Seeded with a different password so the test can check that a refused sign-up leaves the
        // existing account unchanged.
        cloud.addAccount("taken@example.com", Utils.encryptAccountPassword("taken@example.com", "other123"));
        openSignUp();
        f.type(R.id.cloud_account_register_et_email, "not-an-address");
        f.type(R.id.cloud_account_register_et_email_password, "secret12");
        f.click(R.id.cloud_account_register_btn_email_sign);
        // A malformed address is refused in the app, so the toast is already there and needs no
        // wait.
        assertEquals(f.top().getString(R.string.cloud_account_tip_email_invalid), Flows.lastToast());

        f.type(R.id.cloud_account_register_et_email, "taken@example.com");
        f.click(R.id.cloud_account_register_btn_email_sign);
        // A taken address is only refused after the cloud answers, so this polls for the
        // user_exist toast.
        f.until(() -> f.top().getString(R.string.user_exist).equals(Flows.lastToast()), 30000);
        assertEquals(f.top().getString(R.string.user_exist), Flows.lastToast());
        assertEquals(CloudAccountRegisterActivity.class, f.top().getClass());
        assertEquals(Utils.encryptAccountPassword("taken@example.com", "other123"), cloud.accounts().get("taken@example.com"));

        // The privacy link opens the bundled page in the app's WebView screen.
        f.click(R.id.cloud_account_register_tv_login);
        Activity ad = f.top();
        assertEquals(ADActivity.class, ad.getClass());
        // The Robolectric shadow records the last URL the WebView loaded, which shows the page
        // came from the app's assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) f.view(R.id.web_ad)).getLastLoadedUrl());
    }
}
