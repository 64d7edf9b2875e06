package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ADActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.cloud.StandInCloud;

/** Logged into the cloud, the home title lists my routers (cloud-bound and found here); tapping another switches to it; the cloud's new-product banner. */
@RunWith(RobolectricTestRunner.class)
public class MeshRoutersTest {
    private static final String OWNER = "owner@example.com";
    private StandInCloud cloud;
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
        if (cloud != null) {
            cloud.stop();
        }
    }

    @Test
    public void listsCloudAndLocalRoutersAndSwitches() {
        cloud = StandInCloud.start();
        // The account is registered with the password in the form the app sends, so the login
        // below matches.
        cloud.addAccount(OWNER, Utils.encryptAccountPassword(OWNER, "secret12"));
        // A second router, bound to the account and offline, is the one switched to below.
        cloud.bindRouter(OWNER, "SMX3B0000002", "NOVA-MW6", "mesh-cottage-02").online = false;
        app = Flows.meshHomeCloudLoggedIn(OWNER, "secret12");
        // logged in, the app binds the router at hand to the account
        app.until("router bound", () -> cloud.routers(OWNER).size() == 2);
        // Logging in binds the router at hand, and it is listed after the pre-bound NOVA-MW6.
        assertEquals("SMX3A0000001", cloud.routers(OWNER).get(1).sn);

        assertEquals(MeshRoutersActivity.class, app.click(R.id.id_title_line).getClass());
        // the router found here is also the cloud's MX-3 (same serial): listed once
        app.until("both routers listed", () -> app.texts().contains("NOVA-MW6"));
        // Exact order: count heading, then each status header followed by its routers.
        assertEquals(Arrays.asList("Routers (2)", "Online", "MX-3", "Offline", "NOVA-MW6"), app.texts());
        // the cloud's new-product banner shows above the list and opens the product's page
        app.until("banner shown", () -> app.view(R.id.ad_layout).isShown());
        assertEquals(ADActivity.class, app.click(R.id.view_click).getClass());
        assertEquals("http://api.cloud.example/ad/new_product.html", shadowOf((WebView) app.view(R.id.web_ad)).getLastLoadedUrl());
        app.top().onBackPressed();
        // Back from the banner page must return to the router list.
        assertEquals(MeshRoutersActivity.class, app.host.settle(8000).getClass());

        // Choosing the offline router makes the home show it in place of the local mesh.
        app.clickText("NOVA-MW6");
        assertEquals(MeshMainActivity.class, app.untilOn(MeshMainActivity.class, 20000).getClass());
        app.untilShown("The Nova is offline", 40000);
        assertTrue(app.texts().toString(), app.texts().contains("The Nova is offline"));
        // The local network's Wi-Fi name must be gone, so the home does not mix both routers.
        assertFalse(app.texts().contains("StandIn-Mesh"));
    }
}
