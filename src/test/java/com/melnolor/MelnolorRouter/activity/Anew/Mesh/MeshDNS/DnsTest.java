/*
 * Checks the DNS screen opened from the mesh Settings tab against the WAN config the router stores
 * under 0x1202. Each test starts on the mesh home through Flows, opens the screen with open(),
 * acts on views by id, then reads saved(), the DNS part of the first WAN port's DHCP settings. One
 * test saves manual servers and reopens the screen to see them read back; the other checks refused
 * input that leaves DNS automatic.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Automatic or manual DNS, from the mesh Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class DnsTest {
    private Flows app;

    @After
    public void stop() {
        // app stays null when a test fails before starting the app, so stop skips it.
        if (app != null) {
            app.stop();
        }
    }

    private void open() {
        assertEquals(DnsActivity.class, app.openSetting(R.id.dns_layout).getClass());
    }

    private Wan.WanDnsCfg saved() {
        return ((Wan.WanCfg) app.router.get(0x1202)).getWan(0).getDhcp().getDns();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void manualDnsSavedThenShownAgain() {
        app = Flows.meshHome();
        open();
        // Waits up to 8000 ms, because the automatic server appears only once the screen has read
        // the router.
        app.untilShown("198.51.100.53", 8000);
        assertTrue(((RadioButton) app.view(R.id.mesh_dns_auto_icon)).isChecked());
        assertEquals("198.51.100.53", text(R.id.mesh_auto_dns1));

        app.click(R.id.manual_layout);
        app.type(R.id.mesh_manual_dns1, "1.1.1.1");
        app.type(R.id.mesh_manual_dns2, "8.8.8.8");
        app.click(R.id.tv_save);
        assertFalse(saved().getAutomic());
        assertEquals("1.1.1.1", saved().getDns1());
        assertEquals("8.8.8.8", saved().getDns2());

        // Finishing and reopening makes the screen load DNS afresh, so the checks below show that
        // the saved values come back.
        app.top().finish();
        open();
        app.untilShown("1.1.1.1", 8000);
        assertTrue(((RadioButton) app.view(R.id.mesh_dns_manual_icon)).isChecked());
        assertEquals("1.1.1.1", text(R.id.mesh_manual_dns1));
        assertEquals("8.8.8.8", text(R.id.mesh_manual_dns2));
    }

    @Test
    public void invalidOrRepeatedManualDnsIsRefused() {
        app = Flows.meshHome();
        open();
        app.click(R.id.manual_layout);
        app.type(R.id.mesh_manual_dns1, "");
        assertFalse(app.view(R.id.tv_save).isEnabled());

        // 300 is outside an octet's 0 to 255 range, so saving shows a toast instead of writing.
        app.type(R.id.mesh_manual_dns1, "1.1.1.300");
        app.click(R.id.tv_save);
        assertEquals("Invalid primary DNS.", Flows.lastToast());
        app.type(R.id.mesh_manual_dns1, "1.1.1.1");
        app.type(R.id.mesh_manual_dns2, "1.1.1.1");
        app.click(R.id.tv_save);
        assertEquals("The primary and secondary DNS cannot be the same.", Flows.lastToast());
        // Neither refused save reached the router, which still holds automatic DNS.
        assertTrue(saved().getAutomic());
    }
}
