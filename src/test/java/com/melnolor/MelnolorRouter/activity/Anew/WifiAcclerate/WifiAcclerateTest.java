/*
 * Checks the Wi-Fi Acceleration tool on a classic router whose 2.4G channel starts busy.
 * Flows.seedCopy writes a copy of the classic seed into the rule's temporary folder with
 * chan_2g_sta changed from 1 to 80, and the router starts from that copy on MainActivity and is
 * logged in with admin123. After the button is pressed, the test waits for the router's 0x0505
 * record to return to channel 1 and then for the screen to show the good state.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic router's 2.4G channel checked (0x0505), found busy and optimised (0x0504). */
@RunWith(RobolectricTestRunner.class)
public class WifiAcclerateTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the edited seed is
     * a throwaway copy.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private String state() {
        return ((TextView) f.view(R.id.id_wifi_acclerate_state)).getText().toString();
    }

    @Test
    public void busyChannelOptimisedThenCheckedGood() throws Exception {
        f = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(), "\"chan_2g_sta\": 1", "\"chan_2g_sta\": 80"),
                MainActivity.class);
        f.loginClassic("admin123");
        assertEquals(WifiAcclerateActivity.class, f.openTool("Wi-Fi Acceleration").getClass());
        String busy = f.top().getString(R.string.wifiacc_state_busy);
        f.until("busy shown", () -> busy.equals(state()) && f.view(R.id.id_wifi_acclerate_btn).isEnabled());

        f.click(R.id.id_wifi_acclerate_btn);
        f.until("channel moved", () -> ((UcMWifi.proto_wifi_channel) f.router.get(0x0505)).getChan2GSta() == 1);
        String good = f.top().getString(R.string.wifiacc_state_good);
        f.until("good shown after the re-check", () -> good.equals(state()));
    }
}
