/*
 * Two tips from the home screen. In the first, the router is stopped, so the offline tips appear.
 * A new router is then started from the mesh seed, and the test waits for home to come back with
 * no tap. In the second, the app starts on a classic router seeded as working in AP mode. That
 * screen shows the bridge tip and offers no login.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import standin.router.StandInRouter;

/** The home screen's tips for a router gone offline (then reconnecting by itself) or working as a bridge. */
@RunWith(RobolectricTestRunner.class)
public class ConnectErrTipsTest {
    /**
     * Holds the edited seed copy for the bridge test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void routerOffShowsOfflineTipsThenHomeComesBackByItself() {
        app = Flows.meshHome();
        // Stopping the router is what makes the app see it as offline.
        app.router.stop();
        app.untilShown("The Nova is offline", 60000);
        assertTrue(app.texts().toString(), app.texts().contains("The Nova is offline"));

        // powered on again: the tips page retries every 6 s, no tap needed
        app.router = StandInRouter.start(new File("stubs/data/router-mesh.json"));
        app.until(() -> !app.texts().contains("The Nova is offline"), 60000);
        assertFalse(app.texts().contains("The Nova is offline"));
        // "Living room" only appears once home has loaded the router's data again, not just once
        // the tip is gone.
        app.untilShown("Living room", 20000);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("StandIn-Mesh", "Living room")));
    }

    @Test
    public void routerInBridgeModeShowsTheBridgeTip() throws Exception {
        // Starts on a copy of the classic seed in the temporary folder, with the DEV_MODE_ROUTER
        // text swapped for DEV_MODE_AP, so the router reports AP mode.
        app = Flows.started(Flows.seedCopy("router-classic.json", dir.getRoot(), "DEV_MODE_ROUTER", "DEV_MODE_AP"),
                MainActivity.class);
        String tip = "The router is working in AP mode. Most settings are not available in this mode.";
        app.untilShown(tip, 30000);
        assertTrue(app.texts().toString(), app.texts().contains(tip));
        // In AP mode the login button is not offered.
        assertFalse(app.texts().contains("Log In"));
    }
}
