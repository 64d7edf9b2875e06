/*
 * Checks classic-router login both ways. classicLoggedIn signs in with the seed's admin password,
 * while the wrong-password test starts from the classic seed on MainActivity and calls
 * loginClassic itself. Success is judged by the password kept in the "login" preferences under the
 * router's serial, and failure by that preference staying empty.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.RouterManageActivity;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;

/** Logging in to a classic router with its admin password. */
@RunWith(RobolectricTestRunner.class)
public class ClassicLoginTest {

    private Flows flows;

    @After
    public void stop() {
        if (flows != null) {
            flows.stop();
        }
    }

    @Test
    public void adminPasswordOpensTheRouter() {
        flows = Flows.classicLoggedIn();
        List<String> texts = AppHost.visibleTexts(flows.top().getWindow().getDecorView());
        // The screen texts are passed as the message, so a failure shows what was on screen
        // instead of the card.
        assertFalse(texts.toString(), texts.contains("New router found"));
        // The password entered is kept under the serial SMR9A0000001 in the "login" preferences.
        assertEquals(flows.router.password(), SharedPreferencesUtils.getSharedPrefrences("login", "SMR9A0000001"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        flows = Flows.started("router-classic.json", MainActivity.class);
        // admin124 differs from the seed's password, so the app stays on RouterManageActivity with
        // its error tip visible.
        Activity top = flows.loginClassic("admin124");
        assertEquals(RouterManageActivity.class, top.getClass());
        View tip = top.findViewById(R.id.tv_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(AppHost.visibleTexts(top.getWindow().getDecorView()).contains("Wrong password"));
        // An empty string means nothing was kept for this serial after the failed login.
        assertEquals("", SharedPreferencesUtils.getSharedPrefrences("login", "SMR9A0000001"));
    }
}
