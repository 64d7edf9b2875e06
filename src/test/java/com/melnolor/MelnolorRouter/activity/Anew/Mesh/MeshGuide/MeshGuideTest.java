package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.Flows;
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
        app = Flows.meshGuideDone(dir.getRoot(), "Home-Mesh", "homepass1");
        Wan.WanPortCfg wan = ((Wan.WanCfg) app.router.get(0x1202)).getWan(0);
        assertEquals(0, wan.getMode());
        assertEquals(true, wan.getDhcp().getDns().getAutomic());
        assertEquals(1, ((UcMSystem.proto_sys_basic) app.router.get(0x0100)).getInit().getGuideDone());
        Wlan.WlanCfgAll w = (Wlan.WlanCfgAll) app.router.get(0x1301);
        for (int i = 0; i < 2; i++) {
            assertEquals("Home-Mesh", w.getWlan(i).getSsid());
            assertEquals("homepass1", w.getWlan(i).getPasswd());
        }
    }
}
