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

/** H4: connection help for a router whose WAN cable is out, from the Devices tab's error bar. */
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

    @Test
    public void noWanBarOpensItsCausesAndFixes() throws Exception {
        f = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(),
                "\"wan_status\": {\"sta\": 3", "\"wan_status\": {\"sta\": 0"), MainActivity.class);
        f.loginClassic("admin123");
        String noWan = f.top().getString(R.string.connectdevices_errtip_nowan);
        f.untilShown(noWan, 30000);
        assertEquals(ConnectHelpActivity.class, f.clickText(noWan).getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.connect_help_title_no_wan)));
        String cause = f.top().getResources().getStringArray(R.array.no_wan_cause)[0];
        f.until("causes listed", () -> f.texts().contains(cause));
    }
}
