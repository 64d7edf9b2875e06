/*
 * Lets the user switch notifications and the notification time setting on or off through two
 * toggles backed by a presenter. onCreate binds the views, wires the listeners, shows a loading
 * dialog and asks the presenter for the current values, which come back through showSwitch or
 * ErrorHandle. A tap on either toggle shows a save dialog and sends both current states to the
 * presenter. Checked-state changes only show or hide the time row under the main toggle.
 */
package com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class NotificationSwitchActivity extends BaseActivity<NotificationSwitchContract.Presenter> implements NotificationSwitchContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.tv_save)
    TextView saveTv;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.notification_btn_switch)
    ToggleButton notificationBtnSwitch;
    @Bind(R.id.notification_time_btn_switch)
    ToggleButton notificationTimeBtnSwitch;
    @Bind(R.id.notification_time_layout)
    RelativeLayout notificationTimeLayout;

    @Override
    public void ErrorHandle(int code) {
        // Both dialogs are hidden because this handler serves the load request and the save
        // request alike.
        hideLoadingDialog();
        hideSaveingDialog();
        if (!ErrorHandle.handleRespCode(this, code)) {
            // server connection failures get the loading-failure message
            if (code == 4098 || code == 4097) {
                CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
            } else {
                CustomToast.ShowCustomToast(R.string.save_failed);
            }
        }
    }

    @Override
    public void showSwitch(int wifiSchedule, int wifiScheduleTime) {
        hideLoadingDialog();
        if (notificationTimeBtnSwitch != null) {
            notificationTimeBtnSwitch.setChecked(wifiScheduleTime == 1);
            notificationBtnSwitch.setChecked(wifiSchedule == 1);
        }
    }


    @Override
    protected void initPresenter() {
        presenter = new NotificationSwitchPresenter(this);
    }

    @Override
    public void setPresenter(NotificationSwitchContract.Presenter presenter) {
    }

    @Override
    public void hideSaveingDialog() {
        hideSaveDialog();
    }


    private void initView() {
        backBtn.setOnClickListener(this);
        // Hidden because each toggle tap saves at once.
        saveTv.setVisibility(View.GONE);

        headerTitle.setText(R.string.notification_headertitle_notifacation);

        notificationBtnSwitch.setOnCheckedChangeListener(this);
        notificationTimeBtnSwitch.setOnCheckedChangeListener(this);

        // Saving hangs on click listeners, so only user taps reach the presenter.
        notificationBtnSwitch.setOnClickListener(this);
        notificationTimeBtnSwitch.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_switch);
        ButterKnife.bind(this);
        initView();
        showLoadingDialog();
        // Calls the presenter created in initPresenter. The loading dialog is hidden again in
        // showSwitch or ErrorHandle.
        presenter.getNotificationSwitch();
    }

    @Override
    public void toNextActivity(Class activity) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.notification_btn_switch: {
                notificationTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
            }
            break;
            case R.id.notification_btn_switch:
            case R.id.notification_time_btn_switch: {
                showSaveDialog();
                // The toggle has already flipped when onClick runs, so both isChecked values are
                // the new states. With the main switch on and the time switch off, this sends (1,
                // 0).
                presenter.setNotificationSwitch(notificationBtnSwitch.isChecked() ? 1 : 0, notificationTimeBtnSwitch.isChecked() ? 1 : 0);
            }
        }
    }


}
