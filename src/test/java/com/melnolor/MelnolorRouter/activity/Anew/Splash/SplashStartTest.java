/*
 * Launches the app from SplashActivity in three network situations and checks which screen it
 * settles on. Each test points the Wi-Fi at this machine through AppHost, so the app finds
 * nothing, a classic router started from a seed file, or the mesh router that Flows.meshHome()
 * brings up. A router, when there is one, is kept in the field so that @After can stop it even
 * when an assertion fails.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import standin.host.AppHost;
import standin.router.StandInRouter;

/** The app starts from its launcher and opens the screen that fits what it finds. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private StandInRouter router;

    @After
    public void stopRouter() {
        if (router != null) {
            router.stop();
        }
    }

    @Test
    public void nothingToConnectToOpensNoConnectionScreen() {
        AppHost.pointWifiAtThisMachine();
        Activity top = new AppHost().launch(SplashActivity.class, 30000);
        assertEquals(MeshMainActivity.class, top.getClass());
        // With a default of 0, a missing extra fails here, so the screen must really have been
        // opened with the flag set to 1.
        assertEquals(1, top.getIntent().getIntExtra("isNoconnect", 0));
        assertTrue(AppHost.visibleTexts(top.getWindow().getDecorView()).contains("Connect manually"));
    }

    @Test
    public void classicRouterFoundOnWifiOpensMainScreenWithItsWifiName() {
        // The router is started before the app is launched, so it is already answering when the
        // splash screen looks for it.
        router = StandInRouter.start(new File("stubs/data/router-classic.json"));
        AppHost.pointWifiAtThisMachine();
        Activity top = new AppHost().launch(SplashActivity.class, 30000);
        assertEquals(MainActivity.class, top.getClass());
        List<String> texts = AppHost.visibleTexts(top.getWindow().getDecorView());
        // StandIn-2G is the 2.4G Wi-Fi name in the classic seed, and passing the text list as the
        // message shows what was on screen if the name is missing.
        assertTrue(texts.toString(), texts.contains("StandIn-2G"));
    }

    @Test
    public void meshRouterFoundOpensMeshHomeLoggedIn() {
        Flows flows = Flows.meshHome();
        router = flows.router;
        // the empty seed password logs in by itself; the app then keeps the router as its last one
        Activity top = flows.until(() -> "SMX3A0000001".equals(lastSn()), 30000);
        assertEquals("SMX3A0000001", lastSn());
        assertEquals(MeshMainActivity.class, top.getClass());
        assertFalse(flows.texts().contains("Connect manually"));
    }

    /**
     * Reads the serial the app saved as its last managed router; the mesh test polls this until it
     * equals the mesh seed's serial.
     */
    private static String lastSn() {
        return SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
    }
}
