package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.cloud.StandInCloud;

/** The owner of the mesh network shares it with another cloud account, then takes it back. */
@RunWith(RobolectricTestRunner.class)
public class ShareAccountsTest {

    /**
     * OWNER logs into the app, FRIEND is the account shared with, and MESH is the id under which
     * the cloud keeps the shares.
     */
    private static final String OWNER = "owner@example.com";
    private static final String FRIEND = "friend@example.com";
    private static final String MESH = "mesh-standin-01";
    private StandInCloud cloud;
    private Flows f;

    /**
     * Both accounts store their passwords in the form made by Utils.encryptAccountPassword, and
     * the router is bound to OWNER under MESH.
     */
    @Before
    public void startCloud() {
        cloud = StandInCloud.start();
        cloud.addAccount(OWNER, Utils.encryptAccountPassword(OWNER, "secret12"));
        cloud.addAccount(FRIEND, Utils.encryptAccountPassword(FRIEND, "secret34"));
        cloud.bindRouter(OWNER, "SMX3A0000001", "MX-3", MESH);
    }

    @After
    public void stopAll() {
        if (f != null) {
            f.stop();
        }
        cloud.stop();
    }

    /**
     * Clicks btn_add when it is shown and mesh_shareaccounts_add_btn otherwise, then waits for the
     * dialog before typing.
     */
    private void addAccount(String account) {
        f.click(f.view(R.id.btn_add).isShown() ? R.id.btn_add : R.id.mesh_shareaccounts_add_btn);
        f.until("add dialog shown", () -> f.texts().contains("Add shared account"));
        f.type(R.id.et_dialog_add_share_account, account);
        f.click(R.id.id_dialogplus_ok);
    }

    @Test
    public void meshSharedWithAnAccountThenRemoved() {
        f = Flows.meshHomeCloudLoggedIn(OWNER, "secret12");

        assertEquals(ShareAccountsActivity.class, f.openSetting(R.id.account_share_layout).getClass());
        // The empty-list wrapper shows once the cloud's answer arrives, which marks the screen as
        // loaded.
        f.until("empty list shown", () -> f.view(R.id.mesh_share_accounts_wrap).isShown());
        addAccount("nobody@example.com");
        // The refusal arrives only after the cloud answers, so the test waits for any toast before
        // comparing its text.
        f.until("refusal shown", () -> Flows.lastToast() != null);
        assertEquals(f.top().getString(R.string.mesh_toast_err_account_no_exist), Flows.lastToast());
        // The refused account leaves the cloud's share list empty.
        assertTrue(cloud.sharedAccounts(MESH).isEmpty());

        addAccount(FRIEND);
        f.until("friend listed", () -> f.texts().contains(FRIEND));
        // The cloud now holds exactly one share, FRIEND, and the toast confirms success.
        assertEquals(Collections.singletonList(FRIEND), cloud.sharedAccounts(MESH));
        assertEquals(f.top().getString(R.string.mesh_toast_shareaccounts_add_success), Flows.lastToast());

        // Reopening shows the list read back from the cloud.
        f.top().finish();
        f.openSetting(R.id.account_share_layout);
        f.until("friend listed again", () -> f.texts().contains(FRIEND));
        f.clickText("Remove");
        // After Remove the empty wrapper shows again and the cloud holds no shares.
        f.until("list empty", () -> f.view(R.id.mesh_share_accounts_wrap).isShown());
        assertTrue(cloud.sharedAccounts(MESH).isEmpty());
    }
}
