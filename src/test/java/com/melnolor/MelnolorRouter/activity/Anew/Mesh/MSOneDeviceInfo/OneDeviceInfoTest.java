package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup.AddNewGroupActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup.GroupSelectActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One mesh device: its details and blocking it, its name (remark), its group. */
@RunWith(RobolectricTestRunner.class)
public class OneDeviceInfoTest {

    /**
     * MAC the tests expect for the device listed as "laptop"; remark and laptopId look it up by
     * this exact string.
     */
    private static final String LAPTOP = "02:00:00:00:0b:01";
    /**
     * Holds the edited seed copy used by the ungrouped-device test; JUnit gives each test a new
     * folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stays null until a test starts a session, which is why stop checks it first.
     */
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** The mesh home, then the device's page. */
    private void openDevice(String name) {
        f = Flows.meshHome();
        openListedDevice(name);
    }

    /** From the home: the device count, then the device's row. */
    private void openListedDevice(String name) {
        f.click(R.id.show_connect_dev_layout);
        // The row is found by its visible text, so the wait has to come before clickText.
        f.until("listing the devices", () -> f.texts().contains(name));
        f.clickText(name);
        // Fails at once if the row led anywhere but the device page, so later steps never act on
        // the wrong screen.
        assertEquals(OneDeviceInfoActivity.class, f.top().getClass());
    }

    private String remark(String mac) {
        // Exact, case-sensitive MAC match. The loop returns null when no mark exists, and
        // emptyNameOrGroupNameIsRefused relies on that. The router must already hold a mark list
        // under 0x1402.
        for (Onhosts.DevicMarks m : ((Onhosts.DeviceMarkList) f.router.get(0x1402)).getMarksList()) {
            if (m.getEthaddr().equals(mac)) {
                return m.getRemark();
            }
        }
        return null;
    }

    private String groupOf(int devId) {
        // Returns the name of the first family rule whose ref_usr_id list holds devId. If the
        // device sits in two rules, only the first counts; if it sits in none, the result is null.
        for (Family.familyRule r : ((Family.familyGroup) f.router.get(0x1604)).getFamilyRuleList()) {
            if (r.getRefUsrIdList().contains(devId)) {
                return r.getName();
            }
        }
        return null;
    }

    private int laptopId() {
        // Returns -1 while the device list under 0x1602 has no entry for LAPTOP. The Kids wait
        // therefore checks for a real id before asking for its group.
        for (Family.DeviceInfo d : ((Family.UserGroup) f.router.get(0x1602)).getDevList()) {
            if (d.getEthaddr().equals(LAPTOP)) {
                return d.getId();
            }
        }
        return -1;
    }

