/*
 * Loads a router's Wi-Fi band settings into an edit form, lets the user change them, and sends the
 * changes through the presenter. onStart shows a loading dialog and asks the presenter for the
 * settings; handleWifiInfo takes a parsed reply, fills the 2.4G rows from wifiDetail[0] and, when
 * there are two entries, the 5G rows from wifiDetail[1], and keeps the reply in mWifiInfo as the
 * baseline. The encryption choice of each band is held as an index into encryptOp, with
 * encryptType holding the matching labels, and is changed through a DialogPlus list.
 * saveWifiSettings validates the form and returns early when nothing differs from the baseline;
 * otherwise it builds a protobuf message, sometimes after a confirmation dialog, and hands it to
 * the presenter. refeshWifiInfo copies a returned message into mWifiInfo and refills the form.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiSettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.NotificationUtils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;

/**
 * The activity is itself the click listener and the checked-change listener for its views, and
 * dispatches on view id. It is also the contract's view for the presenter created in init2.
 */
public class WifiSettingsActivity extends BaseActivity<WifiSettingsContract.Presenter> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, WifiSettingsContract.View {
    @Bind(R.id.btn_back)
    ImageButton backBtn;//后退按钮
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    //2.4G wifi settings
    @Bind(R.id.wifi_settings_layout_24g_switch)
    RelativeLayout switch24gLayout;//wifi 2.4G 按钮布局view
    @Bind(R.id.wifi_settings_btn_24g_switch)
    ToggleButton switch24gBtn;//wifi 2.4G 按钮
    @Bind(R.id.wifi_settings_layout_24g)
    LinearLayout settings24gLayout;//wifi 2.4G 设置布局view
    @Bind(R.id.wifi_settings_et_24g_name)
    CleanableEditText ssid24gEt;//wifi 2.4G ssid
    @Bind(R.id.wifi_settings_layout_24g_encrypt)
    RelativeLayout encrypt24gLayout;//wifi 2.4G 加密方式布局view
    @Bind(R.id.wifi_settings_tv_24g_encrypt)
    TextView encrypt24gTv;//wifi 2.4G 加密方式
    @Bind(R.id.wifi_settings_layout_24g_password)
    RelativeLayout pwd24gLayout;//wifi 2.4G 密码布局RelativeLayout
    @Bind(R.id.wifi_settings_et_24g_password)
    DisplayPasswordEditText pwd24gEt;//wifi 2.4G 密码
    @Bind(R.id.wifi_settings_layout_24g_hide)
    RelativeLayout hide24gLayout;//wifi 2.4G 隐藏ssid布局RelativeLayout
    @Bind(R.id.wifi_settings_btn_hide_24g_switch)
    ToggleButton hide24gBtn;//wifi 2.4G 隐藏ssid选择按钮
    //5G wifi settings
    @Bind(R.id.wifi_settings_layout_5g_switch)
    RelativeLayout switch5gLayout;//wifi 5G 按钮布局view
    @Bind(R.id.wifi_settings_btn_5g_switch)
    ToggleButton switch5gBtn;//wifi 5G 按钮
    @Bind(R.id.wifi_settings_layout_5g)
    LinearLayout settings5gLayout;//wifi 5G 设置布局view
    @Bind(R.id.wifi_settings_et_5g_name)
    CleanableEditText ssid5gEt;//wifi 5G ssid
    @Bind(R.id.wifi_settings_layout_5g_encrypt)
    RelativeLayout encrypt5gLayout;//wifi 5G 加密方式布剧RelativeLayout
    @Bind(R.id.wifi_settings_tv_5g_encrypt)
    TextView encrypt5gTv;//wifi 5G 加密方式
    @Bind(R.id.wifi_settings_layout_5g_password)
    RelativeLayout pwd5gLayout;//wifi 5G 密码布局
    @Bind(R.id.wifi_settings_et_5g_password)
    DisplayPasswordEditText pwd5gEt;//wifi 5G 密码
    @Bind(R.id.wifi_settings_layout_5g_hide)
    RelativeLayout hide5gLayout;//wifi 5G 隐藏SSID布局RelativeLayout
    @Bind(R.id.wifi_settings_btn_hide_5g_switch)
    ToggleButton hide5gBtn;//wifi 5G 隐藏SSID选择按钮

