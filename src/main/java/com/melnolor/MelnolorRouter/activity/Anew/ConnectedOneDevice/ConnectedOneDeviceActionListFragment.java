/*
 * Shows the action list for one connected device and acts as the view half of a presenter
 * contract. Taps on the rows open bottom or centre DialogPlus sheets, or start other activities
 * with the device's MAC. Dialog buttons are routed through onClick(DialogPlus, View), which
 * forwards the user's choices to the presenter. The presenter calls back into the show, init and
 * hide methods to fill fields and toggle visibility. The rows stay disabled until
 * hideLoadingDialog(true) arrives, and setPresenter must be called before onResume for start() to
 * run.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.pickerview.picker.PickerView;
import com.melnolor.MelnolorRouter.view.pickerview.wheel.adapter.ArrayWheelAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 每个连接设备的功能列表
 */
public class ConnectedOneDeviceActionListFragment extends BaseFragment implements View.OnClickListener, ConnectedOneDeviceConstract.ConnectedOneDevBottomView, OnClickListener {

    /**
     * Filled in by the ViewBinder's bind and set back to null by its unbind, so each of these can
     * be null outside that window.
     */
    @Bind(R.id.id_connect_one_device_Qos_item)
    RelativeLayout mQosItem;
    @Bind(R.id.id_connect_one_device_parent_item)
    RelativeLayout mParentItem;
    @Bind(R.id.id_connect_one_device_online_tip_item)
    RelativeLayout mOnlineTipItem;
    @Bind(R.id.id_connect_one_device_modify_alias_item)
    RelativeLayout mModifyAlias;
    @Bind(R.id.id_connect_one_device_internet_info_item)
    RelativeLayout mInternetInfoItem;
    @Bind(R.id.id_connect_one_device_add_black_list_item)
    RelativeLayout mAddBlacklistItem;
    @Bind(R.id.id_connect_one_device_online_tips_swtich)
    ToggleButton onlineTipSwitch;
    @Bind(R.id.parent_control_state)
    TextView pcState;
    @Bind(R.id.speed_limit_state)
    TextView spLimitState;
    @Bind(R.id.id_device_one_limit_rate_display)
    TextView mLimitRateDisplay;

    /**
     * Only addBlackListDialog is built once and reused. qosLimitDialog is rebuilt after every
     * dismiss or cancel, and the two alias dialogs are rebuilt on every open.
     */
    DialogPlus qosLimitDialog, modifyAliasDialog, handModifyAliasDialog, addBlackListDialog;
    /**
     * These widgets live inside the dialogs' inflated layouts and stay null until the matching
     * show method has run. showQosInfo and the dialog click handler depend on that.
     */
    ToggleButton speedLimitSwitch;
    EditText uploadLimitEdit;
    EditText downloadLimitEdit;
    Button lowRateButton, highRateButton, mediumRateButton;
    PickerView namePicker, devicePicker;
    TextView nameDisplay;
    String[] slideNames, deviceNames;
    CleanableEditText handAliasEdit;
    ConnectedOneDeviceConstract.ConnectedOneDevActionListPresente presenter;
    /**
     * Preset upload and download pairs used by the three rate buttons in the speed-limit dialog.
     * For example, low writes 20 and 50 into the two fields.
     */
    private final int lowUpRate = 20, lowDownRate = 50, mediumUpRate = 50, mediumDownRate = 300, highUpRate = 150, highDownRate = 200;

    /**
     * Values of 0 or -1 mean "no limit". Below 1024 the float is appended as is, so 512 gives
     * "512.0KB/s". Above that, dividing by 102.4, rounding and dividing by 10 keeps one decimal:
     * 1536 becomes 15, which becomes "1.5MB/s". In the same way 2097152 gives "2.0GB/s".
     */
    private String formatLimitSpeed(float num) {
        if (num == 0 || num == -1) {
            return getString(R.string.guestnet_tip_nolimit_speed);
        } else if (num < 1024) {
            return num + "KB/s";
        } else if (num < 1024 * 1024) {
            return Math.round(num / 102.4) / 10.0F + "MB/s";
        } else {
            return Math.round(num / 102.4 / 1024.0) / 10.0F + "GB/s";
        }
    }

