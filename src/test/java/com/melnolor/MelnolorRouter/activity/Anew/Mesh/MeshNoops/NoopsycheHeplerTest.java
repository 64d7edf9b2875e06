/*
 * Checks the device assistant screen from the mesh Settings tab. With coarse location granted,
 * tapping the helper button makes the router store, under 0x170a, a DeviceAssistant whose ip
 * equals this phone's Wi-Fi address from Utils.getWlanCurrentIp. After that the button is disabled
 * and the tip says the device is already accelerated.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device assistant speeds up this phone, from the mesh Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class NoopsycheHeplerTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void thisPhoneIsAccelerated() {
        app = Flows.meshHome();
        // The grant comes before the screen opens, so the screen starts with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(NoopsycheHeplerActivity.class, app.openSetting(R.id.noops_helper_layout).getClass());
        assertTrue(app.view(R.id.btn_helper).isEnabled());

        app.click(R.id.btn_helper);
        // The tip appears once the router has taken the request; the wait allows up to 8000 ms.
        app.untilShown("This device is already being accelerated.", 8000);
        assertEquals(Utils.getWlanCurrentIp(), ((Advance.DeviceAssistant) app.router.get(0x170a)).getIp());
        assertFalse(app.view(R.id.btn_helper).isEnabled());
        assertEquals("This device is already being accelerated.", ((TextView) app.view(R.id.tv_access_tip)).getText().toString());
    }
}
