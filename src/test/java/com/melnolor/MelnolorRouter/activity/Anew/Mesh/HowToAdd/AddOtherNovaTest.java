/*
 * Walks the how-to-add pages that follow the quick-setup guide, from AddOtherNovaActivity through
 * the place, plug-in and light pages to the mesh home. meshGuideDone runs the guide with a network
 * named Home-Mesh under the temporary folder. Each click is checked by the class of the activity
 * left on top. With no product known, the light page must explain the blue and magenta lights and
 * hide the green one.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** After the quick-setup guide, the how-to-add pages (place, plug in, check the light) lead home. */
@RunWith(RobolectricTestRunner.class)
public class AddOtherNovaTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so each guide run
     * starts from empty storage.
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
    public void howToAddPagesEndOnTheHomeScreen() throws Exception {
        app = Flows.meshGuideDone(dir.getRoot(), "Home-Mesh", "homepass1");

        // back is refused here: the guide is over
        app.top().onBackPressed();
        // Pressing back only shows the collection_back_dialog_content toast and leaves this page
        // on top.
        assertEquals(app.top().getString(R.string.collection_back_dialog_content), Flows.lastToast());
        assertEquals(AddOtherNovaActivity.class, app.top().getClass());

        assertEquals(PlaceOtherNovaActivity.class, app.click(R.id.btn_add_nova_next).getClass());
        assertEquals(PlugInOtherNovaActivity.class, app.click(R.id.btn_place_nova_next).getClass());
        assertEquals(DetemineByLightActivity.class, app.click(R.id.btn_plug_nova_next).getClass());
        // no product known: the Nova's blue and magenta lights are explained
        assertTrue(app.view(R.id.light_blue_layout).isShown());
        assertTrue(app.view(R.id.light_magenta_layout).isShown());
        // The green light's layout stays hidden when no product is known.
        assertFalse(app.view(R.id.light_green_layout).isShown());

        assertEquals(MeshMainActivity.class, app.click(R.id.mine_by_light_next).getClass());
        // Waits up to 30 s for the home screen to show the new network's name.
        app.untilShown("Home-Mesh", 30000);
        assertTrue(app.texts().toString(), app.texts().contains("Home-Mesh"));
    }
}
