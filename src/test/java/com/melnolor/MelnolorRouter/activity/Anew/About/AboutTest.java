/*
 * Opens About from the mesh home through the personal center and checks the version shown, then
 * runs the update check with StandInCloud running and with no cloud at all. The answer comes back
 * asynchronously, so each test waits for a toast and compares it with a string resource.
 */
package com.melnolor.MelnolorRouter.activity.Anew.About;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.StandInCloud;

/** About, the app version and the app update check against the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private StandInCloud cloud;
    private Flows f;

    /**
     * Either field can still be null if a test failed before setting it, or if the test never
     * starts a cloud.
     */
    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
        if (cloud != null) {
            cloud.stop();
        }
    }

    /** Home, menu (personal center), About. */
    private void openAbout() {
        f = Flows.meshHome();
        f.click(R.id.id_menu);
        assertEquals(AboutActivity.class, f.click(R.id.personal_center_about_layout).getClass());
        // The app's own version, which every test checks before doing anything else.
        assertEquals("1.0.1", ((TextView) f.view(R.id.about_tv_app_old_version)).getText().toString());
    }

    @Test
    public void versionShownAndUpdateCheckSaysUpToDate() {
        cloud = StandInCloud.start();
        openAbout();
        f.click(R.id.about_layout_app_version_update);
        f.until("answered", () -> Flows.lastToast() != null);
        assertEquals(f.top().getString(R.string.firmware_up_to_date), Flows.lastToast());
        // With the cloud reporting nothing newer, the new-version field shows the same version as
        // the current one.
        assertEquals("1.0.1", ((TextView) f.view(R.id.about_tv_app_new_version)).getText().toString());
    }

    @Test
    public void updateCheckWithoutCloudSaysLoadingFailed() {
        // No cloud is started in this test, so the check cannot get an answer and the app reports
        // a loading failure.
        openAbout();
        f.click(R.id.about_layout_app_version_update);
        f.until("answered", () -> Flows.lastToast() != null);
        assertEquals(f.top().getString(R.string.cloud_account_login_tip_loading_failure), Flows.lastToast());
    }
}
