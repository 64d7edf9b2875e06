/*
 * Checks the mesh home screen and the network detail screen against the seeded router store. Each
 * test starts the app, lets it run through host.settle, then compares the visible texts with
 * values read from the router. On the home screen these are node locations, the host count and WAN
 * rates; on the details screen they are WAN addressing and rates. The last test writes a seed
 * whose WAN diag reports an unplugged cable and expects the no-WAN banner and the failed detail
 * status.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.NewUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

/** The mesh home (topology, WAN rate, devices, trouble banner, Settings tab) and its network details. */
@RunWith(RobolectricTestRunner.class)
public class MeshHomeTest {

    private Flows flows;

    @After
    public void stop() {
        // flows stays null when a test fails before starting the app.
        if (flows != null) {
            flows.stop();
        }
    }

    @Test
    public void homeShowsNodesRateAndDevicesAndTheSettingsTabOpensItsScreens() {
        flows = Flows.meshHome();
        // Settling for 6000 ms lets the screen's router reads finish before any text is collected.
        flows.host.settle(6000);
        Wan.WanPortRate rate = ((Wan.WanRate) flows.router.get(0x1208)).getWan(0);
        List<String> t = flows.texts();
        // Every node in the list under 0x1100 must show its location text.
        for (Node.MxpInfo n : ((Node.MeshNodeList) flows.router.get(0x1100)).getNodeList()) {
            assertTrue(t.toString(), t.contains(n.getLocation()));
        }
        assertTrue(t.toString(), t.contains(String.valueOf(((Onhosts.hostLists) flows.router.get(0x1400)).getHostsCount())));
        // The rate becomes megabits by ×8/1024 with one decimal: an uprate of 128 gives
        // 128*8/1024.0 = 1.0, shown as "1.0".
        assertTrue(t.toString(), t.contains(String.format(Locale.US, "%.1f", rate.getUprate() * 8 / 1024.0)));
        assertTrue(t.toString(), t.contains(String.format(Locale.US, "%.1f", rate.getDownrate() * 8 / 1024.0)));
        flows.openSetting(R.id.setting_layout);
        assertEquals(WiFiSettingActivity.class, flows.top().getClass());
    }

    @Test
    public void networkDetailsShowTheRoutersWanAddressingAndLiveRate() {
        flows = Flows.meshHome();
        flows.click(R.id.mesh_page_net_status);
        flows.host.settle(6000);
        assertEquals(NetworkDetailActivity.class, flows.top().getClass());
        Wan.WanPortStatus wan = ((Wan.WanStatus) flows.router.get(0x1200)).getWan(0);
        Wan.WanPortRate rate = ((Wan.WanRate) flows.router.get(0x1208)).getWan(0);
        List<String> t = flows.texts();
        // Expected rates come from the same NewUtils.formateSpeedKB_toMb the screen text must
        // match, alongside the DHCP description and the screen title strings.
        for (String s : new String[]{wan.getIpaddr(), wan.getMask(), wan.getGateway(), wan.getDns1(), wan.getDns2(),
                NewUtils.formateSpeedKB_toMb(rate.getUprate()), NewUtils.formateSpeedKB_toMb(rate.getDownrate()),
                flows.top().getString(R.string.mesh_internet_dhcp_desc), flows.top().getString(R.string.net_detail)}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
    }

    /** An unplugged WAN port: the home shows the no-cable banner and the details report the network abnormal. */
    @Test
    public void unpluggedWanShowsTheTroubleBannerAndAbnormalStatus() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/router-mesh.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Store key 1204 is replaced by one diag whose status is UNPLUGED; the rest of the seed
        // stays as read from stubs/data.
        seed.getAsJsonObject("store").add("1204", JsonParser.parseString("{\"diags\": [{\"status\": \"UNPLUGED\", \"errcode\": \"SUCCESS\"}]}"));
        // The edited seed is written under target so Flows.started can load it by path.
        File f = new File("target/j18-mesh-unplugged.json");
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        flows = Flows.started("../../" + f.getPath(), MeshMainActivity.class);
        flows.host.settle(6000);
        assertTrue(flows.texts().contains(flows.top().getString(R.string.mesh_trouble_nowan_title)));
        flows.click(R.id.mesh_page_net_status);
        flows.host.settle(4000);
        assertTrue(flows.texts().contains(flows.top().getString(R.string.net_detail_failed)));
    }
}
