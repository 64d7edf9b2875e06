/*
 * Tests the router list reached from the mesh home title and its search button, with and without a
 * router to find. With no seed file the search finds nothing and offers the new-node entry, whose
 * page shows the purchase address and opens it as a view intent. With the mesh seed the found
 * router is listed and that entry does not appear. searchRouters holds the shared navigation.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** No router to manage: the home title's router list, its search, then how to start a new node and where to buy one. */
@RunWith(RobolectricTestRunner.class)
public class AddNewNovaTest {

    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** Home title -> router list -> "+" (search the local network). */
    private void searchRouters() {
        f.click(R.id.id_title_line);
        assertEquals(MeshRoutersActivity.class, f.top().getClass());
        f.click(R.id.iv_bar_menu);
    }

    @Test
    public void nothingFoundOffersNewNodeWithBuyLink() {
        // A null seed file starts the app with no router answering the search.
        f = Flows.started((File) null, MeshMainActivity.class);
        searchRouters();
        // The search is given up to 40 s, and the Nova icon is expected once it ends with nothing
        // found.
        f.until(() -> f.top().findViewById(R.id.iv_nova_icon) != null, 40000);
        f.click(R.id.iv_nova_icon);
        assertEquals(AddNewNovaActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.mesh_add_buy_url)));
        f.view(R.id.tv_support).performClick();
        // peekNextStartedActivity returns the intent the click started without consuming it, so
        // the address can be checked without opening a browser.
        Intent buy = shadowOf(f.top()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("http://api1.cloud.vendor.example/app/purchase_link/nova/v1", buy.getDataString());
    }

    @Test
    public void routerFoundOnTheNetworkIsListedWithoutTheOffer() {
        f = Flows.meshHome();
        searchRouters();
        // The condition is never true, so this only lets 6 s of search time pass before the list
        // is read.
        f.until(() -> false, 6000);
        assertEquals(MeshRoutersActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains("StandIn-Mesh"));
        assertFalse(f.top().findViewById(R.id.iv_nova_icon) != null);
    }
}