    /**
     * Reads the speed state from the host activity. This needs the fragment to be attached to a
     * ConnectedOneDeviceActivity.
     */
    private int getAccessType() {
        return ((ConnectedOneDeviceActivity) activity).getSpeedState();
    }

    private String getMac() {
        // Falls back to an empty string when the activity field is null, so the MAC comparisons in
        // initView and initBlackItem do not dereference null.
        return activity == null ? "" : ((ConnectedOneDeviceActivity) activity).getMac();
    }

    private String getName() {

        // The device title lives in the sibling fragment in the upper container. Any other
        // fragment type there yields an empty name.
        BaseFragment fragment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
        if (fragment instanceof ConnectedOneDeviceSpeedFragment) {
            return ((ConnectedOneDeviceSpeedFragment) fragment).getTitle();
        }
        return "";
    }

    private void initView() {

        // The parent-control row appears only when Utils.IsModleCmdAlive(1200) returns true.
        mParentItem.setVisibility(Utils.IsModleCmdAlive(1200) ? View.VISIBLE : View.GONE);

        mQosItem.setOnClickListener(this);
        mParentItem.setOnClickListener(this);
        mModifyAlias.setOnClickListener(this);
        mInternetInfoItem.setOnClickListener(this);
        mAddBlacklistItem.setOnClickListener(this);
        onlineTipSwitch.setOnClickListener(this);
        // All rows start disabled and are enabled by hideLoadingDialog(true). The blacklist row is
        // handled apart because only initBlackItem enables it.
        setActionEnable(false);
        mAddBlacklistItem.setEnabled(false);
        // The blacklist row is hidden when this device's MAC equals Utils.getMacAddr().
        // initBlackItem applies the same test again later.
        mAddBlacklistItem.setVisibility(getMac().equals(Utils.getMacAddr()) ? View.GONE : View.VISIBLE);
    }

    private void setActionEnable(boolean enable) {
        // The mQosItem null check stands in for "views are bound". This lets presenter callbacks
        // arrive after unbind or detach without touching missing views.
        if (mQosItem == null || getActivity() == null) {
            return;
        }

        mQosItem.setEnabled(enable);
        mOnlineTipItem.setEnabled(enable);
        mParentItem.setEnabled(enable);
        mModifyAlias.setEnabled(enable);
        mInternetInfoItem.setEnabled(enable);

    }

    private void showAddBlackListDialogPlusPlus() {

        // Built lazily and kept. Later taps show the same instance, so its layout is inflated only
        // once.
        if (addBlackListDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_connect_one_device_addblacklist_dialogplus, null);
            addBlackListDialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(this)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .create();
        }

