package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.LedActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SystemMaintance.SystemMaintanceActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;


/** The classic router's toolbox, reached from the main screen after login. */
@RunWith(RobolectricTestRunner.class)
public class ToolsBoxTest {

    private Flows f;

    @Before
    public void login() {
        f = Flows.classicLoggedIn();
    }

    @After
    public void stop() {
        f.stop();
    }

    private void waitFor(String what, BooleanSupplier done) {
        f.until(done, 20000);
        assertTrue(what, done.getAsBoolean());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    private int led() {
        // Status of the LED message under 0x0700: 0 after turnLedOff, 1 again once the defaults
        // are back.
        return ((UcMEnergy.energy_led) f.router.get(0x0700)).getStatus();
    }

    private void turnLedOff() {
        assertEquals(LedActivity.class, f.openTool("LED Control").getClass());
        // The switch shows checked once the state is read, so the click below turns the LED off.
        waitFor("LED state read", () -> ((ToggleButton) f.view(R.id.led_btn_switch)).isChecked());
        f.click(R.id.led_btn_switch);
        waitFor("LED off saved", () -> led() == 0);
        // Also waits for the "Saved." toast, so the screen has handled the router's answer before
        // going back.
        waitFor("saved shown", () -> toast().equals("Saved."));
        f.click(R.id.btn_back);
    }

    @Test
    public void rebootAfterConfirming() throws InterruptedException {
        f.openTool("Reboot");
        // the login has expired when the reboot is asked: the app logs in again and resends the request
        // that it kept, even when garbage is collected before it handles the router's answer
        f.router.expireLogin(0x0103);
        f.view(R.id.reboot_router_tv_confirm).performClick();
        // the app's tasks run one at a time until the router has answered, so the answer waits unhandled
        for (long end = System.currentTimeMillis() + 5000; f.router.loginExpired(0x0103) && System.currentTimeMillis() < end; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        System.gc();
        // Exactly one reboot: the kept request was resent after the new login, and only once.
        waitFor("reboot asked", () -> f.router.reboots() == 1);
    }

    @Test
    public void factoryResetBringsBackTheRouterDefaults() {
        // Turning the LED off first gives the reset something to undo; led() returning to 1 shows
        // the defaults came back.
        turnLedOff();
        f.openTool("Reset");
        f.click(R.id.reset_router_tv_confirm);
        waitFor("defaults back", () -> led() == 1);
    }

    @Test
    public void firmwareCheckedDownloadedAndInstalled() {
        f.openTool("Firmware Update");
        // Before offerFirmware the router has nothing newer, so this tap only shows the up-to-date
        // toast.
        assertEquals("The firmware is up to date.", toast());
        f.router.offerFirmware("V1.0.1.0");
        // one tap asks the router again, and its answer opens the update dialog
        f.openTool("Firmware Update");
        waitFor("update offered", () -> {
            // The dialog may not exist yet on the top activity, hence the null check before
            // isShown.
            View dialog = f.top().findViewById(R.id.dialog_plus_content);
            return dialog != null && dialog.isShown();
        });
        TextView content = f.view(R.id.dialog_plus_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("Latest version: V1.0.1.0"));
        f.click(R.id.dialog_plus_ok);
        // Installed once the router's basic info under 0x0100 reports the offered version as its
        // software version.
        waitFor("installed", () -> "V1.0.1.0".equals(((UcMSystem.proto_sys_basic) f.router.get(0x0100)).getProduct().getSoftVer()));
    }

    @Test
    public void ledTurnedOffStaysOffWhenReopened() {
        turnLedOff();
        waitFor("main screen", () -> f.top() instanceof MainActivity);
        f.openTool("LED Control");
        f.host.settle(3000);
        // Visible and unchecked: the reopened screen must show the saved off state.
        waitFor("LED shown off", () -> f.view(R.id.led_btn_switch).getVisibility() == View.VISIBLE
                && !((ToggleButton) f.view(R.id.led_btn_switch)).isChecked());
    }

    @Test
    public void adminPasswordChanged() {
        assertEquals(AdminPasswordActivity.class, f.openTool("Login Password").getClass());
        f.type(R.id.admin_password_edit_curr_pwd, "admin123");
        f.type(R.id.admin_password_edit_new_pwd, "newpass99");
        f.type(R.id.admin_password_edit_cfm_pwd, "newpass99");
        f.click(R.id.tv_save);
        waitFor("password saved", () -> "newpass99".equals(f.router.password()));
        waitFor("back on main screen", () -> f.top() instanceof MainActivity);
        // The "Saved." toast is the one left after returning to the main screen.
        assertEquals("Saved.", toast());
    }

    @Test
    public void adminPasswordRefusals() {
        f.openTool("Login Password");
        f.type(R.id.admin_password_edit_curr_pwd, "admin123");
        f.type(R.id.admin_password_edit_new_pwd, "abc");
        f.type(R.id.admin_password_edit_cfm_pwd, "abc");
        f.click(R.id.tv_save);
        // "abc" has 3 characters, below the 5 minimum.
        assertEquals("The password must be 5 to 32 characters.", toast());
        // The confirmation "newpass98" differs from the new "newpass99", so the mismatch toast
        // comes next.
        f.type(R.id.admin_password_edit_cfm_pwd, "newpass98");
        f.type(R.id.admin_password_edit_new_pwd, "newpass99");
        f.click(R.id.tv_save);
        assertEquals("The passwords do not match.", toast());
        f.type(R.id.admin_password_edit_curr_pwd, "wrong-one");
        f.type(R.id.admin_password_edit_cfm_pwd, "newpass99");
        f.click(R.id.tv_save);
        // Only the wrong current password needs the router, so that refusal arrives later and is
        // waited for, unlike the two checked on the screen.
        waitFor("refusal shown", () -> toast().equals("The current password is incorrect."));
        assertEquals(AdminPasswordActivity.class, f.top().getClass());
        assertEquals("admin123", f.router.password());
    }

    @Test
    public void scheduledRebootSavedAndShownAgain() {
        assertEquals(SystemMaintanceActivity.class, f.openTool("System Maintenance").getClass());
        // Save stays disabled until the schedule has been read.
        waitFor("schedule read", () -> f.view(R.id.tv_save).isEnabled());
        f.click(R.id.id_system_maintance_switch);
        f.click(R.id.id_system_maintance_time_item);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime(4, 30) and then OK set the time row to 04:30 before saving.
        picker.updateTime(4, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        f.click(R.id.tv_save);
        // The switch click saves enable 1, and the time is stored as "04:30".
        waitFor("schedule saved", () -> ((UcMSystem.proto_schedule_reboot_info) f.router.get(0x0107)).getEnable() == 1);
        assertEquals("04:30", ((UcMSystem.proto_schedule_reboot_info) f.router.get(0x0107)).getTime());
        // Finishing and reopening makes the screen read 0x0107 again, so the check below sees
        // saved state.
        f.top().finish();
        waitFor("main screen", () -> f.top() instanceof MainActivity);
        f.openTool("System Maintenance");
        waitFor("schedule shown", () -> ((TextView) f.view(R.id.id_system_maintance_time)).getText().toString().equals("04:30")
                && ((ToggleButton) f.view(R.id.id_system_maintance_switch)).isChecked());
    }
}
