/*
 * Tests the mesh router's connected-device list, opened from the device count on the home screen,
 * and its blocked-device list. openDevices starts the mesh flow, opens the list and waits for the
 * laptop entry. The first test then checks names, remarks, rates and the count line, and triggers
 * a refresh. The second test removes the only blocked device and checks the router's filter list
 * under 0x1500.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSDevBlackNames.DevBlackNamesActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.util.NewUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The mesh router's connected devices (from the home screen's device count) and its blocked devices. */
@RunWith(RobolectricTestRunner.class)
public class MSConnectDevicesTest {

    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private void openDevices() {
        f = Flows.meshHome();
        f.click(R.id.show_connect_dev_layout);
        assertEquals(MSConnectDevicesActivity.class, f.top().getClass());
        f.until("listing the devices", () -> f.texts().contains("laptop"));
    }

    @Test
    public void listsDevicesWithRemarksAndRatesAndRefreshes() {
        openDevices();
        // Waited for on its own, since the remark name need not be shown yet when laptop first is.
        f.until("naming the remarked device", () -> f.texts().contains("Kitchen tablet"));
        List<String> texts = f.texts();
        assertTrue(texts.toString(), texts.contains("kid-tablet"));
        // The expected rate text is built with the app's own NewUtils.formatSpeedKB_To_Mb, so the
        // check follows whatever format it produces for 240.
        assertTrue(texts.toString(), texts.contains(NewUtils.formatSpeedKB_To_Mb(240)));
        assertTrue(texts.toString(), texts.contains("Online: 3 / Total: 3"));

        ((MSConnectDevicesActivity) f.top()).onRefresh();
        // The refresh is over once the SwipeRefreshLayout stops reporting isRefreshing, and the
        // remark must still be listed after it.
        f.until("done refreshing", () -> !((android.support.v4.widget.SwipeRefreshLayout) f.view(R.id.dev_refresh)).isRefreshing());
        assertTrue(f.texts().contains("Kitchen tablet"));
    }

    @Test
    public void unblockADevice() {
        openDevices();
        f.click(R.id.dev_black_name);
        assertEquals(DevBlackNamesActivity.class, f.top().getClass());
        f.until("listing the blocked device", () -> f.texts().contains("blocked-phone"));
        f.shown(R.id.dev_black_item_remove).performClick();
        // Removing the one blocked device leaves the router with no filter rules.
        f.until("unblocked", () -> ((Macfilter.mf_lists) f.router.get(0x1500)).getRulesCount() == 0);
        // Read from resources rather than written out, so it matches the string the screen itself
        // uses.
        String empty = RuntimeEnvironment.getApplication().getString(R.string.m_blacklist_empty);
        f.until("showing the empty list", () -> f.texts().contains(empty));
    }
}
