/*
 * Screen for editing a router's guest wireless network: its on/off switch, the 2.4G and 5G names,
 * the password, and time and speed limits. Each onResume shows the loading dialog and calls
 * presente.start(). The presenter answers through the GuestNetView callbacks: initGuestNetInfo
 * fills the form from a Protocal0503Parser, showForbidGuestNet locks the switch, and ErrorHandle
 * ends loading. Time and speed limits are picked in DialogPlus lists, and a custom speed is typed
 * into a further dialog. Those choices are written into the presenter's Protocal0503Parser through
 * setGUestInfo rather than into fields of this class. The save button in the header fragment sends
 * the switch, names and password to presente.saveGUestSetting.
 */
package com.melnolor.MelnolorRouter.activity.Anew.GuestNet;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment.ToolBoxUpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter.GuestAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class GuestNetActivity extends BaseActivity implements View.OnClickListener, GuestNetContract.GuestNetView , OnClickListener {
    @Bind(R.id.id_guest_net_switch)
    ToggleButton guestSwitch;
    @Bind(R.id.id_guest_net_24g_ssid)
    CleanableEditText m24Gssid;
    @Bind(R.id.id_guest_net_5g_ssid)
    CleanableEditText m5Gssid;
    @Bind(R.id.id_guest_net_password)
    DisplayPasswordEditText mPassword;
    @Bind(R.id.id_guest_net_limit_time)
    RelativeLayout limitTimeItem;
    @Bind(R.id.id_guest_net_limit_text)
    TextView limitTimeState;
    @Bind(R.id.id_guest_net_limit_speed)
    RelativeLayout limitSpeedItem;
    @Bind(R.id.id_guest_net_limit_speed_text)
    TextView limitSpeedState;
    @Bind(R.id.id_guestnet_setting_contatin)
    LinearLayout mSettingContatin;

    @Bind(R.id.tv_24g_prefix)
    TextView tv24gPrefix;
    @Bind(R.id.tv_5g_prefix)
    TextView tv5gPrefix;

    /**
     * A prefix is the fixed start of an SSID, shown in a TextView. The edit field holds only the
     * rest, and saving prepends the prefix again. An empty string means there is no prefix.
     */
    private String m24gPrefix = "";
    private String m5gPrefix = "";
    private String ssid24G = "";
    private String ssid5G = "";

    GuestAdapter timeAdapter;
    GuestAdapter speedAdapter;
    private Dialog mWiFiRebootWaiting;

    private GuestNetContract.GuestNetPresente presente;

    DialogPlus limitTimeDialog;
    DialogPlus limitSpeedDialog;
    DialogPlus handLimitDialog;
    private ArrayList<String> timeArr;
    ToolBoxUpFragment toolBoxFragment;

    /**
     * Set when the last speed entry is picked; the speed dialog's dismiss listener reads it to
     * open the manual-rate dialog and then clears it.
     */
    boolean handLimitPending;
    EditText handLimitInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_guest_net);
        ButterKnife.bind(this);

        // Created once here and only shown or hidden later by showWifiRebootDialog and
        // hideWifiRebootDialog.
        mWiFiRebootWaiting = LoadingDialog.CreateLoadingDialog(this,
                getString(R.string.wifi_rebooting_wait));
        limitSpeedItem.setOnClickListener(this);
        limitTimeItem.setOnClickListener(this);

        // setPresenter is empty, so this assignment is the only place the presenter reference is
        // set.
        presente = new GuestNetPresente(this);
        // Hides the settings block whenever the switch is off; initGuestNetInfo applies the same
        // rule when it loads values.
        guestSwitch.setOnCheckedChangeListener((compoundButton, b) -> mSettingContatin.setVisibility(b ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void init2() {

    }

    /**
     * Runs on every resume but builds the header fragment only once. The save lambda reads the
     * switch and fields at click time, sending 1 or 0 for the switch and each name with its prefix
     * put back in front.
     */
    private void initFragment() {
        if (toolBoxFragment == null) {
            toolBoxFragment = new ToolBoxUpFragment();
            toolBoxFragment.setTitle(getString(R.string.guestnet_headertitle_guestnet))
                    .setSave(v -> presente.saveGUestSetting(guestSwitch.isChecked() ? 1 : 0,
                            m24gPrefix + m24Gssid.getText().toString(),
                            m5gPrefix + m5Gssid.getText().toString(),
                            mPassword.getText().toString()))
                    .setUpIcon(R.mipmap.guest_net_icon)
                    .setUpTips(getString(R.string.guestnet_content_guesttip));
            // commitAllowingStateLoss lets the transaction go through even if the activity's state
            // has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.id_toolbox_up_contain, toolBoxFragment, "guest").commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        // Loading is shown before start so that the presenter's later callbacks (initGuestNetInfo,
        // showForbidGuestNet, ErrorHandle) can hide it. The data is requested again on each
        // resume.
        showLoadingDialog();
        presente.start();
        initFragment();
        super.onResume();
    }


    @Override
    public void setPresenter(GuestNetContract.GuestNetPresente presenter) {

    }

    @Override
    public void showForbidGuestNet() {
        hideLoadingDialog();
        guestSwitch.setChecked(false);
        mSettingContatin.setVisibility(View.GONE);
        toolBoxFragment.setSaveButtonEnable(false);
        // Returning true consumes every touch, so the switch cannot be toggled and only the toast
        // appears. initGuestNetInfo replaces this with a listener that returns false.
        guestSwitch.setOnTouchListener((view, motionEvent) -> {
            CustomToast.ShowCustomToast(R.string.guestnet_tip_mainnet_isclose);
            return true;
        });
    }

    @Override
    public void initGuestNetInfo(Protocal0503Parser info) {
        hideLoadingDialog();
        // Returns early when the views are not bound or no data arrived; the loading dialog is
        // already hidden at that point.
        if (guestSwitch == null || info == null) return;
        guestSwitch.setEnabled(true);

        toolBoxFragment.setSaveButtonEnable(true);
        guestSwitch.setOnTouchListener((view, motionEvent) -> false);
        // The boolean argument selects the band: true gives the 2.4G value and false the 5G value,
        // matching the getSsid calls below.
        m24gPrefix = info.getPrefix(true);
        m5gPrefix = info.getPrefix(false);
        guestSwitch.setChecked(info.getEnable(true) == 1);
        mSettingContatin.setVisibility(guestSwitch.isChecked() ? View.VISIBLE : View.GONE);

        ssid24G = info.getSsid(true);
        // With a prefix, the field gets the SSID minus its first prefix-length characters. For
        // example, prefix "Guest-" (6 chars) and SSID "Guest-Home" leave "Home".
        if ("".equals(m24gPrefix)) {
            m24Gssid.setHint(R.string.hint_name);
            m24Gssid.setText(ssid24G);
        } else {
            tv24gPrefix.setText(m24gPrefix);
            m24Gssid.setText(ssid24G.substring(m24gPrefix.length()));
        }

        ssid5G = info.getSsid(false);
      
        if ("".equals(m5gPrefix)) {
            m5Gssid.setHint(R.string.hint_name);
            m5Gssid.setText(ssid5G);
        } else {
            tv5gPrefix.setText(m5gPrefix);
            m5Gssid.setText(ssid5G.substring(m5gPrefix.length()));
        }

        // The password is filled in only when the 5G SSID is non-empty.
        if (!info.getSsid(false).equals("")) {
            mPassword.setText(info.getPasswd(true));
        }
        // A limit of 0 or -1 means no limit. Any other value is integer-divided by 60 for the
        // label, so 180 shows as 3.
        String limitTimeText = info.getLimitTime() == 0 || info.getLimitTime() == -1 ? getString(R.string.guestnet_tip_nolimit)
                : getString(R.string.guestnet_text_hour, info.getLimitTime() / 60);
        limitTimeState.setText(limitTimeText);

        // A rate of 0 or -1 means unlimited. Any other value is divided by 128, so 1024 shows as
        // 8; the manual dialog stores input times 128 on the same scale.
        String limitSpeedText = info.getLimitRate() == 0 || info.getLimitRate() == -1 ? getString(R.string.guestnet_tip_nolimit_speed)
                : getString(R.string.guestnet_text_speed, info.getLimitRate() / 128);
        limitSpeedState.setText(limitSpeedText);
        // An empty rate-option list hides both limit rows, so neither picker dialog can be opened.
        if (info.getRatetToptions().size() == 0) {
            limitTimeItem.setVisibility(View.GONE);
            limitSpeedItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void toNextActivity(Class targetClass) {
      
    }

    @Override
    public void hideSaveingDialog() {
        hideSaveDialog();
    }

    @Override
    public void finishActivity() {
        // Hides the soft keyboard for the focused view before finishing, as onBackPressed also
        // does.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }

    @Override
    public void ErrorHandle(int errorid) {
        hideLoadingDialog();
        // Only error id 0 disables the switch; every error hides the loading dialog.
        if (errorid == 0) {
            if (guestSwitch != null) {
                guestSwitch.setEnabled(false);
            }
        }
    }

    @Override
    public void showLimitTimeTip(int position) {
        // Built on first use and then reused, except on API level 15 or lower, where it is rebuilt
        // on every call.
        if (limitTimeDialog == null || Build.VERSION.SDK_INT <= 15) {
            ArrayList<Integer> data = presente.getGUestInfo().getTimeoptions();
            timeArr = new ArrayList<>();
            // Moves the first time option to the end and keeps the rest in order. Options
            // [a,b,c,d] become [b,c,d,a], so list position k below the last maps to option k+1.
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    timeArr.add(secToString(data.get(i)));
                } else {
                    timeArr.add(i - 1, secToString(data.get(i)));
                }
            }
            timeAdapter = new GuestAdapter(timeArr, this);
            View viewHe = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday,null);
            ((TextView)viewHe.findViewById(R.id.dialog_tv_header)).setText(R.string.limit_time_tip_header);
            limitTimeDialog = DialogPlus.newDialog(context)
                    .setAdapter(timeAdapter)
                    .setHeader(viewHe)
                    .setOnItemClickListener((dialog, item, view, selectPosition) -> {
                        if (selectPosition >= 0) {
                            timeAdapter.setSelectPosition(selectPosition);
                            // The last entry, which holds the first time option, stores 0 (no
                            // limit). Any other position stores option selectPosition+1, following
                            // the reordering above.
                            if (selectPosition == timeArr.size()-1){
                                presente.setGUestInfo(presente.getGUestInfo().setLimitTime(0));
                            }else {
                                presente.setGUestInfo(presente.getGUestInfo()
                                        .setLimitTime(presente.getGUestInfo()
                                                .getTimeoptions().get(selectPosition +1)));
                            }
                            if (limitTimeDialog != null && limitTimeDialog.isShowing()) {
                                limitTimeDialog.dismiss();
                            }
                        }
                    })
                    .setOnDismissListener(v -> {
                        Protocal0503Parser info = presente.getGUestInfo();
                        String limitTimeText = info.getLimitTime() == 0 || info.getLimitTime() == -1 ? getString(R.string.guestnet_tip_nolimit)
                                : getString(R.string.guestnet_text_hour, info.getLimitTime() / 60);
                        limitTimeState.setText(limitTimeText);
                    })
                    .create();
        }

        // -1 is the caller's code for "no limit" and selects the last entry.
        if (position == -1) {
            timeAdapter.setSelectPosition(timeArr.size()-1);
        } else {
            timeAdapter.setSelectPosition(position);
        }
        limitTimeDialog.show();
    }

    /**
     * Values below 1 give the always-valid text. Otherwise minutes are integer-divided by 60, so
     * 150 gives 2 and anything under 60 gives 0.
     */
    private String secToString(int time) {
        String strTime;
        if (time < 1) {
            strTime = getString(R.string.mesh_guest_always_validity);
        } else {
            int timeTemp = time / 60;
            strTime = getString(R.string.mesh_guest_hour, time < 60 ? 0 : timeTemp);
        }
        return strTime;
    }

    @Override
    public void showLimitSpeedTip(int position) {

        if (limitSpeedDialog == null || Build.VERSION.SDK_INT <= 15) {
            // The entries come from the guest_limit_net string array, while the branch below
            // compares positions with the size of the presenter's rate options.
            speedAdapter = new GuestAdapter(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.guest_limit_net))), this);
            View viewHe = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday,null);
            ((TextView)viewHe.findViewById(R.id.dialog_tv_header)).setText(R.string.guest_net_share_speed);
            limitSpeedDialog = DialogPlus.newDialog(context)
                    .setHeader(viewHe)
                    .setAdapter(speedAdapter)
                    .setOnItemClickListener((dialog, item, view, selectPosition) -> {
                        if (selectPosition >= 0) {
                            speedAdapter.setSelectPosition(selectPosition);
                            // Rate is (int)2^(pos-1) times 256: position 0 gives (int)0.5 = 0
                            // (unlimited), 1 gives 256, 2 gives 512 and 3 gives 1024.
                            if (selectPosition < presente.getGUestInfo().getRatetToptions().size() - 1) {
                                presente.setGUestInfo(presente.getGUestInfo().setLimitRate((int) Math.pow(2, selectPosition-1)*256));
                            } else {
                                // The last position opens the manual-rate dialog and sets the
                                // pending flag for the dismiss listener.
                                showHandLimitRate();
                                handLimitPending = true;
                            }
                            if (limitSpeedDialog != null && limitSpeedDialog.isShowing()) {
                                limitSpeedDialog.dismiss();
                            }
                        }
                    })
                    .setOnDismissListener(v -> {
                        Protocal0503Parser info = presente.getGUestInfo();
                        // With the last entry selected and the flag set, the manual dialog is
                        // shown again and the flag cleared. Otherwise the label is refreshed from
                        // the stored rate.
                        if (speedAdapter.getSelectPosition() == presente.getGUestInfo().getRatetToptions().size() - 1&&handLimitPending) {
                            showHandLimitRate();
                            handLimitPending=false;
                        } else {

                            String limitSpeText = info.getLimitRate() == 0 || info.getLimitRate() == -1 ? getString(R.string.guestnet_tip_nolimit_speed)
                                    : getString(R.string.guestnet_text_speed, info.getLimitRate() / 128);
                            limitSpeedState.setText(limitSpeText);
                        }
                    })
                    .create();
        }
        speedAdapter.setSelectPosition(position);
        limitSpeedDialog.show();
    }

    @Override
    public void showSaveingDialog() {
        showSaveDialog();
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first. Clicks do nothing until the presenter holds guest data.
        Protocal0503Parser info = presente.getGUestInfo();
        View viewForInput = getCurrentFocus();
        if (viewForInput != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewForInput.getWindowToken(), 0);
        }
        if (info != null) {
            switch (view.getId()) {
                case R.id.id_guest_net_limit_time: {
                    // A limit of 0 opens the list at its last entry. Otherwise the option index
                    // minus one gives the list position. For example, options [0,60,120] with
                    // limit 120 have index 2, which is position 1 in the reordered list
                    // [60,120,0].
                    showLimitTimeTip(info.getLimitTime() == 0 ? -1 : info.getTimeoptions().indexOf(info.getLimitTime()) - 1);
                    break;
                }
                case R.id.id_guest_net_limit_speed: {
                    // A rate found in the options maps to its index minus one; a rate not among
                    // them selects position 4.
                    int pos = info.getRatetToptions().contains(info.getLimitRate()) ? info.getRatetToptions().indexOf(info.getLimitRate()) - 1 : 4;
                    showLimitSpeedTip(pos);
                    break;
                }
            }
        }
    }

    @Override
    public void showWifiRebootDialog() {
        // Shows the dialog only if it is not already showing and the activity is not finishing;
        // hideWifiRebootDialog uses the matching checks.
        if (mWiFiRebootWaiting != null && !mWiFiRebootWaiting.isShowing() && !isFinishing()) {
            mWiFiRebootWaiting.show();
        }
    }

    @Override
    public void hideWifiRebootDialog() {
        if (mWiFiRebootWaiting != null && mWiFiRebootWaiting.isShowing() && !isFinishing()) {
            mWiFiRebootWaiting.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    private void showHandLimitRate(){
        // Built once and reused. This activity is its click listener, so OK and cancel arrive in
        // onClick(DialogPlus, View). The input is cleared on each show.
        if (handLimitDialog == null){
            View viewHeader = getLayoutInflater().inflate(R.layout.new_layout_guest_hand_qos_dialogplus,null,false);
           handLimitInput = (EditText) viewHeader.findViewById(R.id.id_dialogplus_hand_limit_guest_net);

            handLimitDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(viewHeader))
                    .setOnClickListener(this)
                    .setMargin(Utils.dip2px(context,38),0,Utils.dip2px(context,38),0)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOnDismissListener(dialog -> {
                        View diff = GuestNetActivity.this.getCurrentFocus();
                        if (diff != null) {
                            InputMethodManager imm =
                                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(diff.getWindowToken(), 0);
                        }
                    })
                    .create();
        }
        handLimitDialog.show();
        handLimitInput.setText("");
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()){
            case R.id.id_dialogplus_ok:{
                // An empty input counts as 0, which is stored as unlimited.
                int val = Integer.valueOf(handLimitInput.getEditableText().toString().equals("")?0:Integer.valueOf(handLimitInput.getEditableText().toString()));
                String tips = getString(R.string.guest_speed_control_by_hand_err_tip);
                // The maximum is getMaxLimit() divided by 128, the same unit the user types. A
                // rejected value shows that maximum in a toast and leaves the dialog open.
                if (!DetectedDataValidation.VerifyHandBandwidthControl(presente.getGUestInfo().getMaxLimit()/128,val+"")){
                    CustomToast.ShowCustomToast(String.format(tips,presente.getGUestInfo().getMaxLimit()/128));
                }else {
                    // Stores input times 128, so 8 becomes 1024, and updates the label directly
                    // because this dialog has no refreshing dismiss listener.
                    if (presente.getGUestInfo()!=null)presente.setGUestInfo(presente.getGUestInfo().setLimitRate(val*128));
                    limitSpeedState.setText(val==0?getString(R.string.guestnet_tip_nolimit_speed): getString(R.string.guestnet_text_speed, val));
                    dialog.dismiss();
                }
                break;
            }
            case R.id.id_dialogplus_cancel:{
                // Cancel closes the dialog and leaves the stored rate unchanged.
                dialog.dismiss();
                break;
            }
        }
    }
}