        addBlackListDialog.show();
    }

    private void showHandModifyAlias() {
        // A new hand-entry dialog is inflated every time it opens, and handAliasEdit is reassigned
        // to the new edit field.
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_hand_modify_alias_dialogplus, null);
        handAliasEdit = (CleanableEditText) view.findViewById(R.id.id_dialogplus_hand_modefy_alias);
        handModifyAliasDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setMargin(Utils.dip2px(getActivity(), 38), 0, Utils.dip2px(getActivity(), 38), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                .setOnDismissListener(dialog -> {
                    View v = getActivity().getCurrentFocus();
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                })
                .setOnClickListener(ConnectedOneDeviceActionListFragment.this)
                .create();
        if (handAliasEdit != null) {
            // Prefills the field with the current title from the upper fragment.
            handAliasEdit.setText(getName());
            // The dialog is shown after a 500 ms timer on the main thread, not at once. Focus and
            // the keyboard toggle then follow the show.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((time) -> {
                        LogUtil.e("showHandModifyAlias", "shaowwww");
                        handModifyAliasDialog.show();
                        handAliasEdit.setFocusable(true);
                        handAliasEdit.setFocusableInTouchMode(true);
                        handAliasEdit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService
                                (Activity.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }, (err) -> {

                    });
        }


    }

    private void showLimitSpeedDialog() {
        // Creation only happens while the field is null. The dismiss and cancel listeners reset it
        // to null, so each later open rebuilds the layout and reassigns the edit fields and
        // buttons.
        if (qosLimitDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_dialog_plus_qos_limit_speed, null);
            speedLimitSwitch = (ToggleButton) view.findViewById(R.id.id_dialogplus_qos_speed_limit_switch);
            uploadLimitEdit = (EditText) view.findViewById(R.id.id_dialogplus_upload_limit_edit);
            downloadLimitEdit = (EditText) view.findViewById(R.id.id_dialogplus_download_limit_edit);
            lowRateButton = (Button) view.findViewById(R.id.id_dialogplus_limit_low_btn);
            mediumRateButton = (Button) view.findViewById(R.id.id_dialogplus_limit_medium_btn);
            highRateButton = (Button) view.findViewById(R.id.id_dialogplus_limit_high_btn);

            qosLimitDialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(this)
                    .setGravity(Gravity.BOTTOM)
                    .setOnDismissListener(dialog -> {
                        LogUtil.e("dialog", "dialog.dismiss");
                        View v = getActivity().getCurrentFocus();
                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService
                                    (Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        qosLimitDialog = null;
                    })
                    .setOnCancelListener(dialog -> {
                        qosLimitDialog = null;
                    })
                    .setCancelable(true)
                    .create();
        }
        // Asks the presenter for the current limits before showing, which feeds showQosInfo.
        // Calling this before show() means the fields already exist to receive the values.
        presenter.initQosInfo();
        qosLimitDialog.show();
    }

    private void showModifyAlias() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_connect_one_device_slide_modify_alias, null);
        namePicker = (PickerView) view.findViewById(R.id.id_dialogplus_modify_alias_slide_name);
        nameDisplay = (TextView) view.findViewById(R.id.id_dialogplus_name);

        // The alias is composed from two wheels: a prefix from slideNames and a device word from
        // deviceNames. onClick concatenates the two selected entries.
        slideNames = getActivity().getResources().getStringArray(R.array.pickview_slide_name);
        namePicker.setAdapter(new ArrayWheelAdapter(slideNames));
        namePicker.select(2);

        devicePicker = (PickerView) view.findViewById(R.id.id_dialogplus_modify_alias_slide_device);
        deviceNames = getActivity().getResources().getStringArray(R.array.pickview_slide_device_router);
        devicePicker.setAdapter(new ArrayWheelAdapter(deviceNames));
        // These initial selections are replaced below by select(6) and select(5) before the dialog
        // is shown.
        devicePicker.select(2);

        modifyAliasDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setOnClickListener(this)
                .setGravity(Gravity.BOTTOM)
                .setFooter(R.layout.dialogplus_bottom_btns)
                .create();

        // Displays the current title above the pickers when the upper container holds the speed
        // fragment.
        BaseFragment fragment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
        if (fragment instanceof ConnectedOneDeviceSpeedFragment) {
            nameDisplay.setText(((ConnectedOneDeviceSpeedFragment) fragment).getTitle());
        }
        namePicker.select(6);
        devicePicker.select(5);

        modifyAliasDialog.show();
    }

    @Override
    public void ErrorHandle(int errorCode) {

        // Codes are first passed to the shared handler. Only if it returns false do 9004 and 9018
        // open the other-login dialog. Any other unhandled code is ignored.
        if (!ErrorHandle.handleRespCode(getActivity(), errorCode)) {
            if (errorCode == 9004 || errorCode == 9018) {
                CustomDialogPlus.showOtherLoginDialog(activity);
            }
        }
    }

    @Override
    public void dissmissDialogPlus() {

        // Skips all dismissals once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (qosLimitDialog != null && qosLimitDialog.isShowing()) {
            // Dismissing here fires the dismiss listener from showLimitSpeedDialog, which also
            // resets qosLimitDialog to null.
            qosLimitDialog.dismiss();
        }
        if (addBlackListDialog != null && addBlackListDialog.isShowing()) {
            addBlackListDialog.dismiss();
        }
        if (modifyAliasDialog != null && modifyAliasDialog.isShowing()) {
            modifyAliasDialog.dismiss();
        }
        if (handModifyAliasDialog != null && handModifyAliasDialog.isShowing()) {
            handModifyAliasDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Closing the screen is delegated to the host activity's back handling rather than to this
        // fragment.
        if (getActivity() != null) {

            ((ConnectedOneDeviceActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connect_one_device_bottom;
    }

    @Override
    public void hideLoadingDialog(boolean success) {

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
        // A failed load leaves the rows disabled; only success enables them.
        setActionEnable(success);
    }

    @Override
    public void initBlackItem(boolean visible) {

        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        if (mAddBlacklistItem != null) {
            // Both conditions must hold: the presenter allows it and the device MAC differs from
            // Utils.getMacAddr(). This call is also the only place the row is enabled.
            mAddBlacklistItem.setVisibility(visible && !getMac().equals(Utils.getMacAddr()) ? View.VISIBLE : View.GONE);
            mAddBlacklistItem.setEnabled(true);
        }
    }

    @Override
    public void invisibleAddTrusrt(int visible) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        if (mOnlineTipItem != null) {
            mOnlineTipItem.setVisibility(visible);
        }
    }

    @Override
    public void modifyNameSuc() {
        // Copies the hand-entry text into the upper fragment's title, so it reads handAliasEdit as
        // set by showHandModifyAlias.
        BaseFragment fragment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
        if (fragment instanceof ConnectedOneDeviceSpeedFragment) {
            ((ConnectedOneDeviceSpeedFragment) fragment).setTitle(handAliasEdit.getEditableText().toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, not at creation, because it reads the MAC through the host activity.
        initView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id_connect_one_device_Qos_item:
                showLimitSpeedDialog();
                break;
            case R.id.id_connect_one_device_parent_item:
                // Passes the MAC, title, logo and background ids, and the speed state to the
                // parent-control screen.
                Intent intent = new Intent(getActivity(), ParentControlActivity.class);
                intent.putExtra("mac", getMac());
                intent.putExtra("title", getName());
                intent.putExtra("imageId", Utils.getDeviceLogId(getMac()));
                intent.putExtra("bgId", Utils.getDeviceBg(getMac()));
                intent.putExtra("accessType", getAccessType());
                startActivity(intent);
                break;
            case R.id.id_connect_one_device_modify_alias_item:
                showModifyAlias();
                break;
            case R.id.id_connect_one_device_internet_info_item:
                Intent intent2 = new Intent(getActivity(), ConnectedOneDeviceInfoActivity.class);
                intent2.putExtra("mac", getMac());
                startActivity(intent2);
                break;
            case R.id.id_connect_one_device_add_black_list_item:
                showAddBlackListDialogPlusPlus();
                break;
            case R.id.id_connect_one_device_online_tips_swtich:
                // A ToggleButton flips its checked state before the click listener runs, so
                // isChecked() is already the new value sent to the presenter.
                presenter.initOnlineTipSwitch(onlineTipSwitch.isChecked());
                break;
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View v) {


        // Cancel applies to every dialog. qosLimitDialog is nulled before dismiss, so the
        // equals(qosLimitDialog) test below is false and that block is skipped for this click.
        if (v.getId() == R.id.id_dialogplus_cancel) {
            if (dialog.equals(qosLimitDialog)) {
                qosLimitDialog = null;
            }
            dialog.dismiss();
        }

        // Each dialog is matched by identity against its field. A stale or rebuilt dialog that no
        // longer matches falls through without any action.
        if (dialog.equals(qosLimitDialog)) {
            switch (v.getId()) {
                case R.id.id_dialogplus_limit_low_btn:
                    uploadLimitEdit.setText("" + lowUpRate);
                    downloadLimitEdit.setText("" + lowDownRate);
                    break;
                case R.id.id_dialogplus_limit_medium_btn:
                    uploadLimitEdit.setText("" + mediumUpRate);
                    downloadLimitEdit.setText("" + mediumDownRate);
                    break;
                case R.id.id_dialogplus_limit_high_btn:
                    uploadLimitEdit.setText("" + highUpRate);
                    downloadLimitEdit.setText("" + highDownRate);
                    break;
                case R.id.id_dialogplus_ok:
                    if (presenter != null) {
                        // The switch state is sent as 1 or 0, and both limits are sent as raw
                        // text. This branch does not dismiss the dialog.
                        presenter.setLimit(speedLimitSwitch.isChecked() ? 1 : 0, uploadLimitEdit.getEditableText().toString(),
                                downloadLimitEdit.getEditableText().toString());
                    }
                    break;
            }
        }
        if (dialog.equals(addBlackListDialog)) {
            switch (v.getId()) {
                case R.id.id_dialogplus_add_blacklist:
                    presenter.addBlackList();
                    break;
            }
        }

        if (dialog.equals(modifyAliasDialog)) {
            switch (v.getId()) {
                case R.id.id_dialogplus_ok:
                    // Builds the alias from the two wheel selections; for example, entry 6 of
                    // slideNames plus entry 5 of deviceNames. The false flag marks a picker alias,
                    // and the hand-entry path below passes true.
                    presenter.modifyAlias(slideNames[namePicker.getSelectedIndex()] + deviceNames[devicePicker.getSelectedIndex()], false);
                    break;
                case R.id.id_dialogplus_hand_modify_name_image:
                    // Replaces the picker sheet with the free-text dialog.
                    modifyAliasDialog.dismiss();
                    showHandModifyAlias();
                    break;
            }
        }

        if (dialog.equals(handModifyAliasDialog)) {
            switch (v.getId()) {
                case R.id.id_dialogplus_ok:
                    presenter.modifyAlias(handAliasEdit.getEditableText().toString(), true);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // start() runs on every resume, not just the first one, so the presenter reloads state
            // each time the fragment returns.
            presenter.start();
        }
    }

    @Override
    public void setPresenter(ConnectedOneDeviceConstract.ConnectedOneDevActionListPresente presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        if (getActivity() != null) {
            // Casts directly, so this expects the upper container to hold a
            // ConnectedOneDeviceSpeedFragment whenever a fragment is present.
            ConnectedOneDeviceSpeedFragment fragment = (ConnectedOneDeviceSpeedFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
            if (fragment != null) {
                fragment.setTitle(title);
            }
        }
    }

    @Override
    public void showLimitRateInfo(float upload, float download) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // getString needs the fragment to be added, hence isAdded(). For example, upload 0 and
        // download 2048 fill the template with the no-limit text and "2.0MB/s".
        if (mLimitRateDisplay != null && isAdded()) {
            mLimitRateDisplay.setText(getString(R.string.connectone_text_limitstate, formatLimitSpeed(upload), formatLimitSpeed(download)));
        }
    }

    @Override
    public void showOnlineTipsSwitch(boolean isChecked) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        if (onlineTipSwitch != null) {
            onlineTipSwitch.setChecked(isChecked);
        }
    }

    @Override
    public void showPcStateVisible(int visible) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing()) || pcState == null) {
            return;
        }

        pcState.setVisibility(visible);
    }

    @Override
    public void showQosInfo(int isTure, float upLimit, float downLimit) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        // A value of -1 leaves the field untouched and 0 clears it. Any other value is written as
        // float text, so 50 shows as "50.0". The fields are null when the dialog has not been
        // built, and then nothing is written.
        if (upLimit != -1 && uploadLimitEdit != null) {
            uploadLimitEdit.setText(upLimit == 0 ? "" : ("" + upLimit));
        }
        if (downLimit != -1 && downloadLimitEdit != null) {
            downloadLimitEdit.setText(downLimit == 0 ? "" : ("" + downLimit));
        }
        if (speedLimitSwitch != null) {
            // Only 1 turns the limit switch on; every other value turns it off.
            speedLimitSwitch.setChecked(isTure == 1);
        }
    }

    @Override
    public void showSpeedStateVisible(int visible) {

        // Unlike its neighbours, this method only checks the field and does not check the activity
        // state.
        if (spLimitState != null) {
            spLimitState.setVisibility(visible);
        }
    }

    @Override
    public void toNextActivity(Class cls) {
        // Starts the requested screen with no extras.
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }
}
