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

import java.util.List;

/** H4: connection help for the WAN's errors, from the Devices tab's error bar. */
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

    /** The classic router with this WAN status: its error bar on the Devices tab opens the help, which lists its causes. */
    private List<String> helpFor(String wanStatus, int bar, int title) throws Exception {
        f = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(),
                "\"wan_status\": {\"sta\": 3, \"err\": 0}", "\"wan_status\": " + wanStatus), MainActivity.class);
        f.loginClassic("admin123");
        String tip = f.top().getString(bar);
        f.untilShown(tip, 30000);
        assertEquals(ConnectHelpActivity.class, f.clickText(tip).getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(title)));
        f.until("causes listed", () -> f.texts().size() > 2);
        return f.texts();
    }

    @Test
    public void noWanBarOpensItsCausesAndFixes() throws Exception {
        List<String> shown = helpFor("{\"sta\": 0, \"err\": 0}", R.string.connectdevices_errtip_nowan, R.string.connect_help_title_no_wan);
        assertTrue(shown.toString(), shown.contains(f.top().getResources().getStringArray(R.array.no_wan_cause)[0]));
    }

    /** Err 549: the provider refused the broadband (PPPoE) account. */
    @Test
    public void refusedBroadbandAccountHelpSpeaksOfThatAccount() throws Exception {
        List<String> shown = helpFor("{\"sta\": 1, \"err\": 549}", R.string.connectdevices_errtip_authfailed,
                R.string.connect_help_title_auth_failed);
        assertTrue(shown.toString(), shown.contains("The broadband (PPPoE) account or its password is wrong."));
    }

    /** Err 547: no answer from the provider's server. */
    @Test
    public void noAnswerHelpSpeaksOfTheProvidersServer() throws Exception {
        List<String> shown = helpFor("{\"sta\": 1, \"err\": 547}", R.string.connectdevices_errtip_serverresponse,
                R.string.connect_help_title_server_no_response);
        assertTrue(shown.toString(), shown.contains("The provider's server does not answer the router's broadband dial-up."));
    }
}
