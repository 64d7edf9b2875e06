/*
 * Shows and edits the router's scheduled reboot: a switch for on or off, and a time chosen with a
 * 24-hour TimePickerDialog. onCreate installs a ToolBoxUpFragment header whose save button calls
 * saveScheduleReboot, then starts getScheduleReboot. The reply fills in the time, the switch and
 * the row's visibility. The time field is the one shared value: it starts at "03:00", is replaced
 * by the router's value or by the picker, and is what save sends.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SystemMaintance;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment.ToolBoxUpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0107Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.util.ErrorHandle;

import java.util.Locale;

/**
 * Toolbox "system maintenance": the router's scheduled daily reboot, read with 0x0107 and saved
 * with 0x0106. The time travels as "HH:mm".
 */
public class SystemMaintanceActivity extends BaseActivity {
    @Bind(R.id.id_system_maintance_switch)
    ToggleButton rebootSwitch;
    @Bind(R.id.id_system_maintance_time_item)
    LinearLayout timeItem;
    @Bind(R.id.id_system_maintance_time)
    TextView timeText;

    ToolBoxUpFragment upFragment;
    /**
     * pickTime splits this on ':' and parses both halves as integers, so it must stay in
     * hours-colon-minutes form.
     */
    private String time = "03:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_maintance);
        ButterKnife.bind(this);
        upFragment = new ToolBoxUpFragment().setTitle(getString(R.string.router_system_maintenance_title))
                .setSave(v -> saveScheduleReboot())
                .setUpIcon(R.mipmap.ic_sys_reboot_icon)
                .setUpTips(getString(R.string.systemmaint_tip));
        // Save stays off until the current schedule has been read.
        upFragment.setSaveButtonEnable(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_toolbox_up_contain, upFragment).commit();
        // The time row is visible only while the switch is on; the reply handler sets the same
        // visibility again after setChecked.
        rebootSwitch.setOnCheckedChangeListener((b, checked) -> timeItem.setVisibility(checked ? View.VISIBLE : View.GONE));
        timeItem.setOnClickListener(v -> pickTime());
        timeText.setText(time);
        getScheduleReboot();
    }

    private void getScheduleReboot() {
        showLoadingDialog();
        requestService.getScheduleReboot(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                UcMSystem.proto_schedule_reboot_info info = ((Protocal0107Parser) result).getProto_schedule_reboot_info();
                // timeText is null once the views are unbound, so a reply that arrives after the
                // screen is gone stops here, with the dialog already hidden. A null info also
                // stops here and leaves save disabled.
                if (timeText == null || info == null) return;
                // Without a time in the reply, the previous value is kept and shown, which is
                // "03:00" by default.
                if (info.hasTime()) {
                    time = info.getTime();
                }
                timeText.setText(time);
                // An enable value of 1 turns the switch on; any other value turns it off.
                rebootSwitch.setChecked(info.getEnable() == 1);
                timeItem.setVisibility(rebootSwitch.isChecked() ? View.VISIBLE : View.GONE);
                // This is the only place save is enabled, so after a failed read it stays off and
                // the default schedule is never sent.
                upFragment.setSaveButtonEnable(true);
            }

            @Override
            public void onFailure(int code) {
                hideLoadingDialog();
                ErrorHandle.handleRespCode(SystemMaintanceActivity.this, code);
            }
        });
    }

    private void pickTime() {
        String[] hm = time.split(":");
        new TimePickerDialog(this, (picker, hour, minute) -> {
            // Locale.US keeps the digits ASCII whatever the device language; for example, hour 7
            // and minute 5 give "07:05".
            time = String.format(Locale.US, "%02d:%02d", hour, minute);
            timeText.setText(time);
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void saveScheduleReboot() {
        showSaveDialog();
        // Sends enable as 1 or 0 from the switch, together with the time, which is sent even when
        // the switch is off.
        UcMSystem.proto_schedule_reboot_info info = UcMSystem.proto_schedule_reboot_info.newBuilder()
                .setEnable(rebootSwitch.isChecked() ? 1 : 0)
                .setTime(time)
                .build();
        requestService.setScheduleReboot(info, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.save_successfully);
            }

            @Override
            public void onFailure(int code) {
                hideSaveDialog();
                // The generic failure toast shows only when handleRespCode returns false.
                if (!ErrorHandle.handleRespCode(SystemMaintanceActivity.this, code)) {
                    CustomToast.ShowCustomToast(R.string.save_failed);
                }
            }
        });
    }

    @Override
    protected void init2() {
    }
}