    @Test
    public void detailsThenBlockTheDevice() {
        openDevice("Kitchen tablet");
        // The device page is expected to show the 5G access label for this tablet.
        assertTrue(f.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.one_dev_info_access_5g)));
        f.click(R.id.tv_one_dev_detail);
        assertEquals(EquipmentDetailsActivity.class, f.top().getClass());
        // The message lists every visible text, so a failure shows what the details screen
        // actually displayed.
        assertTrue(f.texts().toString(), f.texts().contains("192.168.5.101"));
        assertTrue(f.texts().contains("02:00:00:00:0b:02"));
        f.click(R.id.iv_gray_back);

        assertEquals(OneDeviceInfoActivity.class, f.top().getClass());
        f.click(R.id.tv_one_dev_black);
        f.shown(R.id.tv_confirm).performClick();
        // After the block, the filter list holds two rules and the tablet's MAC is rule 0.
        f.until("blocked", () -> ((Macfilter.mf_lists) f.router.get(0x1500)).getRulesCount() == 2);
        assertEquals("02:00:00:00:0b:02", ((Macfilter.mf_lists) f.router.get(0x1500)).getRules(0).getEthaddr());
        f.until("back on the list", () -> f.top() instanceof MSConnectDevicesActivity);
        // Both counts read 2 once the blocked device is left out of the list.
        f.until("listing the others only", () -> f.texts().contains("Online: 2 / Total: 2"));
        assertFalse(f.texts().contains("Kitchen tablet"));
    }

    @Test
    public void renameTheDevice() {
        openDevice("laptop");
        f.click(R.id.remarks_layout);
        assertEquals(RemarksActivity.class, f.top().getClass());
        ((EditText) f.view(R.id.m_name_edit)).setText("Desk laptop");
        f.click(R.id.tv_bar_menu);
        // Waits on the router, not the screen: the save is done when the mark for LAPTOP reads the
        // new name.
        f.until("saved", () -> "Desk laptop".equals(remark(LAPTOP)));
        // The other device's remark must still be there, so saving one mark must not drop the rest
        // of the list.
        assertEquals("Kitchen tablet", remark("02:00:00:00:0b:02"));
        f.until("showing the new name", () -> f.top() instanceof OneDeviceInfoActivity && f.texts().contains("Desk laptop"));
    }

    @Test
    public void putTheDeviceInAGroupThenInANewGroup() {
        openDevice("laptop");
        f.click(R.id.group_layout);
        assertEquals(GroupSelectActivity.class, f.top().getClass());
        f.choose("Kids");
        f.until("in Kids", () -> laptopId() >= 0 && "Kids".equals(groupOf(laptopId())));
        f.until("showing Kids", () -> f.top() instanceof OneDeviceInfoActivity
                && "Kids".equals(((android.widget.TextView) f.view(R.id.tv_one_dev_group)).getText().toString()));

        f.click(R.id.group_layout);
        // The menu icon on the group list opens the page that creates a group; saving there also
        // moves the device into the new group, as the Guests wait checks.
        f.click(R.id.iv_bar_menu);
        assertEquals(AddNewGroupActivity.class, f.top().getClass());
        ((EditText) f.view(R.id.m_name_edit)).setText("Guests");
        f.click(R.id.tv_bar_menu);
        f.until("in Guests", () -> "Guests".equals(groupOf(laptopId())));
        f.until("showing Guests", () -> f.top() instanceof OneDeviceInfoActivity
                && "Guests".equals(((android.widget.TextView) f.view(R.id.tv_one_dev_group)).getText().toString()));

        // a move that the router refuses is reported, and the screen stays
        f.router.refuse(0x1605);
        f.click(R.id.group_layout);
        f.choose("Kids");
        // The refusal of 0x1605 shows as a toast, the group list stays on top, and the router
        // still has the device in Guests.
        f.until("failure shown", () -> "Save failed.".equals(Flows.lastToast()));
        assertEquals(GroupSelectActivity.class, f.top().getClass());
        assertEquals("Guests", groupOf(laptopId()));
    }

    @Test
    public void deviceKnownToTheRouterButInNoGroupKeepsItsIdWhenGrouped() throws Exception {
        // kid-tablet has user id 1 but Kids no longer lists it
        f = Flows.started(Flows.seedCopy("router-mesh.json", tmp.getRoot(), "\"ref_usr_id\": [1]", "\"ref_usr_id\": []"),
                MeshMainActivity.class);
        // This session starts from MainActivity with a fresh seed instead of meshHome, so it waits
        // up to 60000 ms for "StandIn-Mesh" to show before opening the list.
        f.untilShown("StandIn-Mesh", 60000);
        openListedDevice("kid-tablet");
        f.click(R.id.group_layout);
        f.choose("Kids");
        // Rule 0 is the group whose id list seedCopy emptied; any id appearing there means the
        // move was saved.
        f.until("put in Kids", () -> ((Family.familyGroup) f.router.get(0x1604)).getFamilyRule(0).getRefUsrIdCount() > 0);
        // Still one device: grouping must reuse user id 1 and not add a second entry for
        // kid-tablet.
        assertEquals(1, ((Family.UserGroup) f.router.get(0x1602)).getDevCount());
        // Looking up id 1 directly confirms Kids now lists the device's existing id.
        assertEquals("Kids", groupOf(1));
    }

    @Test
    public void emptyNameOrGroupNameIsRefused() {
        openDevice("laptop");
        f.click(R.id.remarks_layout);
        ((EditText) f.view(R.id.m_name_edit)).setText("  ");
        f.click(R.id.tv_bar_menu);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alias_empty), Flows.lastToast());
        assertEquals(null, remark(LAPTOP));
        assertEquals(RemarksActivity.class, f.top().getClass());
        f.click(R.id.iv_gray_back);

        f.click(R.id.group_layout);
        f.click(R.id.iv_bar_menu);
        // Saves with the new group's name left empty. The rule count stays 1, so no group was
        // created.
        f.click(R.id.tv_bar_menu);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.m_group_name_empty), Flows.lastToast());
        assertEquals(AddNewGroupActivity.class, f.top().getClass());
        assertEquals(1, ((Family.familyGroup) f.router.get(0x1604)).getFamilyRuleCount());
    }
}