    /**
     * Replaced each time the encryption picker opens and set to null after a choice, so it only
     * tracks the latest dialog.
     */
    private DialogPlus mEncryptModeDialog;
    /**
     * Baseline from the last load. saveWifiSettings compares the form against it and does nothing
     * while it is still null.
     */
    private Protocal0501Parser mWifiInfo;

    /**
     * Index into encryptOp for the 2.4G selection. It is -1 until a reply with security options
     * arrives, and it stays -1 when the reply lists none.
     */
    private int encryptId = -1;
    /**
     * The 2.4G index as loaded; saving compares encryptId with it to tell whether the encryption
     * changed.
     */
    private int oldEncryptId = -1;

    /**
     * Same pair for the 5G band. They are only set when the reply has two entries.
     */
    private int encrypt5gId = -1;
    private int oldEncrypt5gId = -1;

    @Bind(R.id.tv_24g_prefix)
    TextView tv24gPrefix;

    @Bind(R.id.tv_5g_prefix)
    TextView tv5gPrefix;
    /**
     * Fixed prefix of each band's SSID. The edit fields show only the text after it, and saving
     * puts it back in front. For example, SSID "AB-home" with prefix "AB-" shows "home". An empty
     * prefix means the whole name is editable, and the name is then checked for being blank.
     */
    private String m5GPrefix = "";
    private String m24GPrefix = "";

    /**
     * Display labels loaded in onCreate. getEncryptOp reads indexes 0 to 3, so the array needs at
     * least four entries.
     */
    private String[] encryptArrays;
    private String none = "none";
    private String wpa = "wpa-psk";
    private String wpa2 = "wpa2-psk";
    private String wpawpa2 = "wpa&wpa2";
    private String wpa_wpa2 = "wpa/wpa2-psk";
    /**
     * Raw option names from the reply. After handleWifiInfo this is the same list as
     * mWifiInfo.secOptions, and the chosen entry is what gets sent as sec.
     */
    private ArrayList<String> encryptOp = new ArrayList<>();
    /**
     * Labels parallel to encryptOp, one per option, so a position picked in the dialog is also a
     * valid index into encryptOp.
     */
    private String[] encryptType;
    /**
     * True when the reply lists any security option. It decides whether the encryption rows show
     * and whether sec is set on save.
     */
    private boolean isEncrypt = false;

    /**
     * Matches each option without regard to case. For example, ["NONE","WPA2-PSK","WPA/WPA2-PSK"]
     * gives labels 0, 2 and 3 of encryptArrays. An empty option list gives an empty array. It must
     * run after onCreate loads encryptArrays and after encryptOp is replaced.
     */
    private void getEncryptOp() {
        encryptType = new String[encryptOp.size()];
        for (int i = 0; i < encryptOp.size(); i++) {
            if (encryptOp.get(i).toLowerCase().equals(none)) {
                encryptType[i] = encryptArrays[0];
            } else if (encryptOp.get(i).toLowerCase().equals(wpa)) {
                encryptType[i] = encryptArrays[1];
            } else if (encryptOp.get(i).toLowerCase().equals(wpa2)) {
                encryptType[i] = encryptArrays[2];
            } else {
                // Any other name, for example wpa/wpa2-psk, gets the fourth label.
                encryptType[i] = encryptArrays[3];
            }
        }
    }

    /**
     * The bounds check makes -1 or an index past the list return false instead of throwing. With
     * options ["none","wpa2-psk"], id 0 gives true and id -1 gives false, so the password checks
     * still apply when no option is selected.
     */
    private boolean isNoneEncrypt(int id) {
        return id >= 0 && id < encryptOp.size() && none.equals(encryptOp.get(id).toLowerCase());
    }

