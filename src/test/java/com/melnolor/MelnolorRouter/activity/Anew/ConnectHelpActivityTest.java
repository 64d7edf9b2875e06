package com.melnolor.MelnolorRouter.activity.Anew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connection help for the WAN's errors, from the Devices tab's error bar. */
@RunWith(RobolectricTestRunner.class)
public class ConnectHelpActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** The classic router with this WAN status: its error bar on the Devices tab opens the help with this title, which lists this cause. */
    private void helpShows(String wanStatus, int bar, int title, String cause) throws Exception {
        // The healthy status (sta 3, err 0) in the seed is swapped for the given one. The search
        // text must match the seed file exactly as written, spaces included.
        f = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(),
                "\"wan_status\": {\"sta\": 3, \"err\": 0}", "\"wan_status\": " + wanStatus), MainActivity.class);
        // The Devices tab and its error bar come only after the log-in.
        f.loginClassic("admin123");
        String tip = f.top().getString(bar);
        f.untilShown(tip, 30000);
        assertEquals(ConnectHelpActivity.class, f.clickText(tip).getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(title)));
        // The causes may appear after the title, so they are awaited.
        f.until("causes listed", () -> f.texts().contains(cause));
    }

    @Test
    public void noWanBarOpensItsCausesAndFixes() throws Exception {
        // sta 0 with err 0 gives the no-WAN bar.
        helpShows("{\"sta\": 0, \"err\": 0}", R.string.connectdevices_errtip_nowan, R.string.connect_help_title_no_wan,
                "The WAN cable is not connected.");
    }

    /** Err 549: the provider refused the broadband (PPPoE) account. */
    @Test
    public void refusedBroadbandAccountHelpSpeaksOfThatAccount() throws Exception {
        helpShows("{\"sta\": 1, \"err\": 549}", R.string.connectdevices_errtip_authfailed, R.string.connect_help_title_auth_failed,
                "The broadband (PPPoE) account or its password is wrong.");
    }

    /** Err 547: no answer from the provider's server. */
    @Test
    public void noAnswerHelpSpeaksOfTheProvidersServer() throws Exception {
        helpShows("{\"sta\": 1, \"err\": 547}", R.string.connectdevices_errtip_serverresponse,
                R.string.connect_help_title_server_no_response, "The provider's server does not answer the router's broadband dial-up.");
    }
}
