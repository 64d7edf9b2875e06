/*
 * Runs the final step of a router setup guide. It loads the router's current WiFi settings into a
 * form, then sends the network name, the WiFi password and the admin password that the user
 * enters. On creation it requests the router's WiFi basics, which fill routerWifiInfo, prefix and
 * oldPassword; the complete button does nothing until that answer has arrived. A valid form is
 * turned into wifiBasicToSave, and then a chain of calls runs: set the time zone, change the admin
 * password, log in with the new password, and save the WiFi settings. The login step is skipped
 * when the password change fails. After a successful save the new credentials are stored, the
 * phone forgets the network it was on, and MainActivity is shown.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class SettingGuideSetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.id_setting_guide_wifi_paw)
    DisplayPasswordEditText mWifiPaw;
    @Bind(R.id.id_setting_guide_manage_paw)
    DisplayPasswordEditText mManagePaw;
    @Bind(R.id.id_seeting_guide_complete)
    Button mCompleteButton;
    @Bind(R.id.id_setting_guide_magnager_password_item)
    LinearLayout mMagnagerPasswordItem;
    @Bind(R.id.id_password_same_check)
    CheckBox mSameCheckButton;
    @Bind(R.id.tv_prefix)
    TextView tvPrefix;

    /**
     * Used only to remove networkId after the router accepts the new WiFi settings.
     */
    private WifiManager mWifiManager;

    /**
     * Null until getWifiBasic succeeds; onClick checks it so that no request is built before the
     * router's settings are known.
     */
    Protocal0501Parser routerWifiInfo;
    /**
     * Set in onClick from the WiFi password field when the same-password box is checked, otherwise
     * from the admin field. saveManagePaw reads it afterwards, and so does the login that follows.
     */
    String newManagePassword;
    String fullSsid, oldPassword;
    /**
     * Built in onClick just before the call chain starts. saveWifiPassword sends it and stores the
     * SSID and password of its first entry.
     */
    UcMWifi.proto_wifi_basic wifiBasicToSave = null;
    /**
     * Network id of the currently connected WiFi, removed once the new settings are saved
     */
    private int networkId;
    private WiFiUtil wiFiUtil;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_set_password);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_wifisetting);
        btnBack.setOnClickListener(this);
        mCompleteButton.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);
        // The request is asynchronous, so the form fields are filled later in its callback, not
        // before onCreate returns.
        requestWifiInfo();

        // Each click flips the admin-password row between visible and gone, starting from the
        // row's current visibility rather than from isChecked.
        mSameCheckButton.setOnClickListener((v) -> {
                mMagnagerPasswordItem.setVisibility(mMagnagerPasswordItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });


        wiFiUtil = new WiFiUtil(this);
        wiFiUtil.startScan();
        // Records the network the phone is on when the guide opens, so it can be removed once its
        // name and password have changed on the router.
        networkId = wiFiUtil.getNetworkId();
        mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        LogUtil.e("wifiinfo", wiFiUtil.mWifiManager.getConnectionInfo().getSSID() + "---" + mWifiManager.getConnectionInfo().getNetworkId());

    }

    @Override
    protected void init2() {

    }


    private void requestWifiInfo() {

        requestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                try {
                    routerWifiInfo = (Protocal0501Parser) result;
                    // Exactly two entries set HAS_5G, and onClick then treats the second entry as
                    // the 5 GHz network; any other count clears the flag.
                    if (routerWifiInfo.wifiDetail.length == 2) {
                        Constants.HAS_5G = true;
                    } else Constants.HAS_5G = false;
                    String ssid = routerWifiInfo.wifiDetail[0].ssid;
                    prefix = routerWifiInfo.wifiDetail[0].prefix;
                    oldPassword = routerWifiInfo.wifiDetail[0].passwd;
                    tvPrefix.setText(prefix);
                    // Only the part after the prefix can be edited. For example, an SSID of
                    // "ABC_1234" with the prefix "ABC_" shows "1234" in the box.
                    mWifiSsid.setText(ssid.substring(prefix.length()));
                    mWifiPaw.setText(oldPassword);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int status) {
                ErrorHandle.handleRespCode((Activity) context, status);
            }
        });
    }

    private void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Last step of the save chain. On success it resets the wizard's connection type and its PPPoE
     * and static fields, marks the guide done, and stores the new SSID and password. It also
     * records the serial number and a restart flag under SettingGuide, then opens MainActivity.
     */
    private void saveWifiPassword() {
        requestService.setWifiBasic(wifiBasicToSave, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                app.setConnectionType(-1);
                app.SetWizardPppoe("", "");
                app.SetWizardStatic("", "", "", "", "");
                app.getBasicInfo().guide_done = 1;
                SharedPreferencesUtils.saveSharedPrefrences("wifi", "ssid", wifiBasicToSave.getWifiDetail(0).getSsid());
                SharedPreferencesUtils.saveSharedPrefrences("wifi", "password", wifiBasicToSave.getWifiDetail(0).getPasswd());
                // The saved network entry no longer matches the router's new name and password, so
                // the phone drops it.
                mWifiManager.removeNetwork(networkId);
                Intent intent = new Intent(context, MainActivity.class);
                SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "sn", app.getBasicInfo().sn);
                SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "restart", "true");
                SetGuideConfigureEffectFragment.isCompleteAutoConnected = false;
                // If MainActivity is already in the task, CLEAR_TOP finishes the activities above
                // it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onFailure(int status) {
                // Status 520 skips ErrorHandle, but the retry toast is still shown for every
                // failure.
                if (status != 520)
                    ErrorHandle.handleRespCode((Activity) context, status);
                CustomToast.ShowCustomToast(R.string.error_try_again);

            }
        });
    }

    /**
     * Logs in as admin with the given password. Either outcome moves on to saveWifiPassword, so a
     * failed login does not stop the WiFi save.
     */
    private void LoginRouter(String password) {
        requestService.requestLoginRouter("admin", password, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                saveWifiPassword();
            }

            @Override
            public void onFailure(int status) {
                saveWifiPassword();
            }
        });
    }

    /**
     * oldPassword at this point is the stored login password that onClick reads, not the WiFi
     * password the router reported. Success goes on to a fresh login; failure goes straight to
     * saving the WiFi settings.
     */
    private void saveManagePaw() {
        requestService.requestUpdatePwd("admin", oldPassword, newManagePassword, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoginRouter(newManagePassword);
            }

            @Override
            public void onFailure(int status) {
                saveWifiPassword();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Hides the soft keyboard before any button is handled, using whichever view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.id_seeting_guide_complete:
                if (routerWifiInfo == null)
                    return;
                String manage_paw = mSameCheckButton.isChecked() ? mWifiPaw.getText().toString() : mManagePaw.getText().toString();
                if (app.getBasicInfo() == null) return;
                // Replaces the value from the router with the login password stored under this
                // device's serial number; requestUpdatePwd later sends this as the current
                // password.
                oldPassword = SharedPreferencesUtils.getSharedPrefrences("login", app.getBasicInfo().sn);
                int[] tips = {R.string.settingguide_tip_manage_name, R.string.modify_router_pwd_cfm_password};
                String[] contents = {manage_paw, manage_paw};
                newManagePassword = mSameCheckButton.isChecked() ? mWifiPaw.getText().toString() : mManagePaw.getText().toString();
                // The new entries start as builders copied from the router's own protobuf, so any
                // field not set here keeps the router's value.
                UcMWifi.proto_wifi_detail mainDetail = routerWifiInfo.protoWifiBasic.getWifiDetail(0);
                UcMWifi.proto_wifi_detail secDetail = null;
                if (routerWifiInfo.protoWifiBasic.getWifiDetailCount() == 2) {
                    secDetail = routerWifiInfo.protoWifiBasic.getWifiDetail(1);
                }
                // The full SSID is the fixed prefix plus the typed part, for example "ABC_" +
                // "1234" = "ABC_1234".
                String ssidTips = prefix + mWifiSsid.getText().toString();
                fullSsid = ssidTips;
                String manage_passwordTips = mWifiPaw.getText().toString();
                int[] tips2 = {R.string.wifi_name, R.string.wifi_paw};
                String[] ssidContent = {ssidTips, manage_passwordTips};
                // The request is built only when verifySettingGuidePassword accepts the SSID, the
                // WiFi password and the admin password; otherwise the click sends nothing.
                if (Utils.verifySettingGuidePassword(fullSsid, 29, manage_passwordTips, manage_paw, mSameCheckButton.isChecked())) {
                    UcMWifi.proto_wifi_detail mainWifi;
                    // When the router reported enable as -100, the enable field is left as it was;
                    // any other value is forced to 1.
                    if (routerWifiInfo.wifiDetail[0].enable == -100) {
                        mainWifi = mainDetail.toBuilder()
                                .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                                .setSsid(fullSsid).setPasswd(manage_passwordTips).setSsidHide(0).build();
                    } else
                        mainWifi = mainDetail.toBuilder()
                                .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                                .setSsid(fullSsid).setEnable(1)
                                .setPasswd(manage_passwordTips).setSsidHide(0).build();
                    // The security mode is set only when the router listed security options: an
                    // empty password gives "NONE" and any other gives "WPA/WPA2-PSK".
                    if (routerWifiInfo.secOptions.size() > 0) {
                        mainWifi = mainWifi.toBuilder().setSec(manage_passwordTips.equals("") ? "NONE" : "WPA/WPA2-PSK").setSsidHide(0).build();
                    }
                    mainWifi = mainWifi.toBuilder().setSsidHide(0).build();
                    // The second band gets the same password and the SSID with "_5G" added, for
                    // example "ABC_1234_5G".
                    if (routerWifiInfo.wifiDetail.length == 2) {
                        UcMWifi.proto_wifi_detail subWifi;
                        if (routerWifiInfo.wifiDetail[1].enable == -100) {
                            subWifi = secDetail.toBuilder()
                                    .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                                    .setSsid(fullSsid + "_5G").setPasswd(manage_passwordTips).setSsidHide(0).build();
                        } else
                            subWifi = secDetail.toBuilder()
                                    .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                                    .setSsid(fullSsid + "_5G").setEnable(1)
                                    .setPasswd(manage_passwordTips).setSsidHide(0).build();
                        if (routerWifiInfo.secOptions.size() > 0) {
                            subWifi = subWifi.toBuilder().setSec(manage_passwordTips.equals("") ? "NONE" : "WPA/WPA2-PSK").setSsidHide(0).build();
                        }
                        subWifi = subWifi.toBuilder().setSsidHide(0).build();
                        // The main entry is added first, so index 0, which saveWifiPassword stores
                        // locally, is always the 2.4 GHz network.
                        wifiBasicToSave = UcMWifi.proto_wifi_basic.newBuilder()
                                .addWifiDetail(mainWifi)
                                .addWifiDetail(subWifi)
                                .build();
                    } else
                        wifiBasicToSave = UcMWifi.proto_wifi_basic.newBuilder()
                                .addWifiDetail(mainWifi)
                                .build();
                    // Whether the time zone call succeeds or fails, the chain carries on to
                    // saveManagePaw; its result is never checked.
                    requestService.setSysTimeZome(Utils.getCurrentTimeZone(), new LocalICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            saveManagePaw();
                        }

                        @Override
                        public void onFailure(int status) {
                            saveManagePaw();

                        }
                    });
                }

                break;
        }
    }

    /**
     * The fixed start of the SSID as the router reports it. It is shown in tvPrefix and added in
     * front of the typed name when saving, and it stays empty until the WiFi info arrives.
     */
    private String prefix = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