    /**
     * Runs in onCreate right after binding, so every bound view here is non-null. The hide toggles
     * also report to onCheckedChanged, which only acts on the two band switches.
     */
    private void initView() {
        headerTitle.setText(R.string.wifisetting_headertitle_wifiname_paw);
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        encrypt24gLayout.setOnClickListener(this);
        encrypt5gLayout.setOnClickListener(this);
        switch24gBtn.setOnCheckedChangeListener(this);
        hide24gBtn.setOnCheckedChangeListener(this);
        switch5gBtn.setOnCheckedChangeListener(this);
        hide5gBtn.setOnCheckedChangeListener(this);
    }

    /**
     * Hides the loading dialog first, so an error reply never leaves it showing.
     * ErrorHandle.handleRespCode gets the first chance; only when it returns false do codes 9004
     * and 9018 open CustomDialogPlus.showOtherLoginDialog.
     */
    @Override
    public void ErrorHandle(int errorCode) {
        hideLoadingDialog();
        if (!ErrorHandle.handleRespCode(this, errorCode)) {

            switch (errorCode) {
                case 9004:
                case 9018: {
                    CustomDialogPlus.showOtherLoginDialog(context);
                }
            }
        }

    }

    @Override
    protected void init2() {
        // The presenter gets this activity as its view; onStart calls presenter.requestWifiInfo
        // and relies on this having run first.
        this.presenter = new WifiSettingsPresenter(this);
    }

