/*
 * Works on one device of the classic router, the laptop, through its own screen. It opens the info
 * screen and comes back, renames it by hand, sets up and down limits, and blocks it. After each
 * change it reads the router's stored state to confirm the change reached the router. laptop() and
 * qosRule() read that state, while typeName and limit drive the dialogs. typeName tunes
 * Robolectric's frame timing around one tap, so the name box can open. The second test shows a
 * limit above the router's maximum is refused and nothing is saved.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** One device of the classic router: its internet info, rename, speed limit, block. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedOneDeviceTest {

    /**
     * The laptop's MAC, used to find it in the router's host list and its speed rule, and shown on
     * the info screen.
     */
    private static final String LAPTOP = "02:00:00:00:0a:01";
    private Flows f;

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** The device list, then the laptop's screen once its actions are ready. */
    private void openLaptop() {
        f = Flows.classicLoggedIn();
        f.until("listing the devices", () -> f.texts().contains("laptop"));
        f.clickText("laptop");
        assertEquals(ConnectedOneDeviceActivity.class, f.top().getClass());
        // Actions are not usable until the device's data arrives; the speed-limit item turning
        // enabled marks that point.
        f.until("ready", () -> f.shown(R.id.id_connect_one_device_Qos_item).isEnabled());
    }

    private UcMOlHost.ol_host laptop() {
        // Reads what the router holds under 0x0a00 as the host list on every call, so each poll
        // sees fresh state.
        for (UcMOlHost.ol_host h : ((UcMOlHost.ol_host_info) f.router.get(0x0a00)).getHostList()) {
            if (h.getMac().equals(LAPTOP)) {
                return h;
            }
        }
        // Fails the test at once if the seed has no device with the laptop's MAC.
        throw new AssertionError("no laptop");
    }

    private UcMHandQos.hand_qos_rule qosRule() {
        UcMHandQos.hand_qos_info info = (UcMHandQos.hand_qos_info) f.router.get(0x0b00);
        // Returns null both when the router holds no speed rules at all and when none is for the
        // laptop; the refusal test relies on that null.
        for (int i = 0; info != null && i < info.getRuleCount(); i++) {
            if (info.getRule(i).getMacAddr().equals(LAPTOP)) {
                return info.getRule(i);
            }
        }
        return null;
    }

    private boolean showing(int id) {
        android.view.View v = f.top().findViewById(id);
        // isShown also needs every parent to be visible, so a dialog view that is not on screen
        // counts as not showing.
        return v != null && v.isShown();
    }

    private void typeName(String name) {
        f.click(R.id.id_connect_one_device_modify_alias_item);
        f.until("offering to type the name", () -> f.texts().contains("Enter by hand"));
        // the box opens 500 ms (wall clock) after the tap, and not at all if the picker is still sliding
        // out then: long frames slide it out at once
        Duration frame = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(250));
        f.shown(R.id.id_dialogplus_hand_modify_name_image).performClick();
        // Runs one second of the main looper, past the 500 ms delay, while frames are long.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The frame delay is static Robolectric state, so it is put back before anything else
        // draws.
        ShadowChoreographer.setFrameDelay(frame);
        f.until("showing the name box", () -> showing(R.id.id_dialogplus_hand_modefy_alias));
        ((EditText) f.shown(R.id.id_dialogplus_hand_modefy_alias)).setText(name);
        f.shown(R.id.id_dialogplus_ok).performClick();
        // Gives the save request time to reach the router before callers poll for the result.
        f.host.settle(3000);
    }

    private void limit(String up, String down) {
        f.click(R.id.id_connect_one_device_Qos_item);
        f.until("showing the limits", () -> showing(R.id.id_dialogplus_upload_limit_edit));
        ToggleButton on = f.shown(R.id.id_dialogplus_qos_speed_limit_switch);
        // setChecked(true), not a click, so the switch ends up on whatever state it was in.
        on.setChecked(true);
        ((EditText) f.shown(R.id.id_dialogplus_upload_limit_edit)).setText(up);
        ((EditText) f.shown(R.id.id_dialogplus_download_limit_edit)).setText(down);
        f.shown(R.id.id_dialogplus_ok).performClick();
        f.host.settle(3000);
    }

    @Test
    public void infoRenameLimitAndBlockADevice() {
        openLaptop();

        f.click(R.id.id_connect_one_device_internet_info_item);
        assertEquals(ConnectedOneDeviceInfoActivity.class, f.top().getClass());
        f.until("showing the device", () -> f.texts().contains("192.168.0.100"));
        assertTrue(f.texts().contains(LAPTOP));
        f.click(R.id.btn_back);
        assertEquals(ConnectedOneDeviceActivity.class, f.top().getClass());

        typeName("Study laptop");
        // Checks the alias on the router itself, not only on screen.
        f.until("renamed", () -> "Study laptop".equals(laptop().getHostAlias()));
        assertTrue(f.texts().toString(), f.texts().contains("Study laptop"));

        limit("256", "512");
        f.until("limited", () -> qosRule() != null);
        // The rates are stored as floats in KB/s: "256" is saved as 256.0.
        assertEquals(256f, qosRule().getURate(), 0f);
        assertEquals(512f, qosRule().getDRate(), 0f);
        // The status line uses the float form, so 256 shows as "256.0KB/s".
        f.until("showing the limits", () -> f.texts().contains(
                RuntimeEnvironment.getApplication().getString(R.string.connectone_text_limitstate, "256.0KB/s", "512.0KB/s")));

        f.click(R.id.id_connect_one_device_add_black_list_item);
        f.until("asking to confirm", () -> showing(R.id.id_dialogplus_add_blacklist));
        f.shown(R.id.id_dialogplus_add_blacklist).performClick();
        f.until("blocked", () -> laptop().getMacBlocked() == 1);
        // The MAC must also appear in what the router holds under 0x0905.
        UcMRubNet.access_users black = (UcMRubNet.access_users) f.router.get(0x0905);
        assertTrue(black.toString(), black.toString().contains(LAPTOP));
        // Blocking closes the device screen; the renamed laptop must then be gone from the list.
        f.until("back on the list", () -> f.top() instanceof MainActivity && f.texts().contains("My phone"));
        assertFalse(f.texts().contains("Study laptop"));
    }

    @Test
    public void limitAboveTheRoutersMaximumIsRefused() {
        openLaptop();
        // the router's maximum is 100 Mbit/s: 12800 KB/s
        limit("12801", "512");
        // 12801 is one over 12800 (100 × 1024 / 8), so the app refuses it and names the limit in
        // the toast.
        assertTrue(Flows.lastToast(), Flows.lastToast().contains("12800"));
        // Refused in the app: no speed rule for the laptop ever reaches the router.
        assertNull(qosRule());
    }
}
