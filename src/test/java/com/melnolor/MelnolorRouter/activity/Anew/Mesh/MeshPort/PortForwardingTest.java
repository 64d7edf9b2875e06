package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.host.AppHost;

/** Port forwarding, from the mesh Settings tab: add a rule for a device, then edit it. */
@RunWith(RobolectricTestRunner.class)
public class PortForwardingTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private Advance.PortFwdList rules() {
        return (Advance.PortFwdList) app.router.get(0x1700);
    }

    private void addRuleForLaptop() {
        assertEquals(PortListActivity.class, app.openSetting(R.id.port_forwarding_layout).getClass());
        assertEquals(PortDeviceListActivity.class, app.click(R.id.mesh_port_add_rule_btn).getClass());
        // Next stays off until a device is chosen
        assertFalse(app.view(R.id.tv_next).isEnabled());
        app.choose("192.168.5.100");
        assertTrue(app.view(R.id.tv_next).isEnabled());
        assertEquals(PortRuleActivity.class, app.click(R.id.tv_next).getClass());
        app.click(R.id.port_protocal_tcp);
        app.type(R.id.mesh_port_inner, "8080");
    }

    @Test
    public void ruleAddedForADeviceThenEdited() {
        app = Flows.meshHome();
        addRuleForLaptop();
        // a digit string too long to be a number is refused like any out-of-range port
        app.type(R.id.mesh_port_outer, "99999999999");
        app.click(R.id.tv_save);
        assertEquals("The external port must be from 1 to 65535.", Flows.lastToast());
        assertEquals(PortRuleActivity.class, app.top().getClass());
        // A refused save keeps the rule screen open and writes nothing, so no rule list exists
        // yet.
        assertEquals(null, rules());
        app.type(R.id.mesh_port_outer, "80");
        assertEquals(PortListActivity.class, app.click(R.id.tv_save).getClass());
        Advance.PortFwdCfg r = rules().getRule(0);
        // The rule carries the chosen device's MAC and IP, and the TCP choice is stored as
        // protocol 1.
        assertEquals("02:00:00:00:0b:01", r.getEthaddr());
        assertEquals("192.168.5.100", r.getIpadr());
        assertEquals(1, r.getProtocol());
        assertEquals(8080, r.getInPort());
        assertEquals(80, r.getExtPort());
        assertTrue(AppHost.visibleTexts(app.top().getWindow().getDecorView()).contains("8080"));

        // Tapping the 8080 row reopens the rule editor for that rule.
        assertEquals(PortRuleActivity.class, app.choose("8080").getClass());
        app.type(R.id.mesh_port_outer, "8000");
        app.click(R.id.port_rule_modify);
        // Modifying replaces the rule in place, so the count stays at 1.
        assertEquals(1, rules().getRuleCount());
        assertEquals(8000, rules().getRule(0).getExtPort());
        assertTrue(AppHost.visibleTexts(app.top().getWindow().getDecorView()).contains("8000"));
    }

    @Test
    public void outOfRangePortIsRefused() {
        app = Flows.meshHome();
        addRuleForLaptop();
        // 70000 is above the 65535 limit, so the same toast as for the overlong number is shown.
        app.type(R.id.mesh_port_outer, "70000");
        app.click(R.id.tv_save);
        assertEquals("The external port must be from 1 to 65535.", Flows.lastToast());
        assertEquals(PortRuleActivity.class, app.top().getClass());
        assertEquals(null, rules());
    }
}
