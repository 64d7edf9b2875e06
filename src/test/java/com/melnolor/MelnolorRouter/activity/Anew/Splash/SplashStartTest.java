package com.melnolor.MelnolorRouter.activity.Anew.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import standin.host.AppHost;
import standin.router.StandInRouter;

/** S1: the app starts from its launcher and opens the screen that fits what it finds. */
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
        assertEquals(1, top.getIntent().getIntExtra("isNoconnect", 0));
        assertTrue(AppHost.visibleTexts(top.getWindow().getDecorView()).contains("Connect manually"));
    }

    @Test
    public void classicRouterFoundOnWifiOpensMainScreenWithItsWifiName() {
        router = StandInRouter.start(new File("stubs/data/router-classic.json"));
        AppHost.pointWifiAtThisMachine();
        Activity top = new AppHost().launch(SplashActivity.class, 30000);
        assertEquals(MainActivity.class, top.getClass());
        List<String> texts = AppHost.visibleTexts(top.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("StandIn-2G"));
    }
}
