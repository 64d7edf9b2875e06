/*
 * Shows and edits the router's WAN connection mode. On start the presenter is asked for the
 * current WAN config. showSuccessResult keeps the first port, records its mode as both mode and
 * lastMode, and setConnectType swaps in the matching settings fragment. Choosing a type goes
 * through a selector activity that returns a new mode. Saving either builds the config here (DHCP,
 * repeater) or asks the registered fragment through NotifyFragment, and a config handed to
 * callBack is submitted. On success the screen goes to the main page or, when a repeater change
 * may drop the phone's Wi-Fi, polls every 5 s for the reconnection.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.pppoeFragment.MeshPPPoeFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.russia.RussiaAccessFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.staticFragment.MeshStaticFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class InternetSettingNewActivity extends BaseActivity<InternetSettingContract.internetSettingPresenter> implements FragmentCallBack, InternetSettingContract.internetSettingView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_connect_type)
    TextView tvType;
    @Bind(R.id.tv_no_setting_tips)
    TextView mNoSetting;
    @Bind(R.id.net_type_Layout)
    RelativeLayout netTypeLayout;
    @Bind(R.id.type_content_layout)
    FrameLayout typeContentLayout;

    /**
     * Mode codes compared against WanPortCfg.getMode() and passed under the MODE extra; the three
     * Russian codes share one fragment.
     */
    private static final int DHCP = 0;
    private static final int STATIC = 1;
    private static final int PPPOE = 2;
    private static final int RUSSIA_PPPOE = 3;
    private static final int RUSSIA_PPTP = 4;
    private static final int RUSSIA_L2TP = 5;

    /**
     * Switching into or out of this mode while on the router's own Wi-Fi brings up the confirm
     * dialog and, after saving, the reconnection polling.
     */
    private static final int REPEATER = 16;

    private final int REQUEST_CODE = 1200;
    /**
     * mode is the type currently chosen on screen and lastMode the one the router reported; the
     * DHCP submit branch and both Wi-Fi checks compare the two.
     */
    private int mode = 0;
    private int lastMode = 0;
    /**
     * Snapshot of mode taken when the selector opens, so onActivityResult only rebuilds the
     * fragment on a real change.
     */
    private int mExtraMode = 0;

    private DialogPlus mDialog;
    private DialogPlus mBreak;

    /**
     * Built by submitWanCfg; mWanPortCfg is the router's first port and the base that every
     * outgoing port config is copied from.
     */
    private Wan.WanDnsCfg dnsCfg;
    private Wan.DynamicCfg mDhcp;
    private Wan.WanCfg mWanCfg;
    private Wan.WanPortCfg mWanPortCfg;
    private Wan.WanPortCfg wanPortCfg;
    private List<Wan.WanPortCfg> mWanList;


    /**
     * Handle shared by both polling loops; starting one replaces the handle of any earlier loop.
     */
    private Subscription subscribe;
    /**
     * Ticks counted by waiteNovaReboot, reset to 0 on each save tap.
     */
    private int checkCount = 0;
    /**
     * Id of the phone's current network captured in initView, later used to drop and rejoin it
     * during the reboot wait.
     */
    private int networkId;
    private WiFiUtil mWiFiUtil;
    private final String MODE = "mode";
    private String mType = "";
    /**
     * Router SSID taken from the application object; isWifiConnected(context, mWiFiName) tests
     * whether the phone is on it.
     */
    private String mWiFiName = "";
    private NotifyFragment mNotify;
    /**
     * Set on each save tap to whether the phone is on the router's SSID, and read again when the
     * save succeeds.
     */
    private boolean isLocalConnect = false;
    @Override
    protected void init2() {
        // initView calls presenter.getWanCfg, so the presenter has to be assigned here before that
        // runs.
        presenter = new InternetSettingPresenter(this);

    }


    private void gotoMain() {
        // Passes PAGE = 0 to the main activity; this activity is not finished here.
        Intent intent = new Intent(context, MeshMainActivity.class);
        intent.putExtra("PAGE", 0);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_internet_setting_new);
        // Must run after setContentView so the ids resolve, and before initView touches the views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText(R.string.mesh_internet_setting);
        tvBarMenu.setText(R.string.save);

        mWiFiName = app.getmSsid();

        mWiFiUtil = new WiFiUtil(context);
        networkId = mWiFiUtil.getNetworkId();

        // Save stays disabled until a config arrives; mWanPortCfg is still null here, so
        // isSaveBtnEnable would disable it anyway.
        isSaveBtnEnable(false);

        // The loading dialog is closed by showSuccessResult for a non-empty port list, or by
        // ShowErrorResult.
        presenter.getWanCfg();
        showLoadingDialog();
    }


    @OnClick({R.id.iv_gray_back, R.id.tv_bar_menu, R.id.net_type_Layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;

            case R.id.tv_bar_menu: //保存按钮
                checkCount = 0;
                isLocalConnect = WiFiUtil.isWifiConnected(context, mWiFiName);
                // Changing to or from repeater while on the router's Wi-Fi can cut the phone off,
                // so the user confirms first; the dialog then runs the same submit branch as
                // below.
                if (isLocalConnect && (mode == REPEATER || lastMode == REPEATER)) {
                    showBreakWiFiDialog();
                } else {
                    //这里做一次状态检测 DHCP的话不需要进行检测
                    if (mode == DHCP || mode == REPEATER) {
                        // DHCP and repeater need no extra fields, so the config is built in this
                        // activity.
                        submitWanCfg();
                    } else {
                        try {
                            // Other modes ask the current fragment to check and send its data. If
                            // no fragment has registered, the null pointer is caught and logged
                            // and nothing is saved.
                            mNotify.getData();
                        } catch (NullPointerException e) {
                            LogUtil.e("kami", "InternetSettingNewActivity is NullPointer");
                        }
                        //此时不会弹出保存Pop 需要等待fragment监测上网参数
                    }
                }
                break;
            case R.id.net_type_Layout:
                // Remembers the mode at the moment of leaving, so choosing the same type again
                // does not rebuild the fragment.
                mExtraMode = mode;
                toNextActivity(InternetTypeSelecteActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void toNextActivity(Class targetClass) {
        // The selector receives the current mode under MODE and returns its choice under the same
        // key.
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(MODE, mode);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing extra yields 0, which is DHCP; mode is updated even when the fragment is
            // not rebuilt.
            mode = data.getIntExtra(MODE, 0);
            if (mode != mExtraMode)
                setConnectType(mode);
        }
    }

    /**
     * Sets the type label and swaps the content area to the fragment for the given mode. Every
     * fragment gets the router's port config under DATA. PPPoE also gets lastMode under MODE, and
     * the Russian modes get mode under MODE and lastMode under LAST_MODE. Only DHCP and repeater
     * enable Save here; they have no fragment, so any current one is removed in its own
     * transaction and ft commits empty. An unknown code leaves mType as it was.
     */
    private void setConnectType(int mode) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", mWanPortCfg);
        switch (mode) {
            case DHCP:
                isSaveBtnEnable(true);
                mType = getString(R.string.mesh_internet_dhcp_desc);
                if (getSupportFragmentManager().
                        findFragmentById(R.id.type_content_layout) != null)
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().
                            findFragmentById(R.id.type_content_layout)).commitAllowingStateLoss();
                break;
            case STATIC:
                mType = getString(R.string.mesh_internet_staticip_desc);
                MeshStaticFragment staticFragment = new MeshStaticFragment();
                staticFragment.setArguments(bundle);
                ft.replace(R.id.type_content_layout, staticFragment, "static");
                break;
            case PPPOE:
                mType = getString(R.string.mesh_internet_pppoe_desc);
                MeshPPPoeFragment meshPPPoeFragment = new MeshPPPoeFragment();
                bundle.putInt(MODE, lastMode);
                meshPPPoeFragment.setArguments(bundle);
                ft.replace(R.id.type_content_layout, meshPPPoeFragment, "pppoe");
                break;
            case RUSSIA_PPPOE:
            case RUSSIA_PPTP:
            case RUSSIA_L2TP:
                if (mode == RUSSIA_PPPOE) {
                    mType = getString(R.string.ms_choose_net_type_ppoe_russia);
                } else if (mode == RUSSIA_PPTP) {
                    mType = getString(R.string.ms_choose_net_type_pptp_russia);
                } else {
                    mType = getString(R.string.ms_choose_net_type_l2tp_russia);
                }
                RussiaAccessFragment russiaAccessFragment = new RussiaAccessFragment();
                bundle.putInt(MODE, mode);
                bundle.putInt("LAST_MODE", lastMode);
                russiaAccessFragment.setArguments(bundle);
                ft.replace(R.id.type_content_layout, russiaAccessFragment, "russia");
                break;
            case REPEATER:
                isSaveBtnEnable(true);
                mType = getString(R.string.mesh_internet_repeater_desc);
                if (getSupportFragmentManager().
                        findFragmentById(R.id.type_content_layout) != null)
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().
                            findFragmentById(R.id.type_content_layout)).commitAllowingStateLoss();
                break;
            default:

                break;

        }
        // commitAllowingStateLoss lets the swap go through even if it arrives after the activity's
        // state has been saved.
        ft.commitAllowingStateLoss();
        tvType.setText(mType);
        // The tips view is made visible for every mode, including unknown codes.
        mNoSetting.setVisibility(View.VISIBLE);
    }

    @Override
    public void callBack(Wan.WanCfg cfg) {
        // Fragment-built configs are sent as given; the saving pop stays until showSuccessSetData
        // or showSetFailed.
        presenter.setWanCfg(cfg);
        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
    }

    public void setmNotify(NotifyFragment notify) {
        mNotify = notify;
    }


    /**
     * Implemented by the current type fragment and registered through setmNotify; getData is the
     * only way Save reaches a fragment.
     */
    public interface NotifyFragment {
        void getData();
    }

    /**
     * Save is enabled only when asked to be and a port config from the router is held. For
     * example, setConnectType(DHCP) before showSuccessResult leaves it disabled. Since Save can
     * only be tapped when enabled, submitWanCfg always has a port config to copy.
     */
    public void isSaveBtnEnable(boolean enable) {
        // Skipped once finishing, so a late callback does not restyle a closing screen.
        if (!isFinishing()) {
            boolean enable2 = enable && (mWanPortCfg != null);
            if (enable2) {
                tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            } else {
                tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            }
            tvBarMenu.setEnabled(enable2);
        }
    }

    @Override
    public void setPresenter(InternetSettingContract.internetSettingPresenter presenter) {
    }


    @Override
    public void showStatus(Wan.MESH_CONN_STA status) {

    }

    @Override
    public void showWlanInfo(String wlan) {

    }

    @Override
    public void showSuccessResult(Protocal1802Parser protocal1802Parser) {
        // Only the first WAN port is used; a null or empty list leaves the loading dialog open and
        // nothing set.
        List<Wan.WanPortCfg> list = protocal1802Parser.getWanCfg().getWanList();
        if (list != null && list.size() != 0) {
            mWanPortCfg = list.get(0);
            mode = mWanPortCfg.getMode();
            // lastMode keeps the router's mode so later code can tell a mode change from a
            // re-save.
            lastMode = mode;
            setConnectType(mode);
            hideLoadingDialog();

        }
    }

    @Override
    public void ErrorHandle(int code) {

    }

    @Override
    public void ShowErrorResult(int code) {
        // Errors that arrive after the activity is finishing are ignored.
        if (!isFinishing()) {
            hideLoadingDialog();
            CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
        }

    }

    /**
     * Asks for confirmation before a mode change that drops the local Wi-Fi connection.
     */
    private void showBreakWiFiDialog() {

        final View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        LogUtil.i("------接入模式", "上一次：" + lastMode + "--当前:" + mode);
        // The title depends on whether repeater is the old or new mode.
        if (mode == REPEATER || lastMode == REPEATER){
            title.setText(R.string.mesh_dhcp_modify_dialog_content);//无线连接需要提示都LAN口连接
        }else{
            title.setText(R.string.mesh_internet_setting_dialog_content);
        }
        TextView confirmText = (TextView) view.findViewById(R.id.tv_confirm);
        confirmText.setText(R.string.mesh_internet_setting_dialog_confirm);

        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                // Same branch as the direct save path in onClick.
                                if (mode == DHCP || mode == REPEATER) {
                                    submitWanCfg();
                                } else {
                                    try {
                                        mNotify.getData();
                                    } catch (NullPointerException e) {
                                        LogUtil.e("kami", "InternetSettingNewActivity is NullPointer");
                                    }
                                    //此时不会弹出保存Pop 需要等待fragment监测上网参数
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();

        mDialog.show();

    }
    /**
     * 直接点击保存按钮的逻辑
     */
    private void submitWanCfg() {
        // Only reached with mode DHCP or repeater. Switching to DHCP from another mode resets DNS
        // to automatic with empty servers. Re-saving DHCP keeps the router's existing DHCP
        // settings and only sets the mode. Repeater changes just the mode.
        if (mode == DHCP) {
            if (lastMode != mode) {
                dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
                mDhcp = Wan.DynamicCfg.newBuilder().setDns(dnsCfg).build();
                wanPortCfg = mWanPortCfg.toBuilder().setMode(DHCP).setDhcp(mDhcp).build();
            } else {
                wanPortCfg = mWanPortCfg.toBuilder().setMode(DHCP).build();
            }
        } else if (mode == REPEATER) {
            wanPortCfg = mWanPortCfg.toBuilder().setMode(REPEATER).build();
        }

        if (wanPortCfg != null) {
            // The config sent wraps the single port in a list and stamps it with the current time
            // in milliseconds.
            mWanList = new ArrayList<>();
            mWanList.add(wanPortCfg);
            mWanCfg = Wan.WanCfg.newBuilder().addAllWan(mWanList).setTimestamp(System.currentTimeMillis()).build();
            presenter.setWanCfg(mWanCfg);
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        }
    }

    @Override
    public void showSuccessSetData() {
        // The app-wide mode is stored even if the screen is already finishing.
        app.setMode(mode);
        if (!isFinishing()) {
            // If the phone was on the router's Wi-Fi at the save tap and repeater is involved, the
            // link is expected to drop. After 1 s the pop switches to the reconnect message and
            // waiteNovaReboot starts, instead of leaving the screen.
            if (isLocalConnect && (lastMode == REPEATER || mode == REPEATER)) {
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing()) {
                                    PopUtil.reconncetPop(context, R.string.mesh_setting_wifi_reconnect);
                                    waiteNovaReboot();
                                }
                            }
                        });

            } else {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                // Otherwise success is shown, and the main page opens 1.2 s later without checking
                // whether the activity is finishing.
                Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                gotoMain();
                            }
                        });
            }
        }

    }

    @Override
    public void showSetFailed(int code) {
        // Only the pop is hidden; mode and lastMode keep the values of the failed attempt.
        PopUtil.hideSavePop();
    }


    /**
     * Builds the reconnect dialog once and reuses it on later calls. After 1.2 s, if the phone is
     * still off the router's SSID, the dialog is shown and waiteNovaReConect watches for the
     * return. Its connect button opens the system Wi-Fi settings.
     */
    private void showBreakDialog() {
        if (mBreak == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView name = (TextView) view.findViewById(R.id.tv_dialog_name);
            if (name != null) {
                name.setText(mWiFiName);
            }
            mBreak = DialogPlus.newDialog(context).setCancelable(true).setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38.0F), 0, Utils.dip2px(context, 38.0F), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect:
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); //调用设置界面
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create();
        }
        Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    if (!WiFiUtil.isWifiConnected(context, mWiFiName)) {
                        mBreak.show();
                        waiteNovaReConect(); //waiting for WiFi connected
                    }
                }
            }
        });
    }

    /**
     * Polls every 5 seconds and closes the break dialog once the Wi-Fi is connected again.
     */

    private void waiteNovaReConect() {
        // The first tick comes 5 s after subscribing. The loop stops when the activity finishes,
        // when the user dismisses the dialog, or when the phone rejoins the SSID.
        subscribe = Observable.interval(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the loop just ends; the dialog stays as it is.
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!isFinishing() && mBreak != null) { //判定此次等待返回页面是否有效
                            if (mBreak.isShowing()) { //当提示框弹出状态下在连接WiFi
                                if (WiFiUtil.isWifiConnected(context, mWiFiName)) {
                                    if (mBreak != null && mBreak.isShowing()) {
                                        mBreak.dismiss();
                                    }
                                    if (subscribe != null && !subscribe.isUnsubscribed()) {
                                        subscribe.unsubscribe();
                                    }
                                }

                            } else {
                                if (subscribe != null && !subscribe.isUnsubscribed()) {
                                    subscribe.unsubscribe();
                                }

                            }
                        } else {
                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                        }
                    }
                });
    }

    /**
     * Waits for the router to come back after a repeater change, ticking every 5 s with checkCount
     * counting up from 0. Ticks 0 to 2 only wait. At tick 3 the phone leaves its saved network,
     * and at tick 4 it rejoins it. From tick 4 to tick 7, any Wi-Fi link ends the loop. At tick 8,
     * about 45 s after the start, it gives up and shows the break dialog.
     */
    private void waiteNovaReboot() {
        subscribe = Observable.interval(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the wait and hides the pop without opening another screen.
                PopUtil.hideSavePop();
                if (subscribe != null && !subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }

            @Override
            public void onNext(Long aLong) {
                LogUtil.i("--------checkCount", "" + checkCount);
                if (!isFinishing()) {
                    if (checkCount < 8) {
                        if (checkCount > 3) {
                            // Any Wi-Fi link counts here; the SSID test below decides between
                            // going to the main page and showing the break dialog.
                            if (WiFiUtil.isWifiConnected(context)) {
                                // Stopped before showing anything, because showBreakDialog may
                                // start its own loop on the shared handle.
                                if (subscribe != null && !subscribe.isUnsubscribed()) {
                                    subscribe.unsubscribe();
                                }
                                if (WiFiUtil.isWifiConnected(context, mWiFiName)) {
                                    PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                                    gotoMain();
                                } else {
                                    PopUtil.hideSavePop();
                                    showBreakDialog();
                                }
                            }
                        }

                        // Drops the network id captured in initView at tick 3 and rejoins it at
                        // tick 4, after that tick's connectivity check above.
                        if(checkCount == 3){
                            mWiFiUtil.disconnectWifi(networkId);
                        }
                        if(checkCount == 4){
                            mWiFiUtil.reConnectWiFi(networkId);
                        }
                    } else {
                        // Tick 8 or later: stop waiting and let the user reconnect by hand.
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                        PopUtil.hideSavePop();
                        showBreakDialog();
                    }
                    // Counted only while the activity is alive; the first tick after it finishes
                    // ends the interval.
                    checkCount++;
                } else {
                    if (subscribe != null && !subscribe.isUnsubscribed()) {
                        subscribe.unsubscribe();
                    }
                }
            }
        });
    }

}
