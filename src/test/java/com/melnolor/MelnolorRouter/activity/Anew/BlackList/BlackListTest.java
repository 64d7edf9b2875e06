/*
 * Logs in to the classic router, opens Blacklist from the toolbox, and waits until the seed's
 * blocked device is listed. It then unblocks either through the row's remove button or through
 * remove all. Both paths end in assertUnblocked, which checks the router's own records as well as
 * the screen: no blocked flags left on hosts, no black MACs, the empty layout shown, and the
 * delete-success toast.
 */
package com.melnolor.MelnolorRouter.activity.Anew.BlackList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classic router's blacklist (Toolbox, More, Blacklist): blocked devices, unblock one or all. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private void openBlackList() {
        f = Flows.classicLoggedIn();
        f.openTool("Blacklist");
        assertEquals(BlackListActivity.class, f.top().getClass());
        f.until("listing the blocked device", () -> f.texts().contains("blocked-phone"));
    }

    /**
     * Adds up getMacBlocked across the hosts the router holds under 0x0a00; assertUnblocked waits
     * for this total to reach 0.
     */
    private int blockedOnHostList() {
        int n = 0;
        for (UcMOlHost.ol_host h : ((UcMOlHost.ol_host_info) f.router.get(0x0a00)).getHostList()) {
            n += h.getMacBlocked();
        }
        return n;
    }

    private void assertUnblocked() {
        f.until("unblocked", () -> blockedOnHostList() == 0);
        UcMRubNet.access_users black = (UcMRubNet.access_users) f.router.get(0x0905);
        // A missing record under 0x0905 counts as zero black MACs.
        assertEquals(0, black == null ? 0 : black.getBlackMacCount());
        // Waited for because the list refreshes only after the router has answered the removal.
        f.until("showing the empty list", () -> f.top().findViewById(R.id.black_list_layout_empty).isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete_success), Flows.lastToast());
    }

    @Test
    public void unblockOneDevice() {
        openBlackList();
        assertTrue(f.texts().contains("02:00:00:00:0a:09"));
        // shown rather than view, because every row carries this id; it taps the first visible
        // one. performClick does not run the app, so the waits in assertUnblocked drive the
        // request.
        f.shown(R.id.dev_black_item_remove).performClick();
        assertUnblocked();
    }

    @Test
    public void unblockAll() {
        openBlackList();
        f.click(R.id.black_list_btn_remove_all);
        assertUnblocked();
    }
}
