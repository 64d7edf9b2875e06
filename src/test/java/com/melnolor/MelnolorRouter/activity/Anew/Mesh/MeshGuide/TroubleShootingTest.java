/*
 * Opens the mesh home on a seed changed to PPPoE with account u1 and a WAN diag of DISCONNECT with
 * AUTH_ERROR. It waits for the trouble banner to show the authentication failure, then taps the
 * banner and checks that TroubleShootingActivity lists the title and its cause. Text is read with
 * AppHost.visibleTexts, first under the banner view and then over the whole window.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;

/** The home screen's trouble banner opens the help for a refused PPPoE account. */
@RunWith(RobolectricTestRunner.class)
public class TroubleShootingTest {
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
    public void pppoeAuthFailureExplained() throws Exception {
        // Each pair of strings is swapped in the copied seed: DHCP mode 0 becomes PPPoE mode 2,
        // and a connected diag becomes a refused login.
        app = Flows.started(Flows.seedCopy("router-mesh.json", dir.getRoot(),
                "\"mode\": 0, \"dhcp\": {\"dns\"", "\"mode\": 2, \"adsl\": {\"uname\": \"u1\", \"passwd\": \"p1\", \"dns\"",
                "{\"status\": \"CONNECTED\", \"errcode\": \"SUCCESS\"}", "{\"status\": \"DISCONNECT\", \"errcode\": \"AUTH_ERROR\"}"),
                MeshMainActivity.class);
        app.untilShown("Broadband authentication failed", 8000);
        // Reading only under the banner view shows that the message sits in the banner itself, not
        // elsewhere on the screen.
        assertTrue(AppHost.visibleTexts(app.view(R.id.mesh_page_trouble_layout)).contains("Broadband authentication failed"));

        assertEquals(TroubleShootingActivity.class, app.click(R.id.mesh_page_trouble_layout).getClass());
        List<String> texts = AppHost.visibleTexts(app.top().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Broadband authentication failed"));
        assertTrue(texts.contains("The broadband account or password is incorrect."));
    }
}
