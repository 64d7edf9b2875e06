package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W3: a new mesh router (guide not done) starts the quick-setup guide: time, WAN, Wi-Fi, then more Novas. */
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
        app = Flows.started(Flows.seedCopy("router-mesh.json", dir.getRoot(), "\"guide_done\": 1", "\"guide_done\": 0",
                "\"mesh_pwd\": \"\"", "\"mesh_pwd\": \"meshkey1\""), GuideWelcomeActivity.class);
        assertNotNull(app.router.get(0x1001));
        assertEquals("en", ((BasicInfo.APPLang) app.router.get(0x1003)).getLang());

        app.click(R.id.btn_guide_start);
        assertEquals(GuideDHCPActivity.class, app.untilOn(GuideDHCPActivity.class, 15000).getClass());
        app.click(R.id.m_guide_btn);
        assertEquals(GuideWiFiActivity.class, app.untilOn(GuideWiFiActivity.class, 15000).getClass());
        Wan.WanPortCfg wan = ((Wan.WanCfg) app.router.get(0x1202)).getWan(0);
        assertEquals(0, wan.getMode());
        assertEquals(true, wan.getDhcp().getDns().getAutomic());

        app.type(R.id.mesh_guide_wifi_ssid, "Home-Mesh");
        app.type(R.id.mesh_guide_wifi_pwd, "homepass1");
        app.click(R.id.setting_guide_finish_btn);
        assertEquals(1, ((UcMSystem.proto_sys_basic) app.router.get(0x0100)).getInit().getGuideDone());
        Wlan.WlanCfgAll w = (Wlan.WlanCfgAll) app.router.get(0x1301);
        for (int i = 0; i < 2; i++) {
            assertEquals("Home-Mesh", w.getWlan(i).getSsid());
            assertEquals("homepass1", w.getWlan(i).getPasswd());
        }
        assertEquals(AddOtherNovaActivity.class, app.untilOn(AddOtherNovaActivity.class, 45000).getClass());
    }
}
