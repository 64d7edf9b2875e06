/*
 * Drives the classic router's Internet Settings screen. staticWith logs in, opens the tool, waits
 * for the seed's DHCP WAN to be read and fills in the static fields. Each test then presses save
 * and checks the router's WAN record under 0x0601. The field f holds the running flow, and stop
 * releases it after every test, including one that failed before f was set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.InternetSettings;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic router's internet settings: the WAN moved from DHCP to a static address. */
@RunWith(RobolectricTestRunner.class)
public class InternetSettingsTest {
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    private UcMWan.proto_wan_basic_detail wan() {
        // Called afresh at each check, so the waits below see the router's WAN record as it
        // changes.
        return ((UcMWan.proto_wan_basic_info) f.router.get(0x0601)).getWan(0);
    }

    /** Internet Settings with the seed's DHCP WAN read, Static IP chosen and filled in with this IP. */
    private void staticWith(String ip) {
        f = Flows.classicLoggedIn();
        assertEquals(InternetSettingsActivity.class, f.openTool("Internet Settings").getClass());
        // Waits until the save button is enabled and "Connected" shows, so the fields are filled
        // only after the seed's DHCP WAN has been read.
        f.until("WAN read", () -> f.view(R.id.tv_save).isEnabled() && f.texts().contains("Connected"));
        f.click(R.id.internet_settings_wan1_btn_static);
        f.type(R.id.internet_settings_wan1_et_static_ip, ip);
        f.type(R.id.internet_settings_wan1_edit_static_mask, "255.255.255.0");
        f.type(R.id.internet_settings_wan1_edit_static_gateway, "203.0.113.1");
        f.type(R.id.internet_settings_wan1_edit_static_dns1, "203.0.113.53");
        // DNS2 is left empty, and neither test checks it.
        f.type(R.id.internet_settings_wan1_edit_static_dns2, "");
    }

    @Test
    public void staticAddressSaved() {
        staticWith("203.0.113.20");
        f.click(R.id.tv_save);
        // The save reaches the router after the click, so the test waits for the type to turn
        // STATIC before reading the other fields.
        f.until("static saved", () -> wan().getType() == UcMWan.NETWORKTYPE.STATIC);
        assertEquals("203.0.113.20", wan().getNetaddrInfo().getIpAddr());
        assertEquals("255.255.255.0", wan().getNetaddrInfo().getNetmask());
        assertEquals("203.0.113.1", wan().getNetaddrInfo().getGateway());
        assertEquals("203.0.113.53", wan().getNetaddrInfo().getPrimaryDns());
        assertEquals(1, wan().getInterface());
        assertEquals(MainActivity.class, f.untilOn(MainActivity.class, 10000).getClass());
        assertEquals("Saved.", Flows.lastToast());
    }

    @Test
    public void badStaticAddressRefused() {
        // 300 is above 255, the largest value an IPv4 octet can hold, so this address must be
        // refused.
        staticWith("203.0.113.300");
        f.click(R.id.tv_save);
        assertEquals("Invalid IP address.", Flows.lastToast());
        assertEquals(InternetSettingsActivity.class, f.top().getClass());
        // The type still reads DYNAMIC, so nothing from the refused form was written to the
        // router.
        assertEquals(UcMWan.NETWORKTYPE.DYNAMIC, wan().getType());
    }
}
