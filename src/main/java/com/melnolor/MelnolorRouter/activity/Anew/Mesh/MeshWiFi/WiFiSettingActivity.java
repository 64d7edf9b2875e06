/*
 * Shows and edits the router's Wi-Fi names and passwords, either as one shared network or as
 * separate 2.4G and 5G networks. initValues sets the input rules, starts a scan and asks the
 * presenter for the current settings; getSuccess or getFaild then picks the layout. The toggles
 * and text watchers keep the save buttons enabled only for valid input. Saving builds band configs
 * in submitData or submitDualData and hands them to presenter.setWlanCfg, after a confirmation
 * dialog when the phone is on one of these networks. saveSuccess or saveFailed settles the saving
 * popup; on a connected phone saveSuccess also reconnects and polls until the phone joins or the
 * checks run out.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the presenter's view: it starts requests, and the presenter answers through
 * getSuccess, getFaild, saveSuccess and saveFailed. Those callbacks touch views directly, so they
 * must arrive on the main thread.
 */
public class WiFiSettingActivity extends BaseActivity<WiFiSettingContract.wifiSettingPresenter>
        implements View.OnClickListener, WiFiSettingContract.wifiSettingView {


    @Bind(R.id.btn_back)
    ImageButton btnBack;//返回按钮
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_add)
    ImageButton btnAdd;
    /**
     * The shared name and password, used when both bands carry one network or when the router
     * lacks dual support.
     */
    @Bind(R.id.mesh_setting_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_setting_wifi_pwd)
    DisplayPasswordEditText mWifiPwd;
    @Bind(R.id.mesh_setting_wifi_share)
    Button btnWiFiSave;

    @Bind(R.id.tlb_dual_btn)
    ToggleButton tlbDualBtn;
    @Bind(R.id.dual_frequency_layout)
    RelativeLayout dualFrequencyLayout;
    @Bind(R.id.old_wifi_layout)
    LinearLayout oldWifiLayout;

    @Bind(R.id.tlb_24g_btn)
    ToggleButton tlb24gBtn;
    @Bind(R.id.wifi24g_switch_layout)
    LinearLayout wifi24gSwitchLayout;
    @Bind(R.id.mesh_wifi_24g_ssid)
    CleanableEditText meshWifi24gSsid;
    @Bind(R.id.mesh_wifi_24g_pwd)
    DisplayPasswordEditText meshWifi24gPwd;
    @Bind(R.id.wifi_24g_content_layout)
    LinearLayout wifi24gContentLayout;
    @Bind(R.id.tlb_5g_btn)
    ToggleButton tlb5gBtn;
    @Bind(R.id.wifi5g_switch_layout)
    LinearLayout wifi5gSwitchLayout;
    @Bind(R.id.mesh_wifi_5g_ssid)
    CleanableEditText meshWifi5gSsid;
    @Bind(R.id.mesh_wifi_5g_pwd)
    DisplayPasswordEditText meshWifi5gPwd;
    @Bind(R.id.wifi_5g_content_layout)
    LinearLayout wifi5gContentLayout;
    @Bind(R.id.new_wifi_layout)
    LinearLayout newWifiLayout;

    private Protocal1901Parser protocal1901Parser;
    /**
     * Number of connection checks already made by delay; reset to 0 on each call, and polling
     * stops once it passes 8.
     */
    private int circle = 0;
    /**
     * Interval started by delay; it is unsubscribed from inside its own callback once the phone
     * joins or the checks run out.
     */
    private Subscription subscribe;
    private WiFiUtil mWiFi;
    private PopupWindow mSaveWindow;
    /**
     * Last known name and password for each band: filled from the router in initWiFiLayoutValues,
     * overwritten from the fields in submitDualData, and used by saveSuccess to reconnect.
     */
    private String mWifi24GName = "";
    private String mWifi24GPass = "";
    private String mWifi5GName = "";
    private String mWifi5GPass = "";
    /**
     * Shared name and password: seeded from the 2.4G band and refreshed from the shared fields
     * before a save. Sharing, submitData and the reconnect fallback all read them.
     */
    private String ssidWifi = "";
    private String passwordWifi = "";
    /**
     * SSID that delay waits for the phone to join; saveSuccess sets it just before polling starts.
     */
    private String mReconnectName = "";
    /**
     * Starts true, so a router that never reports the dual flag is handled as one shared network;
     * initWifiLayout replaces it with the router's value when the flag is present.
     */
    private boolean isDualFrequencyOpen = true;
    private boolean is24GWiFiOpen = false;
    private boolean is5GWiFiOpen = false;
    /**
     * True only when the router's reply carries the dual-band flag at all; it decides whether the
     * dual toggle row and the per-band layout can appear.
     */
    private boolean isHaveDual = false;
    /**
     * True when the phone is connected to the router's 2.4G or 5G SSID. Saving then asks for
     * confirmation first, and saveSuccess reconnects the phone. It stays false if the settings
     * never load.
     */
    private boolean isLocal;

    /**
     * Configs read from the router, with index 0 taken as 2.4G and index 1 as 5G. Saving reuses
     * their band values, and a null config falls back to the default band constant.
     */
    private Wlan.WlanCfg mWlanCfg24g;
    private Wlan.WlanCfg mWlanCfg5g;

    // WiFi频率
    private final int WIFI_24G = 0;
    private final int WIFI_5G = 1;
    private final int WIFI_UNKNOWEN = -1;
    /**
     * Band the phone is on, read once after the settings load. saveSuccess compares it with
     * WIFI_24G and WIFI_5G; WIFI_UNKNOWEN leads to the shared-name fallback.
     */
    private int mWiFiGHz = WIFI_UNKNOWEN;

    /**
     * The presenter must be set before initValues runs, because initValues calls
     * presenter.getWlanCfg.
     */
    @Override
    protected void init2() {
        presenter = new WiFiSettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_setting_wifi);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void setPresenter(WiFiSettingContract.wifiSettingPresenter presenter) {

    }

    @Override
    public void ErrorHandle(int error) {

    }

    @Override
    public void toNextActivity(Class c) {

    }

    /**
     * 初始化界面参数
     */
    private void initValues() {

        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.VISIBLE);
        btnAdd.setImageResource(R.mipmap.ic_share_icon);

        mWifiSsid.addTextChangedListener(new Utils.EditChangedListener(32));
        mWifiPwd.setTypeface(Typeface.DEFAULT);
        // setFilters replaces any existing filters, so each password field keeps only the shared
        // inputFilter.
        mWifiPwd.setFilters(new InputFilter[]{inputFilter});

        meshWifi24gSsid.addTextChangedListener(new Utils.EditChangedListener(32));
        meshWifi24gPwd.setTypeface(Typeface.DEFAULT);
        meshWifi24gPwd.setFilters(new InputFilter[]{inputFilter});

        meshWifi5gSsid.addTextChangedListener(new Utils.EditChangedListener(32));
        meshWifi5gPwd.setTypeface(Typeface.DEFAULT);
        meshWifi5gPwd.setFilters(new InputFilter[]{inputFilter});

        // The scan starts before the settings request. The loading dialog stays up until
        // getSuccess or getFaild hides it.
        mWiFi = new WiFiUtil(this);
        //scan wifi
        mWiFi.startScan();
        showLoadingDialog();
        presenter.getWlanCfg();
    }

    /**
     * Copies one or two band configs into the fields and views; wlanCfg2 must not be null. When
     * wlanCfg5 is null, the 5G side reuses the 2.4G name and password and is marked off. setText
     * fires afterTextChanged, and a setChecked that changes state fires onCheckedChanged, so
     * isBtnEnable reruns here.
     */
    private void initWiFiLayoutValues(Wlan.WlanCfg wlanCfg2, Wlan.WlanCfg wlanCfg5) {
        // 2.4G
        is24GWiFiOpen = wlanCfg2.getEnable();
        mWifi24GName = wlanCfg2.getSsid();
        mWifi24GPass = wlanCfg2.getPasswd();
        ssidWifi = mWifi24GName;
        passwordWifi = mWifi24GPass;
        // 5G
        if (wlanCfg5 != null) {
            is5GWiFiOpen = wlanCfg5.getEnable();
            mWifi5GName = wlanCfg5.getSsid();
            mWifi5GPass = wlanCfg5.getPasswd();
        } else {
            is5GWiFiOpen = false;
            mWifi5GName = mWifi24GName;
            mWifi5GPass = mWifi24GPass;
        }
        // 初始化界面显示
        tlb24gBtn.setChecked(is24GWiFiOpen);
        // TextUtils.isEmpty also covers null, so a missing name or password is shown as an empty
        // field.
        meshWifi24gSsid.setText(TextUtils.isEmpty(mWifi24GName) ? "" : mWifi24GName);
        meshWifi24gPwd.setText(TextUtils.isEmpty(mWifi24GPass) ? "" : mWifi24GPass);
        wifi24gContentLayout.setVisibility(is24GWiFiOpen ? View.VISIBLE : View.GONE);

        tlb5gBtn.setChecked(is5GWiFiOpen);
        meshWifi5gSsid.setText(TextUtils.isEmpty(mWifi5GName) ? "" : mWifi5GName);
        meshWifi5gPwd.setText(TextUtils.isEmpty(mWifi5GPass) ? "" : mWifi5GPass);
        wifi5gContentLayout.setVisibility(is5GWiFiOpen ? View.VISIBLE : View.GONE);

        mWifiSsid.setText(TextUtils.isEmpty(mWifi24GName) ? "" : mWifi24GName);
        mWifiPwd.setText(TextUtils.isEmpty(mWifi24GPass) ? "" : mWifi24GPass);

        isLocal = WiFiUtil.isWifiConnected(context, mWifi24GName)
                || WiFiUtil.isWifiConnected(context, mWifi5GName);

        mWiFiGHz = mWiFi.getWiFiGHz();
    }

    /**
     * Chooses the layout from the router reply. A null reply or an empty band list shows the
     * single layout. Otherwise the first entry is used as 2.4G and the second, if present, as 5G;
     * entries past the second are ignored. A list of one config leaves mWlanCfg5g null on first
     * load, so the 5G side mirrors 2.4G.
     */
    private void initWifiLayout(Wlan.WlanCfgAll wifiSet) {
        if (wifiSet != null) {
            isHaveDual = wifiSet.hasDoubleBandBlend();

            List<Wlan.WlanCfg> list = wifiSet.getWlanList();
            if (list == null || list.isEmpty()) {
                showOldWiFiLayout();
            } else {
                if (list.size() >= 2) {
                    mWlanCfg24g = list.get(0);
                    mWlanCfg5g = list.get(1);
                } else {
                    mWlanCfg24g = list.get(0);
                }
                initWiFiLayoutValues(mWlanCfg24g, mWlanCfg5g);
            }
            // This also runs after the empty-list branch, so a reply with the dual flag but no
            // bands still ends in the dual layout.
            dualFrequencyLayout.setVisibility(isHaveDual ? View.VISIBLE : View.GONE);
            if (isHaveDual) {
                // Set before showNewWiFiLayout, which reads it to pick between the shared and
                // per-band views. The setChecked that follows fires onCheckedChanged only if the
                // toggle's state differs.
                isDualFrequencyOpen = wifiSet.getDoubleBandBlend();

                showNewWiFiLayout();
                tlbDualBtn.setChecked(isDualFrequencyOpen);
            } else {
                showOldWiFiLayout();
            }
        } else {
            showOldWiFiLayout();
        }
    }

    @Override
    public void getSuccess(Protocal1901Parser protocal) {
        this.protocal1901Parser = protocal;
        if (!isFinishing()) {
            hideLoadingDialog();
            initWifiLayout(protocal1901Parser.getWlanCfgAll());
        }
    }

    /**
     * Ignores the error code and falls back to the single layout. The fields keep their initial
     * values and isLocal stays false.
     */
    @Override
    public void getFaild(int code) {
        if (!isFinishing()) {
            hideLoadingDialog();
            showOldWiFiLayout();
        }
    }

    /**
     * All four bound buttons arrive here and are told apart by id; the soft keyboard is hidden
     * before either save path.
     */
    @Override
    @OnClick({R.id.btn_back, R.id.btn_add, R.id.tv_save,R.id.mesh_setting_wifi_share})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // Goes straight to submitDualData unless the phone is on this network. In that case
            // the dialog asks first and later picks a submit method by isHaveDual.
            case R.id.tv_save:
                hideSofe();
                if (isLocal) {
                    showSavedDialog();
                } else {
                    submitDualData();
                }
                break;
            // Copies the shared fields into ssidWifi and passwordWifi first, because submitData
            // and the later reconnect read those.
            case R.id.mesh_setting_wifi_share:
                hideSofe();
                ssidWifi = mWifiSsid.getText().toString();
                passwordWifi = mWifiPwd.getText().toString();
                if (isLocal) {
                    showSavedDialog();
                } else {
                    submitData();
                }
                break;
            // Shares ssidWifi and passwordWifi as they stand. These are the 2.4G values until a
            // shared save copies the fields into them.
            case R.id.btn_add:
                chooseSysShare();
                break;
        }

    }


    /**
     * Built once and kept in mDialog, so later calls show the same dialog again. Confirm dismisses
     * it and submits 500 ms later on the main thread, choosing the submit method by isHaveDual at
     * that moment. Cancel only dismisses.
     */
    private void showSavedDialog() {
        if (mDialog == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            TextView title = (TextView) contentView.findViewById(R.id.dialog_title);
            title.setText(R.string.mesh_setting_wifi_dialog_content);
            TextView confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            confirm.setText(R.string.mesh_internet_setting_dialog_confirm);
            mDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(contentView))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            switch (v.getId()) {
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    Observable.timer(500, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long aLong) {
                                                    if (isHaveDual) {
                                                        submitDualData();
                                                    } else {
                                                        submitData();
                                                    }
                                                }
                                            });
                                    break;
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    /**
     * 2.4G与5G使用同一个名称和密码提交
     */
    private void submitData() {
        // Each band config keeps the band value read from the router, or the default constant when
        // that config is null. The results go into the wlanCfg fields and are overwritten on every
        // call.
        wlanCfg2 = Wlan.WlanCfg.newBuilder()
                .setSsid(ssidWifi)
                .setPasswd(passwordWifi)
                .setBand(mWlanCfg24g != null ? mWlanCfg24g.getBand()
                        : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G)
                .build();

        wlanCfg5 = Wlan.WlanCfg.newBuilder()
                .setSsid(ssidWifi)
                .setPasswd(passwordWifi)
                .setBand(mWlanCfg5g != null ? mWlanCfg5g.getBand()
                        : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G)
                .build();
        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(wlanCfg2);
        wlanCfgList.add(wlanCfg5);

        wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanCfgList)
                .setFromApp(true)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.setWlanCfg(wlanCfgAll);
        // The saving popup opens after the request is handed to the presenter; saveSuccess or
        // saveFailed later closes or changes it.
        if (!isFinishing()) {
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        }
    }

    private void chooseSysShare() {
        //系统默认的分享选择对话框
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mesh_setting_wifi_share_content, ssidWifi, passwordWifi));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));


    }

    @Override
    public void onBackPressed() {
        hideSofe();
        super.onBackPressed();
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the keyboard using the focused
     * view's window token.
     */
    private void hideSofe() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(),
                    0
            );
        }
    }


    /**
     * When the phone is not on this network, the popup simply reports success. Otherwise the popup
     * text changes, the reconnect popup appears after 1000 ms, and the reconnect itself runs 5500
     * ms after that, about 6.5 s after the reply.
     */
    @Override
    public void saveSuccess() {
        if (!isFinishing()) {
            if (!isLocal) {

                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);

            } else {
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing()) {
                                    PopUtil.reconncetPop(context, R.string.mesh_setting_wifi_reconnect);
                                    Observable.timer(5500, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long aLong) {
                                                    // 重新连接wifi，先断开当前连接
                                                    if (!mWiFi.getWifiInfo().equals("NULL")) {
                                                        mWiFi.disconnectWifi(mWiFi.getNetworkId());
                                                        LogUtil.i("--------", "踢掉当前连接");
                                                    }
                                                    mWiFi.search();
                                                    // Credentials follow the band the phone was on. With
                                                    // separate bands and mWiFiGHz == WIFI_5G the 5G pair
                                                    // is used; with WIFI_24G, the 2.4G pair. Every other
                                                    // case, including a shared network or an unknown
                                                    // band, uses ssidWifi. The chosen name goes into
                                                    // mReconnectName for delay to watch.
                                                    if (!isDualFrequencyOpen && mWiFiGHz == WIFI_5G) {
                                                        mWiFi.addNetWork(mWiFi.createWifiInfo(mWifi5GName, mWifi5GPass, 3));
                                                        mReconnectName = mWifi5GName;
                                                        LogUtil.v("kamisam", "------5g reconncet wifi = " + mWifi5GName);
                                                    } else if (!isDualFrequencyOpen && mWiFiGHz == WIFI_24G) {
                                                        mWiFi.addNetWork(mWiFi.createWifiInfo(mWifi24GName, mWifi24GPass, 3));
                                                        mReconnectName = mWifi24GName;
                                                        LogUtil.v("kamisam", "------24g reconncet wifi = " + mWifi24GName);
                                                    } else {
                                                        mWiFi.addNetWork(mWiFi.createWifiInfo(ssidWifi, passwordWifi, 3));
                                                        mReconnectName = ssidWifi;
                                                        LogUtil.v("kamisam", "------reconncet wifi = " + ssidWifi);
                                                    }
                                                    delay();
                                                }
                                            });
                                }
                            }
                        });


            }
        }
    }

    /**
     * Logs the error code and closes the saving popup with the failure flag.
     */
    @Override
    public void saveFailed(int error) {
        LogUtil.i("------------", String.valueOf(error));
        if (!isFinishing()) {

            PopUtil.hideSavePop(false, R.string.mesh_trouble_network_success);

        }
    }


    /**
     * Checks every 5000 ms whether the phone has joined mReconnectName. Ticks with circle 0 to 8
     * check the connection, and a success there stops polling. The tick with circle 9, about 50 s
     * in, hides the popup, stops the interval and opens showBreakDialog 500 ms later. Errors from
     * the interval are swallowed.
     */
    private void delay() {
        circle = 0;
        subscribe = Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {


                    @Override
                    public void call(Long aLong) {
                        if (circle > 8) {
                            PopUtil.hideSavePop();
                            // subscribe is already assigned here, because the first tick comes
                            // 5000 ms after it is set.
                            subscribe.unsubscribe();
                            // 弹出对话框
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            showBreakDialog();

                                        }
                                    });
                        } else {
                            if (WiFiUtil.isWifiConnected(context, mReconnectName)) {
                                PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                                subscribe.unsubscribe();
                            }
                        }
                        circle++;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Both dialogs are built on first use and then reused, so mBreak keeps the name text from its
     * first showing.
     */
    private DialogPlus mDialog;
    private DialogPlus mBreak;

    /**
     * Names the network the user should join by hand. With separate bands it shows the name of the
     * only open band, or both names joined by 或 ("or") when both or neither are open; otherwise it
     * shows ssidWifi. The connect button opens the system Wi-Fi settings.
     */
    private void showBreakDialog() {
        if (mBreak == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_name);
            if (tvName != null) {
                if (isHaveDual && !isDualFrequencyOpen) {
                    if (is24GWiFiOpen && !is5GWiFiOpen) {
                        tvName.setText(mWifi24GName);
                    } else if (!is24GWiFiOpen && is5GWiFiOpen) {
                        tvName.setText(mWifi5GName);
                    } else {
                        tvName.setText(mWifi24GName + "或" + mWifi5GName);
                    }
                } else {
                    tvName.setText(ssidWifi);
                }
            }
            mBreak = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            switch (v.getId()) {
                                case R.id.btn_dialog_connect:
                                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mBreak.show();
    }


    /**
     * Shared by the three password fields. Returning an empty string drops the whole inserted text
     * when Utils.isChinese accepts it; any other input is passed to Utils.editTextFilter with 63.
     */
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            return Utils.isChinese(source.toString()) ?
                    ""
                    :
                    Utils.editTextFilter(63, source, start, end, dest);
        }
    };
    private Wlan.WlanCfgAll wlanCfgAll;
    private List<Wlan.WlanCfg> wlanCfgList;
    private Wlan.WlanCfg wlanCfg2;
    private Wlan.WlanCfg wlanCfg5;

    /**
     * Refuses one case only, with a toast: a dual-capable router with bands kept separate and both
     * bands off. For example, isHaveDual true, isDualFrequencyOpen false and both band flags false
     * is refused. A router without the dual flag always passes.
     */
    private void submitDualData() {
        //处理双WiFi部分
        if (!isHaveDual || isDualFrequencyOpen || is5GWiFiOpen || is24GWiFiOpen) {
            // In shared mode the shared fields are copied into all four band values, so both band
            // configs carry one name and password.
            if (isDualFrequencyOpen) {
                ssidWifi = mWifiSsid.getText().toString();
                passwordWifi = mWifiPwd.getText().toString();

                mWifi24GName = ssidWifi;
                mWifi5GName = ssidWifi;
                mWifi24GPass = passwordWifi;
                mWifi5GPass = passwordWifi;
            } else {
                // In separate mode only open bands read their fields. A closed band resends its
                // last known name and password with enable false.
                if (is24GWiFiOpen) {
                    mWifi24GName = meshWifi24gSsid.getText().toString();
                    mWifi24GPass = meshWifi24gPwd.getText().toString();
                }
                if (is5GWiFiOpen) {
                    mWifi5GName = meshWifi5gSsid.getText().toString();
                    mWifi5GPass = meshWifi5gPwd.getText().toString();
                }
            }
            List<Wlan.WlanCfg> newWlanList = new ArrayList<>();

            Wlan.WlanCfg wlanCfg24G = Wlan.WlanCfg.newBuilder()
                    .setSsid(mWifi24GName)
                    .setEnable(is24GWiFiOpen)
                    .setPasswd(mWifi24GPass)
                    .setBand(mWlanCfg24g != null ? mWlanCfg24g.getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G)
                    .build();

            Wlan.WlanCfg wlanCfg5G = Wlan.WlanCfg.newBuilder()
                    .setSsid(mWifi5GName)
                    .setEnable(is5GWiFiOpen)
                    .setPasswd(mWifi5GPass)
                    .setBand(mWlanCfg5g != null ? mWlanCfg5g.getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G)
                    .build();

            newWlanList.add(wlanCfg24G);
            newWlanList.add(wlanCfg5G);

            // The dual flag is sent as isDualFrequencyOpen, which stays true on a router that
            // never reported it.
            Wlan.WlanCfgAll newWlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                    .addAllWlan(newWlanList)
                    .setFromApp(true)
                    .setDoubleBandBlend(isDualFrequencyOpen)
                    .setTimestamp(System.currentTimeMillis())
                    .build();

            presenter.setWlanCfg(newWlanCfgAll);
            if (!isFinishing()) {
                PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            }
        } else {
            CustomToast.ShowCustomToast("不能同时关闭所有频段WiFi");
        }
    }

    /**
     * Handles the three toggles, including changes made by setChecked in code. Turning dual on
     * shows the shared layout and hides btnWiFiSave, leaving tv_save as the save control; turning
     * it off shows the per-band layout with btnWiFiSave. A band toggle shows or hides that band's
     * fields. isBtnEnable reruns in every case because the open bands change what it checks.
     */
    @OnCheckedChanged({R.id.tlb_dual_btn, R.id.tlb_24g_btn, R.id.tlb_5g_btn})
    public void onCheckedChanged(CompoundButton view, boolean b) {
        switch (view.getId()) {
            case R.id.tlb_dual_btn:
                LogUtil.v("kamisama", "------------ischeck" + b);
                isDualFrequencyOpen = b;
                oldWifiLayout.setVisibility(isDualFrequencyOpen ? View.VISIBLE : View.GONE);
                newWifiLayout.setVisibility(isDualFrequencyOpen ? View.GONE : View.VISIBLE);
                btnWiFiSave.setVisibility(isDualFrequencyOpen ? View.GONE : View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                break;
            case R.id.tlb_24g_btn:
                is24GWiFiOpen = b;
                wifi24gContentLayout.setVisibility(is24GWiFiOpen ? View.VISIBLE : View.GONE);
                break;
            case R.id.tlb_5g_btn:
                is5GWiFiOpen = b;
                wifi5gContentLayout.setVisibility(is5GWiFiOpen ? View.VISIBLE : View.GONE);
                break;
        }

        isBtnEnable();
    }

    /**
     * tvSave is hidden here, so this layout saves through btnWiFiSave, and btnAdd becomes the
     * share control.
     */
    private void showOldWiFiLayout() {//实则是单频道了
        btnAdd.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        oldWifiLayout.setVisibility(View.VISIBLE);
        newWifiLayout.setVisibility(View.GONE);
    }

    /**
     * Reads isDualFrequencyOpen, so that flag must be set before the call. In per-band mode
     * btnWiFiSave keeps whatever visibility it had.
     */
    private void showNewWiFiLayout() {//实则是双频道了
        btnAdd.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
        if (isDualFrequencyOpen) {
            oldWifiLayout.setVisibility(View.VISIBLE);
            newWifiLayout.setVisibility(View.GONE);
            btnWiFiSave.setVisibility(View.GONE);
        } else {
            oldWifiLayout.setVisibility(View.GONE);
            newWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after every edit of the six fields, whether typed or set from code.
     */
    @OnTextChanged(value = {R.id.mesh_setting_wifi_ssid, R.id.mesh_setting_wifi_pwd,
            R.id.mesh_wifi_5g_ssid, R.id.mesh_wifi_5g_pwd,
            R.id.mesh_wifi_24g_ssid, R.id.mesh_wifi_24g_pwd
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        isBtnEnable();
    }

    /**
     * Enables both save controls when the visible inputs are valid. An SSID must be non-empty; a
     * password may be empty, but if present it needs at least 8 characters. For example, SSID
     * "Home" with password "abc" disables saving, while an empty password enables it. In per-band
     * mode only open bands are checked. With both bands off saving stays enabled, and
     * submitDualData then refuses.
     */
    private void isBtnEnable() {
        Boolean enable = false;
        // Per-band rules apply only on a dual-capable router with separate bands; every other
        // state checks the shared fields.
        if (isHaveDual && !isDualFrequencyOpen) {
            if (is24GWiFiOpen && !is5GWiFiOpen) {
                if (TextUtils.isEmpty(meshWifi24gSsid.getText())
                        || (!TextUtils.isEmpty(meshWifi24gPwd.getText())
                        && meshWifi24gPwd.getText().toString().length() < 8)) {
                    enable = false;
                } else {
                    enable = true;
                }
            } else if (!is24GWiFiOpen && is5GWiFiOpen) {
                if (TextUtils.isEmpty(meshWifi5gSsid.getText())
                        || (!TextUtils.isEmpty(meshWifi5gPwd.getText())
                        && meshWifi5gPwd.getText().toString().length() < 8)) {
                    enable = false;
                } else {
                    enable = true;
                }
            } else if (is24GWiFiOpen && is5GWiFiOpen) {
                if (TextUtils.isEmpty(meshWifi5gSsid.getText())
                        || TextUtils.isEmpty(meshWifi24gSsid.getText())
                        || (!TextUtils.isEmpty(meshWifi24gPwd.getText())
                        && meshWifi24gPwd.getText().toString().length() < 8)
                        || (!TextUtils.isEmpty(meshWifi5gPwd.getText())
                        && meshWifi5gPwd.getText().toString().length() < 8)) {
                    enable = false;
                } else {
                    enable = true;
                }
            } else {
                enable = true;
            }
        } else {
            if (TextUtils.isEmpty(mWifiSsid.getText().toString())
                    || (!TextUtils.isEmpty(mWifiPwd.getText().toString())
                    && mWifiPwd.getText().toString().length() < 8)) {
                enable = false;
            } else {
                enable = true;
            }
        }
        btnWiFiSave.setEnabled(enable);
        tvSave.setEnabled(enable);
        tvSave.setTextColor(enable ? getResources().getColor(R.color.mesh_btn_save_color) : getResources().getColor(R.color.mesh_btn_save_disabled_color));
    }
}
