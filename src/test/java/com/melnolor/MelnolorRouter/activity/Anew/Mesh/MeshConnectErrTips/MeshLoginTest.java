package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mesh router with a guest password is opened with the code from a node's label (model;serial). */
@RunWith(RobolectricTestRunner.class)
public class MeshLoginTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Null when a test fails before enterLabelCode starts the app, which is why stop() checks it.
     */
    private Flows flows;

    @After
    public void stop() {
        if (flows != null) {
            flows.stop();
        }
    }

    /**
     * The "new router found" card of a router that wants the label's code; its OK opens the scanner's manual input.
     * The app takes the text after the label's last ';' (the serial) as the password and keeps it under the serial.
     */
    private void enterLabelCode(String code) throws Exception {
        // The seed's empty password becomes the node's serial, so the router refuses the login
        // until the label's code is entered.
        flows = Flows.started(Flows.seedCopy("router-mesh.json", dir.getRoot(),
                "\"password\": \"\"", "\"password\": \"SMX3A0000001\", \"login_sta\": 3"), MeshMainActivity.class);
        flows.untilShown("New router found", 30000);
        assertEquals(CaptureActivity.class, flows.click(R.id.id_dialogplus_ok).getClass());
        assertEquals(ManualInputActivity.class, flows.click(R.id.capture_manual_input).getClass());
        flows.type(R.id.manual_input_et, code);
        flows.click(R.id.manual_input_btn);
    }

    @Test
    public void labelCodeOpensTheMeshRouter() throws Exception {
        enterLabelCode("MX-3;SMX3A0000001");
        // The app keeps the password under a key equal to the serial; this waits up to 20 s for it
        // to appear.
        flows.until(() -> "SMX3A0000001".equals(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,
                "SMX3A0000001")), 20000);
        assertEquals("SMX3A0000001", SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, "SMX3A0000001"));
        flows.until("the home shown", () -> !flows.texts().contains("New router found"));
        // back on the home screen the app logs in again with what it kept: the card must not come back
        flows.host.settle(3000);
        assertFalse(flows.texts().toString(), flows.texts().contains("New router found"));
        assertEquals(MeshMainActivity.class, flows.top().getClass());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // The serial after ';' ends in 9 and differs from the router's password, so the login
        // fails and the card returns.
        enterLabelCode("MX-3;SMX3A0000009");
        flows.untilShown("New router found", 20000);
        assertEquals("Login failed.", Flows.lastToast());
        // The wrong code must not be kept under the router's serial.
        assertEquals("", SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, "SMX3A0000001"));
    }
}