    @Override
    public void handleWifiInfo(Protocal0501Parser mWifiInfo) {
        hideLoadingDialog();
        if (ssid24gEt == null) {
            return;
        }
        this.mWifiInfo = mWifiInfo;
        String ssid24g = mWifiInfo.wifiDetail[0].ssid;
        m24GPrefix = mWifiInfo.wifiDetail[0].prefix;
        // Strips the prefix by length, so "AB-home" with prefix "AB-" (length 3) becomes "home".
        ssid24gEt.setText(ssid24g.substring(m24GPrefix.length()));

        // When setChecked changes the state it fires onCheckedChanged, which shows or hides that
        // band's settings block.
        switch24gBtn.setChecked(mWifiInfo.wifiDetail[0].enable == 1 ? true : false);
        hide24gBtn.setChecked(mWifiInfo.wifiDetail[0].sside_hide == 1 ? true : false);
        tv24gPrefix.setText(m24GPrefix.trim());

        if ("".equals(m24GPrefix)) {
            ssid24gEt.setHint(R.string.wifi_set_hint_name);
        }


        isEncrypt = mWifiInfo.secOptions.size() > 0;
        encrypt24gLayout.setVisibility(isEncrypt ? View.VISIBLE : View.GONE);
        // encryptOp now shares the reply's list, and getEncryptOp rebuilds the labels for these
        // options.
        encryptOp = mWifiInfo.secOptions;
        getEncryptOp();
        if (isEncrypt) {
            // Position of the band's current sec value among the options; oldEncryptId keeps it
            // for the change check on save.
            encryptId = mWifiInfo.secOptions.indexOf(mWifiInfo.wifiDetail[0].sec);
            oldEncryptId = encryptId;
            encrypt24gTv.setText(encryptType[encryptId]);
            pwd24gLayout.setVisibility(isNoneEncrypt(encryptId) ? View.GONE : View.VISIBLE);
            if (isNoneEncrypt(encryptId)) {
                // The "none" option means no encryption, so the stored password is cleared. This
                // keeps the later unchanged-check from comparing against a password the user
                // cannot see.
                mWifiInfo.wifiDetail[0].passwd = "";
            }
        }
        // Filled after the possible blanking above, so a band with "none" shows an empty password.
        pwd24gEt.setText(mWifiInfo.wifiDetail[0].passwd);
        // Two entries mean a second, 5G band. With one entry the 5G block is hidden and its fields
        // keep their defaults.
        if (mWifiInfo.wifiDetail.length == 2) {//双频
            m5GPrefix = mWifiInfo.wifiDetail[1].prefix;
            if ("".equals(m24GPrefix)) {
                ssid5gEt.setHint(R.string.wifi_set_hint_name);
            }
            String ssid5g = mWifiInfo.wifiDetail[1].ssid;
            tv5gPrefix.setText(m5GPrefix.trim());
            ssid5gEt.setText(ssid5g.substring(m5GPrefix.length()));

            switch5gBtn.setChecked(mWifiInfo.wifiDetail[1].enable == 1 ? true : false);
            hide5gBtn.setChecked(mWifiInfo.wifiDetail[1].sside_hide == 1 ? true : false);
            switch5gLayout.setVisibility(View.VISIBLE);
            encrypt5gLayout.setVisibility(isEncrypt ? View.VISIBLE : View.GONE);
            if (isEncrypt) {
                encrypt5gId = mWifiInfo.secOptions.indexOf(mWifiInfo.wifiDetail[1].sec);
                oldEncrypt5gId = encrypt5gId;
                encrypt5gTv.setText(encryptType[encrypt5gId]);
                pwd5gLayout.setVisibility(isNoneEncrypt(encrypt5gId) ? View.GONE : View.VISIBLE);
                if (isNoneEncrypt(encrypt5gId)) {
                    mWifiInfo.wifiDetail[1].passwd = "";
                }
            }
            pwd5gEt.setText(mWifiInfo.wifiDetail[1].passwd);
        } else {//单频
            switch5gLayout.setVisibility(View.GONE);
        }

        // Only the 2.4G entry is checked: -100 there hides the hide-SSID rows of both bands.
        if (mWifiInfo.wifiDetail[0].sside_hide == -100) {//没有这个参数就全部置空
            hide24gLayout.setVisibility(View.GONE);
            hide5gLayout.setVisibility(View.GONE);
        } else {
            hide24gLayout.setVisibility(View.VISIBLE);
            hide5gLayout.setVisibility(View.VISIBLE);
        }

        // When the 2.4G enable is -100, both switches are forced on and hidden and their rows get
        // a plain background. Forcing them on also shows both settings blocks through
        // onCheckedChanged.
        if (mWifiInfo.wifiDetail[0].enable == -100) {//没有开关键,默认开启Wi-Fi
            if (mWifiInfo.wifiDetail.length == 2) {
                switch5gBtn.setChecked(true);
                switch5gBtn.setVisibility(View.GONE);
                switch5gLayout.setBackgroundResource(android.R.color.transparent);
            }
            switch24gBtn.setChecked(true);
            switch24gBtn.setVisibility(View.GONE);
            switch24gLayout.setBackgroundResource(android.R.color.transparent);
        }

        // Skipped while the activity is finishing.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void hideSaveingDialog() {
        // onDestroy calls this so a save dialog does not outlive the screen.
        hideSaveDialog();
    }


    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();//获取当前页面焦点
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.wifi_settings_btn_24g_switch://24G按钮控制
                settings24gLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.wifi_settings_btn_5g_switch://5G按钮控制
                settings5gLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wifi_settings_layout_24g_encrypt:
            case R.id.wifi_settings_layout_5g_encrypt://点击加密模式的view控制

