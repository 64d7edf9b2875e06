package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new mesh router (guide not done) starts the quick-setup guide: WAN, Wi-Fi, then more Novas (time: GuideWelcomeTimeTest). */
@RunWith(RobolectricTestRunner.class)
public class MeshGuideTest {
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
    public void guideSetsDhcpAndNewWifiThenOffersMoreNovas() throws Exception {
        // The asserts below read back what the router holds once the guide has run with this SSID
        // and password.
        app = Flows.meshGuideDone(dir.getRoot(), "Home-Mesh", "homepass1");
        Wan.WanPortCfg wan = ((Wan.WanCfg) app.router.get(0x1202)).getWan(0);
        // Mode 0 is the DHCP the guide sets; PPPoE, further down, is mode 2.
        assertEquals(0, wan.getMode());
        assertEquals(true, wan.getDhcp().getDns().getAutomic());
        // The guide marks itself done on the router, so it is not offered again.
        assertEquals(1, ((UcMSystem.proto_sys_basic) app.router.get(0x0100)).getInit().getGuideDone());
        Wlan.WlanCfgAll w = (Wlan.WlanCfgAll) app.router.get(0x1301);
        // Both Wi-Fi entries, 0 and 1, get the same SSID and password.
        for (int i = 0; i < 2; i++) {
            assertEquals("Home-Mesh", w.getWlan(i).getSsid());
            assertEquals("homepass1", w.getWlan(i).getPasswd());
        }
    }

    /** A new mesh router (guide not done) whose WAN check finds this mode instead of DHCP: the guide started. */
    private void startGuideWithWan(String mode) throws Exception {
        // Besides guide_done 0, every MESH_DHCP in the seed becomes the given mode, so the WAN
        // check reports that instead.
        app = Flows.started(Flows.seedCopy("router-mesh.json", dir.getRoot(), "\"guide_done\": 1", "\"guide_done\": 0",
                "MESH_DHCP", mode), GuideWelcomeActivity.class);
        app.click(R.id.btn_guide_start);
    }

    /** The WAN check keeps finding the cable unplugged: after its retries the guide shows the no-WAN screen. */
    @Test
    public void unpluggedWanLeadsToNoWanGuide() throws Exception {
        startGuideWithWan("MESH_UNPLUG");
        // The checking screen comes first. Its retries take a while, hence the 40 s allowed for
        // the no-WAN screen.
        assertEquals(GuideCheckingWanActivity.class, app.untilOn(GuideCheckingWanActivity.class, 15000).getClass());
        assertEquals(GuideNoWanActivity.class, app.untilOn(GuideNoWanActivity.class, 40000).getClass());
    }

    /** The guide detects PPPoE; account, password, Next: the router gets PPPoE with that account. */
    @Test
    public void guideDetectsPppoeAndSendsAccount() throws Exception {
        startGuideWithWan("MESH_ADSL");
        assertEquals(GuidePPPoEActivity.class, app.untilOn(GuidePPPoEActivity.class, 15000).getClass());
        // the screen reads the WAN config first and lays out its fields by it
        app.until("WAN config read", () -> app.view(R.id.advance_layout).getVisibility() == View.GONE);
        app.type(R.id.mesh_guide_adsl_account, "user@isp");
        app.type(R.id.mesh_guide_adsl_pwd, "secret1");
        // Next is enabled only once both account and password are filled.
        app.until("Next enabled", () -> app.view(R.id.setting_guide_next_btn).isEnabled());
        app.click(R.id.setting_guide_next_btn);
        // Mode 2 is PPPoE.
        app.until("PPPoE set", () -> ((Wan.WanCfg) app.router.get(0x1202)).getWan(0).getMode() == 2);
        assertEquals("user@isp", ((Wan.WanCfg) app.router.get(0x1202)).getWan(0).getAdsl().getUname());
    }
}