                View view = getCurrentFocus();//获取当前页面焦点
                if (view != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                showEncryModeDialog(v.getId());//显示加密的模式
                break;
            case R.id.tv_save://控制保存
                saveWifiSettings();
                break;
            case R.id.btn_back://控制后退
                onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_wifi_settings);
        ButterKnife.bind(this);
        initView();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        encryptArrays = getResources().getStringArray(R.array.encrypt_mode);
    }


    @Override
    protected void onDestroy() {
        hideSaveingDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoadingDialog();
        presenter.requestWifiInfo();
    }

    @Override
    public void refeshWifiInfo(UcMWifi.proto_wifi_basic wifibasic) {
        int count = wifibasic.getWifiDetailCount();
        for (int i = 0; i < count; i++) {
            if (wifibasic.getWifiDetail(i).hasEnable()) {
                mWifiInfo.wifiDetail[i].enable = wifibasic.getWifiDetail(i).getEnable();
            }
            mWifiInfo.wifiDetail[i].ssid = wifibasic.getWifiDetail(i).getSsid();
            mWifiInfo.wifiDetail[i].passwd = wifibasic.getWifiDetail(i).getPasswd();
            mWifiInfo.wifiDetail[i].sec = wifibasic.getWifiDetail(i).getSec();
            if (wifibasic.getWifiDetail(i).hasSsidHide()) {
                mWifiInfo.wifiDetail[i].sside_hide = wifibasic.getWifiDetail(i).getSsidHide();
            }
        }
        handleWifiInfo(mWifiInfo);
    }

    @Override
    public void saveWifiSettings() {
        String ssid24gOld, ssid5gOld = null, passwd24gOld, password5gOld = null;
        boolean hide24gOld = false, hide5gOld = false, isOpenBank5g_old = false;
        if (mWifiInfo != null) {
            boolean ssid24Hide = hide24gBtn.isChecked();//2.4G是否开启隐藏ssid
            // Puts the prefix back in front, undoing the stripping done in handleWifiInfo.
            String ssid24g = m24GPrefix + ssid24gEt.getText().toString();//2.4G SSID
            String password24g = pwd24gEt.getText().toString();//2.4G 密码
            int on_off_24gBank = switch24gBtn.isChecked() ? 1 : 0;//2.4G 开关是否开启
            boolean ssid5gHide = hide5gBtn.isChecked();//5G是否开启隐藏ssid
            String ssid5g = m5GPrefix + ssid5gEt.getText().toString();
            String password5g = pwd5gEt.getText().toString();
            int on_off_5gBank = switch5gBtn.isChecked() ? 1 : 0;
            /*2.4G*/
            boolean isOpenBank24g_old = mWifiInfo.wifiDetail[0].enable == 1 ? true : false;//2.4G 开关是否开启旧的
            hide24gOld = mWifiInfo.wifiDetail[0].sside_hide == 1 ? true : false;//2.4G隐藏ssid是否开启
            ssid24gOld = mWifiInfo.wifiDetail[0].ssid;//2.4G旧ssid
            passwd24gOld = mWifiInfo.wifiDetail[0].passwd;//2.4G旧密码
            /*2.4G ssid是否为空*/
            if (TextUtils.isEmpty(m24GPrefix)) {
                if (!DetectedDataValidation.VerifyEmptyField(getApplicationContext(), new int[]{R.string.wifi_set_24g_name}, new String[]{ssid24g})) {
                    return;
                }
            }
            /*2.4G ssid怕长度是否合适*/
            if (!DetectedDataValidation.VerifySSID(ssid24g, 32)) {
                CustomToast.ShowCustomToast(getString(R.string.ssid_invalid_add_num, 32));
                return;
            }
            // The password check is skipped only when the selected option is "none"; an index of
            // -1 is still checked.
            if (!isNoneEncrypt(encryptId) && !DetectedDataValidation.VerifySSIDPwd(password24g)) {
                CustomToast.ShowCustomToast(R.string.ssid_pwd_invalid);
                return;
            }
            // The encryptId >= 0 test limits the empty-password message to a band with a selected
            // option other than "none".
            if (encryptId >= 0 && !isNoneEncrypt(encryptId)) {
                if (password24g.isEmpty()) {
                    CustomToast.ShowCustomToast(getString(R.string.wifi_settings_tip_password_no_empty_24));
                    return;
                }
            }
            if (mWifiInfo.wifiDetail.length == 2) {//双频
                /*5G*/
                isOpenBank5g_old = mWifiInfo.wifiDetail[1].enable == 1 ? true : false;//5G 开关是否开启旧的
                hide5gOld = mWifiInfo.wifiDetail[1].sside_hide == 1 ? true : false;//5G隐藏ssid是否开启
                ssid5gOld = mWifiInfo.wifiDetail[1].ssid;//5G旧ssid
                password5gOld = mWifiInfo.wifiDetail[1].passwd;//5G旧密码

                /*5G ssid是否为空*/
                if ("".equals(m5GPrefix)) {
                    if (!DetectedDataValidation.VerifyEmptyField(getApplicationContext(), new int[]{R.string.wifi_set_50g_name}, new String[]{ssid5g})) {
                        return;
                    }
                }
                /*5G ssid长度是否合适*/
                if (!DetectedDataValidation.VerifySSID(ssid5g, 32)) {
                    CustomToast.ShowCustomToast(getString(R.string.ssid_invalid_add_num, 32));
                    return;
                }

                /*5G 密码长度是否合适*/
                if (!isNoneEncrypt(encrypt5gId) && !DetectedDataValidation.VerifySSIDPwd(password5g)) {
                    CustomToast.ShowCustomToast(R.string.ssid_pwd_invalid);
                    return;
                }
                /*5G密码是否为空*/
                if (encrypt5gId >= 0 && !isNoneEncrypt(encrypt5gId) && password5g.isEmpty()) {
                    CustomToast.ShowCustomToast(getString(R.string.wifi_setting_tip_password_no_empty_5g));
                    return;
                }
            }

            // When enable is -100 the switches are hidden and forced on, so they are left out of
            // the comparison. An identical form shows the success toast and sends nothing.
            if (mWifiInfo.wifiDetail[0].enable == -100) {
                if (ssid24g.equals(ssid24gOld) && password24g.equals(passwd24gOld) && ssid5g.equals(ssid5gOld)
                        && password5g.equals(password5gOld)&&
                        ssid24Hide==hide24gOld&&ssid5gHide==hide5gOld&&
                        encryptId == oldEncryptId&&encrypt5gId==oldEncrypt5gId) {
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                    return;
                }
        /*判断参数为修改*/
            }else{
                if (ssid24g.equals(ssid24gOld) && password24g.equals(passwd24gOld) && ssid5g.equals(ssid5gOld)
                        && password5g.equals(password5gOld) &&
                        switch24gBtn.isChecked() == isOpenBank24g_old && switch5gBtn.isChecked() == isOpenBank5g_old&&
                        ssid24Hide==hide24gOld&&ssid5gHide==hide5gOld&&
                        encryptId == oldEncryptId&&encrypt5gId==oldEncrypt5gId) {
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                    return;
                }
            }

        /*设置2.4G报文*/


            String temp24g = isNoneEncrypt(encryptId) ? "" : password24g;
            UcMWifi.proto_wifi_detail wifiDetail24 = UcMWifi.proto_wifi_detail.newBuilder()
                    .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                    .setSsid(ssid24g)
                    .setPasswd(temp24g)
                    .setSsidHide(ssid24Hide ? 1 : 0)
                    .build();
            // sec is set only when options exist. A -1 index falls back to the sec value that was
            // loaded.
            if (isEncrypt) {
                if (encryptId != -1) {
                    wifiDetail24 = wifiDetail24.toBuilder().setSec(encryptOp.get(encryptId)).build();
                } else {
                    wifiDetail24 = wifiDetail24.toBuilder().setSec(mWifiInfo.wifiDetail[0].sec).build();
                }
            }
            // enable is sent only when the device reported it.
            if (mWifiInfo.wifiDetail[0].enable != -100) {
                wifiDetail24 = wifiDetail24.toBuilder().setEnable(on_off_24gBank).build();
            }
            UcMWifi.proto_wifi_basic wifibasic;
        /*设置5G报文*/
            if (mWifiInfo.wifiDetail.length == 2) {
                String temp5g = isNoneEncrypt(encrypt5gId) ? "" : password5g;
                UcMWifi.proto_wifi_detail wifiDetail5g = UcMWifi.proto_wifi_detail.newBuilder()
                        .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                        .setSsid(ssid5g)
                        .setPasswd(temp5g)
                        .setSsidHide(ssid5gHide ? 1 : 0)
                        .build();
                if (isEncrypt) {
                    if (encrypt5gId != -1) {
                        wifiDetail5g = wifiDetail5g.toBuilder().setSec(encryptOp.get(encrypt5gId)).build();
                    } else {
                        wifiDetail5g = wifiDetail5g.toBuilder().setSec(mWifiInfo.wifiDetail[1].sec).build();
                    }
                }
                if (mWifiInfo.wifiDetail[1].enable != -100) {
                    wifiDetail5g = wifiDetail5g.toBuilder().setEnable(on_off_5gBank).build();
                }
                // 2.4G comes first and 5G second, matching the wifiDetail indexes used when
                // loading.
                wifibasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(wifiDetail24)
                        .addWifiDetail(wifiDetail5g)
                        .build();
            } else {
                wifibasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(wifiDetail24)
                        .build();
            }
            // A final copy, so the anonymous listeners below can capture it.
            final UcMWifi.proto_wifi_basic m_wfini = wifibasic;
            // The same-SSID prompt is checked before the all-off prompt, so when both apply only
            // this dialog appears. Only its second button saves.
            if (TextUtils.equals(ssid24g, ssid5g)) {
                NotificationUtils.showWifiSsidIsSame(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showSaveDialog();
                        presenter.saveWifiSettings(m_wfini);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (!switch24gBtn.isChecked() && !switch5gBtn.isChecked() && mWifiInfo.wifiDetail[0].enable != -100) {
                NotificationUtils.showAllBandDisableTipsDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showSaveDialog();
                        presenter.saveWifiSettings(m_wfini);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                // No confirmation is needed, so the progress dialog shows and the request goes out
                // right away.
                showSaveDialog();
                presenter.saveWifiSettings(wifibasic);
            }
        }
    }

    @Override
    public void setPresenter(WifiSettingsContract.Presenter presenter) {
    }

    @Override
    public void showEncryModeDialog(final int viewId) {
        EncryptAdapter encryptAdapter = new EncryptAdapter(encryptType, viewId == R.id.wifi_settings_layout_24g_encrypt ? encryptId : encrypt5gId);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday, null);
        TextView tv = (TextView) headerView.findViewById(R.id.dialog_tv_header);
        tv.setText(R.string.wifisetting_title_encode_mode);
        mEncryptModeDialog = DialogPlus.newDialog(this)
                .setAdapter(encryptAdapter)
                .setHeader(headerView)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        LogUtil.e("position", position + "dada");
                        if (position != -1) {
                            if (viewId == R.id.wifi_settings_layout_24g_encrypt) {
                                encryptId = position;
                                encrypt24gTv.setText(encryptType[encryptId]);
                                pwd24gLayout.setVisibility(isNoneEncrypt(position) ? View.GONE : View.VISIBLE);
                            } else {
                                encrypt5gId = position;
                                encrypt5gTv.setText(encryptType[encrypt5gId]);
                                pwd5gLayout.setVisibility(isNoneEncrypt(position) ? View.GONE : View.VISIBLE);
                            }
                            if (mEncryptModeDialog != null && mEncryptModeDialog.isShowing()) {
                                mEncryptModeDialog.dismiss();
                            }
                            mEncryptModeDialog = null;
                        }
                    }
                })
                .create();
        mEncryptModeDialog.show();
    }

    @Override
    public void toNextActivity(Class cls) {
    }

    /**
     * Lists the labels with a check icon on the row at checkPosition. A checkPosition of -1 marks
     * no row.
     */
    class EncryptAdapter extends BaseAdapter {
        private String[] encrypt;
        private int checkPosition;

        public EncryptAdapter(String[] encrypt, int checkPosition) {
            this.encrypt = encrypt;
            this.checkPosition = checkPosition;
        }

        @Override
        public int getCount() {
            return encrypt.length;
        }

        @Override
        public Object getItem(int i) {
            return encrypt[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row is inflated only when there is no recycled view. In both cases the holder is
            // read back from the tag before the row is filled.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_encrypt_mode, null);
                holder.encryptText = (TextView) view.findViewById(R.id.encrypt_tv);
                holder.chooseIcon = (ImageView) view.findViewById(R.id.encrypt_iv_choose);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            holder.encryptText.setText(encrypt[i]);
            holder.chooseIcon.setVisibility(i == checkPosition ? View.VISIBLE : View.GONE);
            return view;
        }

        public class ViewHolder {
            TextView encryptText;
            ImageView chooseIcon;
        }
    }
}
