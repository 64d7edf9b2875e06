/*
 * Shows the settings menu of a mesh router inside MeshMainActivity and opens a separate screen for
 * each row that is tapped. Row visibility depends on the mode returned by app.getMode() and on
 * Utils.IsModleCmdAlive checks. Visibility is refreshed from the ISwitchFragment callback, in
 * onResume and after each WAN status reply. As CatcheContract.catcheView, the fragment calls the
 * presenter's getConnectMode and getWlanCfg and receives showWlanCfg and the update and download
 * dialog callbacks. While a firmware update runs, it counts progress with an Rx timer, rejoins the
 * saved Wi-Fi and keeps the activity's isNoJupm set. Views are bound in onCreateView and unbound
 * in onDestroyView, and onActivityCreated creates the presenter before initValues uses it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SettingBox;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS.DnsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshElink.ElinkActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork.GuestNetworkActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort.PortListActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshQOS.NoopsycheSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRoaming.FastRoamingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP.UPnPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming.NetworkTimingMaintianActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.SetPlaceOtherNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts.ShareAccountsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SettingBoxFragment extends BaseFragment implements View.OnClickListener,CatcheContract.catcheView {

    /**
     * Filled by SettingBoxFragment$$ViewBinder when ButterKnife.bind runs in onCreateView and set
     * to null in onDestroyView. These fields must stay non-private so the binder can write them.
     */
    @Bind(R.id.iv_personal)
    ImageView ivPersonal;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_system_main)
    ImageView ivSystemMain;
    @Bind(R.id.tv_system_main)
    TextView tvSystemMain;
    @Bind(R.id.system_main_layout)
    RelativeLayout mSysMain;
    @Bind(R.id.iv_internet_connec)
    ImageView ivInternetConnec;
    @Bind(R.id.tv_internet_connec)
    TextView tvInternetConnec;
    @Bind(R.id.internet_connec_layout)
    RelativeLayout mInterConnec;
    @Bind(R.id.iv_dns)
    ImageView ivDns;
    @Bind(R.id.tv_dns)
    TextView tvDns;
    @Bind(R.id.dns_layout)
    RelativeLayout mDns;
    @Bind(R.id.iv_dhcp_server)
    ImageView ivDhcpServer;
    @Bind(R.id.tv_dhcp_server)
    TextView tvDhcpServer;
    @Bind(R.id.dhcp_server_layout)
    RelativeLayout mDhcp;
    @Bind(R.id.iv_roaming)
    ImageView ivRoaming;
    @Bind(R.id.tv_roaming)
    TextView tvRoaming;
    @Bind(R.id.roaming_layout)
    RelativeLayout mRoaming;
    @Bind(R.id.tv_wifi_setting)
    TextView tvWifiSetting;
    @Bind(R.id.setting_layout)
    RelativeLayout mWiFiSetting;
    @Bind(R.id.iv_guess_access)
    ImageView ivGuessAccess;
    @Bind(R.id.tv_guess_access)
    TextView tvGuessAccess;
    @Bind(R.id.guess_access_layout)
    RelativeLayout mGuessAccess;
    @Bind(R.id.iv_family_access)
    ImageView ivFamilyAccess;
    @Bind(R.id.tv_family_access)
    TextView tvFamilyAccess;
    @Bind(R.id.family_access_layout)
    RelativeLayout mFamilyAccess;
    @Bind(R.id.iv_add_nova)
    ImageView ivAddNova;
    @Bind(R.id.tv_add_nova)
    TextView tvAddNova;
    @Bind(R.id.add_nova_layout)
    RelativeLayout mAddNova;
    @Bind(R.id.iv_port_forwarding)
    ImageView ivPortForwarding;
    @Bind(R.id.tv_port_forwarding)
    TextView tvPortForwarding;
    @Bind(R.id.port_forwarding_layout)
    RelativeLayout mPort;
    @Bind(R.id.iv_upnp)
    ImageView ivUpnp;
    @Bind(R.id.tv_upnp)
    TextView tvUpnp;
    @Bind(R.id.upnp_layout)
    RelativeLayout mUpnp;
    @Bind(R.id.up_grade_layout)
    RelativeLayout upGradeLayout;
    @Bind(R.id.noopsyche_layout)
    RelativeLayout noopsycheLayout;
    @Bind(R.id.noops_helper_layout)
    RelativeLayout noopsHelperLayout;
    @Bind(R.id.account_share_layout)
    RelativeLayout accountShareLayout;
    @Bind(R.id.elink_layout)
    RelativeLayout elinkLayout;
    @Bind(R.id.high_device_layout)
    RelativeLayout highDeviceLayout;
    /**
     * Step counter for the wait after a download. showStartUpdateDialog resets it to 0 and the
     * timer adds 1 every 1800 ms, so reaching 101 takes 101 × 1.8 s, about 182 seconds.
     */
    private int mProgress = 0;
    /**
     * Views inside the download dialog. They are looked up only when downloadDialog is first
     * built, so they stay null until showDownLoadDialog or showDownLoadDialogProgress has run.
     */
    private ImageView DownImg, ivStatus;
    private TextView mPercent, tvOK;
    /**
     * Mode value compared against app.getMode(); when the two match, setEnableItems hides the
     * routing rows.
     */
    private final int BRIGE = 0x0010;
    /**
     * Copy of app.getMode(). A value of -1 means no mode is known yet, and setEnableItems is then
     * skipped.
     */
    private int mode;
    private WiFiUtil wiFiUtil;
    /**
     * True when WiFiUtil reported the phone on the Wi-Fi named mName at the last ISwitchFragment
     * callback. Only then does the update timer rejoin that network and showUpgradeSuccess
     * consider the reconnect button.
     */
    private boolean isLocal;
    private TextView mTips, tvWiFiName;
    private  LinearLayout reconnectLayout;
    private Button btnConnect;
    /**
     * Starts true so the first onResume fetches the WAN status and mode. onPause sets it back to
     * true so each return to the fragment fetches again, and onResume clears it after sending the
     * requests.
     */
    private boolean isRequest = true;
    private CatcheContract.catchePresenter presenter;
    /**
     * Interval subscription of the update progress timer. The final tick and onDestroyView
     * unsubscribe it.
     */
    private Subscription subscription;
    private Protocal0100Parser.mode[] modes;
    /**
     * SSID and password taken from the last showWlanCfg. Both start empty until the presenter
     * delivers a config.
     */
    private String mName = "", mPass = "";
    private String version = "";
    /**
     * Device remark list, also stored in app. It becomes a new empty list when the reply carries
     * no list or the request fails.
     */
    private List<Onhosts.DevicMarks> marksList;
    /**
     * Result of the Wi-Fi check at progress step 95, set only when isLocal is true. When true, the
     * phone is already back on mName and no reconnect button is shown.
     */
    private boolean isShowBreak;
    @Override
    public void ErrorHandle(int ResultCode) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_setting_box_layout;
    }

    /**
     * Runs from onActivityCreated, after the views are bound and the presenter exists. It hides
     * the title-bar icons, wires the row clicks and registers the callback through which
     * MeshMainActivity asks this fragment to refresh.
     */
    private void initValues() {
        ivPersonal.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.main_box_setting);
        wiFiUtil=new WiFiUtil(activity);
        setListener();
        ((MeshMainActivity) getActivity()).setmSwitch(new MeshMainActivity.ISwitchFragment() {
            @Override
            public void onChange() {
                // Each of these rows is visible only while Utils.IsModleCmdAlive accepts its code.
                // Because the check repeats on every switch, a row that stops being supported is
                // hidden again.
                mRoaming.setVisibility(Utils.IsModleCmdAlive(1904) ? View.VISIBLE : View.GONE);
                noopsHelperLayout.setVisibility(Utils.IsModleCmdAlive(2310) ? View.VISIBLE : View.GONE);
                elinkLayout.setVisibility(Utils.IsModleCmdAlive(2313) ? View.VISIBLE : View.GONE);
                highDeviceLayout.setVisibility(Utils.IsModleCmdAlive(2315) ? View.VISIBLE : View.GONE);
                // The account share row needs three conditions together: a cloud account login, a
                // stored ManageShareDir value of "0" for the current mesh_id, and support for code
                // 2312. If any one fails, the row is hidden.
                String isShare= SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageShareDir,app.getBasicInfo().mesh_id);
                if (Utils.isLoginCloudAccount()&&isShare.equals("0")&&Utils.IsModleCmdAlive(2312)){
                    accountShareLayout.setVisibility(View.VISIBLE);
                }else{
                    accountShareLayout.setVisibility(View.GONE);
                }
                // The mode is reread on every switch. While it is -1, setEnableItems is skipped
                // and the rows keep their previous visibility.
                mode = app.getMode();
                if (mode != -1) {
                    setEnableItems();
                }
                // Computed before getWlanCfg is called below, so it tests the name left by an
                // earlier showWlanCfg, which stays empty until the first config arrives.
                isLocal = WiFiUtil.isWifiConnected(activity,mName);
                presenter.getConnectMode();
                presenter.getWlanCfg();
                getRemarks();
            }
        });

    }

    /**
     * When mode equals BRIGE (0x0010), the guest, family, port forwarding, UPnP, DNS and DHCP rows
     * are hidden; any other mode shows them. For example, mode 0x0010 hides those six rows plus
     * the noopsyche row.
     */
    private void setEnableItems() {
        boolean isDirectBridge = (mode == BRIGE);
        mGuessAccess.setVisibility(isDirectBridge ? View.GONE : View.VISIBLE);
        mFamilyAccess.setVisibility(isDirectBridge ? View.GONE : View.VISIBLE);
        mPort.setVisibility(isDirectBridge ? View.GONE : View.VISIBLE);
        mUpnp.setVisibility(isDirectBridge ? View.GONE : View.VISIBLE);
        mDns.setVisibility(isDirectBridge ?  View.GONE : View.VISIBLE);
        mDhcp.setVisibility(isDirectBridge ?  View.GONE : View.VISIBLE);
        // The noopsyche row needs both support for code 2308 and a mode other than BRIGE.
        noopsycheLayout.setVisibility((Utils.IsModleCmdAlive(2308)&&!isDirectBridge )? View.VISIBLE : View.GONE);

    }

    /**
     * The fragment handles every row itself, and onClick tells the rows apart by view id. Rows
     * that are currently hidden keep their listener but cannot be tapped.
     */
    private void setListener() {
        mWiFiSetting.setOnClickListener(this);
        mGuessAccess.setOnClickListener(this);
        mFamilyAccess.setOnClickListener(this);
        mAddNova.setOnClickListener(this);
        mPort.setOnClickListener(this);
        mUpnp.setOnClickListener(this);
        mSysMain.setOnClickListener(this);
        mInterConnec.setOnClickListener(this);
        mDns.setOnClickListener(this);
        mDhcp.setOnClickListener(this);
        mRoaming.setOnClickListener(this);
        upGradeLayout.setOnClickListener(this);
        noopsycheLayout.setOnClickListener(this);
        noopsHelperLayout.setOnClickListener(this);
        accountShareLayout.setOnClickListener(this);
        elinkLayout.setOnClickListener(this);
        highDeviceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the container layout id. Any id without a case is ignored.
        switch (view.getId()) {
            case R.id.setting_layout:
                toNextActivity(WiFiSettingActivity.class);
                break;
            case R.id.guess_access_layout:
                toNextActivity(GuestNetworkActivity.class);
                break;
            case R.id.family_access_layout:
                toNextActivity(FamilyAccessActivity.class);
                break;
            case R.id.add_nova_layout:
                toNextActivity(SetPlaceOtherNovaActivity.class);
                // Only SetPlaceOtherNovaActivity gets a custom slide transition. Calling
                // overridePendingTransition right after startActivity applies it to that start.
                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;
            case R.id.up_grade_layout:
                toNextActivity(UpdateControlActivity.class);
                break;
            case R.id.port_forwarding_layout:
                toNextActivity(PortListActivity.class);
                break;
            case R.id.upnp_layout:
                toNextActivity(UPnPActivity.class);
                break;
            case R.id.system_main_layout:
                toNextActivity(NetworkTimingMaintianActivity.class);
                break;
            case R.id.internet_connec_layout:
                toNextActivity(InternetSettingNewActivity.class);
                break;
            case R.id.dns_layout:
                toNextActivity(DnsActivity.class);
                break;
            case R.id.dhcp_server_layout:
                toNextActivity(DhcpNewActivity.class);
                break;
            case R.id.roaming_layout:
                toNextActivity(FastRoamingActivity.class);
                break;
            case R.id.noopsyche_layout:
                toNextActivity(NoopsycheSettingActivity.class);
                break;
            case R.id.noops_helper_layout:
                toNextActivity(NoopsycheHeplerActivity.class);
                break;
            case R.id.account_share_layout:
                toNextActivity(ShareAccountsActivity.class);
                break;
            case R.id.elink_layout:
                toNextActivity(ElinkActivity.class);
                break;
            case R.id.high_device_layout:
                toNextActivity(HighDeviceModelActivity.class);
                break;
        }
    }

    @Override
    public void toNextActivity(Class Target) {
        // Starts the target screen with a plain Intent that carries no extras.
        Intent intent = new Intent(context, Target);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the returned view here fills every @Bind field before onActivityCreated runs
        // initValues.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. Callbacks that arrive after this, such as getWanPortStatus
        // replies, must check for this before touching views.
        ButterKnife.unbind(this);
        // Stopping the update timer keeps its later ticks from touching unbound views. isNoJupm is
        // reset here only when a timer was still running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            if (getActivity() != null) {
                ((MeshMainActivity) getActivity()).isNoJupm = false;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only when none is set, so one given through setPresenter, or
        // kept across view recreation, is reused.
        if (presenter==null){
            presenter=new CatchePresenter(this);
        }
        initValues();

    }

    @Override
    public void onPause() {
        super.onPause();
        isRequest = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The requests run only once per pause, while the mode refresh below runs on every resume
        // using the value cached in app.
        if (isRequest){
            getWanPortStatus();
            presenter.getConnectMode();
            isRequest=false;
        }
        mode = app.getMode();
        if (mode != -1) {
            setEnableItems();
        }
    }


    public void getRemarks(){
        // A failed fetch replaces any earlier list in app with an empty one rather than keeping
        // the old list.
        requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the reply to GetRemarklist is a Protocal2002Parser.
                Onhosts.DeviceMarkList deviceMarkList=((Protocal2002Parser)result).getDeviceMarkList();
                if (deviceMarkList!=null){
                    marksList = deviceMarkList.getMarksList();
                }else{
                    marksList = new ArrayList<>();
                }
               app.setMarksList(marksList);

            }
            @Override
            public void onFailure(int Error_code) {
                marksList = new ArrayList<>();
                app.setMarksList(marksList);
            }
        });
    }
    /**
     * 获取WAN口状态并刷新连接方式
     * */
    public void getWanPortStatus() {
        requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the first WAN port in the reply is stored. An empty or missing list leaves
                // the earlier status in app in place.
                Protocal1800Parser parser=(Protocal1800Parser)result;
                if (parser!=null){
                    List<Protocal1800Parser.WanPortStatus> wanPortStatuses=parser.getWan() ;
                    if (wanPortStatuses!=null&&wanPortStatuses.size()>0){
                        Protocal1800Parser.WanPortStatus wanPortStatus=wanPortStatuses.get(0);
                        app.setWanPortStatus(wanPortStatus);;
                    }
                }
                // The mode is reread even when the reply carried no port status.
                mode= app.getMode();
                // Guards against refreshing after the view is gone or the host activity has
                // started finishing.
                if (getView() != null && getActivity() != null && !getActivity().isFinishing()){ setEnableItems();}
            }

            // A failed request leaves the rows as they are.
            @Override
            public void onFailure(int Error_code) {

            }
        });
    }


    /**
     * 更新与检查版本控制弹框
     */
    DialogPlus routerUpdateDialog;
    /**
     * Content label of routerUpdateDialog, found once when the dialog is built.
     */
    TextView versionContentView;
    @Override
    public void showRouterUpdateDialog(Protocal0324Parser parser) {
        // The dialog is built once and then reused. Each later call only replaces the text with
        // the new description and shows the dialog again.
        if(activity == null){
            return;
        }
        if (routerUpdateDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_found_new_version, null);
            versionContentView = ((TextView) view.findViewById(R.id.version_dialog_content));
            routerUpdateDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(true)
                    .setMargin(Utils.dip2px(activity,38),0,Utils.dip2px(activity,38),0)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setGravity(Gravity.CENTER).
                            setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    // Only the OK button starts the download through the
                                    // presenter, after closing the dialog. Cancel just closes it.
                                    switch (view.getId()){
                                        case R.id.version_dialog_cancel:
                                            //取消版本更新
                                            dialog.dismiss();
                                            break;
                                        case R.id.version_dialog_ok:
                                            dialog.dismiss();
                                            presenter.download();
                                            break;
                                    }
                                }
                            }).create();

        }
        LogUtil.v("verbose", "new_ver:" + parser.new_fw_ver);
        String convertStringArrayToString = Utils.convertStringArrayToString(parser.description, ' ');
        if (versionContentView != null) {
            versionContentView.setText(convertStringArrayToString);
        }
        routerUpdateDialog.show();
    }

    /**
     * 显示等待路由器更新的UI
     */
    DialogPlus downloadDialog;
    @Override
    public void showStartUpdateDialog() {
        // Returns early unless the download dialog is already built and showing. In that case no
        // timer starts, although mProgress has still been reset to 0.
        mProgress = 0;
        if (downloadDialog == null || !downloadDialog.isShowing() || mPercent == null || (DownImg == null) || mTips == null) {
            return;
        }
        ivStatus.setImageResource(R.mipmap.ic_up_grade);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(R.string.mesh_down_up_rade_waite);
        MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
        // isNoJupm stays true for the whole wait. It is cleared by the final tick, the timer's
        // error handler, showUpgradeSuccess, dismissDownLoadDialog or onDestroyView.
        meshMainActivity.isNoJupm=true;
        mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
        //开启rx计时
        subscription = Observable.interval( 1800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mProgress++;
            if (mProgress <= 100 && mPercent != null) {
                mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
            }
            // At step 70, about 126 seconds in, the app rejoins the saved Wi-Fi using mName and
            // mPass, but only if the phone was on that network.
            if (mProgress == 70){
                if (isLocal){
                    wiFiUtil.search();
                    wiFiUtil.addNetWork(wiFiUtil.createWifiInfo(mName,mPass, 3));
                }
            } else if (mProgress == 95 ){
                if (isLocal){
                    // 更新后再次检测Wi-Fi是否连接
                    isShowBreak = WiFiUtil.isWifiConnected(activity,mName);
                }
            }else if (mProgress == 101){
                // At step 101 the presenter requests router update info. The next tick, step 102,
                // ends the wait whatever the reply.
                presenter.requestRouterUpdateInfo();
            } else if (mProgress > 101) {
                // The counter is reset before the success view is shown and the timer stopped.
                mProgress=0;
                ((MeshMainActivity) getActivity()).isNoJupm=false;
                DownImg.clearAnimation();
                showUpgradeSuccess();
                subscription.unsubscribe();
            }
        }, throwable -> {
            // A timer error closes the dialog only if it is still showing.
            if (downloadDialog == null || !downloadDialog.isShowing()) {
                return ;
            }
            ((MeshMainActivity) getActivity()).isNoJupm=false;
            DownImg.clearAnimation();
            downloadDialog.dismiss();
        });
    }

    @Override
    public void showUpdateState(int state) {
        // Only checks that the fragment is attached; the state value is not applied to any view.
        if (getActivity()==null){
            return;
        }
    }

    @Override
    public void setPresenter(CatcheContract.catchePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showDownLoadDialog(String version) {
        // Builds the download dialog and its views on first use only, starting the rotating icon
        // once. Later calls reuse them.
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_downloading, null);
            DownImg = ((ImageView) view.findViewById(R.id.down_load_status_icon));
            ivStatus = ((ImageView) view.findViewById(R.id.iv_load_status));
            tvOK = ((TextView) view.findViewById(R.id.tv_grade_ok));
            mPercent = ((TextView) view.findViewById(R.id.down_load_percent));
            mTips = ((TextView) view.findViewById(R.id.down_load_tips));
            reconnectLayout = (LinearLayout) view.findViewById(R.id.reconnect_layout);
            tvWiFiName = (TextView) view.findViewById(R.id.tv_dialog_name);
            btnConnect = (Button) view.findViewById(R.id.btn_dialog_connect);
            Animation rotate_anime = AnimationUtils.loadAnimation(activity, R.anim.ms_rotate_anime);
            rotate_anime.setInterpolator(new AccelerateDecelerateInterpolator());
            DownImg.startAnimation(rotate_anime);
            downloadDialog = DialogPlus.newDialog(activity).
                    setContentHolder(new ViewHolder(view)).
                    setContentBackgroundResource(R.drawable.ms_down_load_bg).
                    setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setGravity(Gravity.CENTER).setCancelable(false).create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        // The dialog is shown 300 ms later on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(aLong -> downloadDialog.show(), throwable -> {
                });
    }

    @Override
    public void showDownLoadDialogProgress(int percent, int remainTime) {
        // Uses the same lazy build as showDownLoadDialog, so progress can arrive before that call
        // or without it.
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_downloading, null);
            DownImg = ((ImageView) view.findViewById(R.id.down_load_status_icon));
            ivStatus = ((ImageView) view.findViewById(R.id.iv_load_status));
            tvOK = ((TextView) view.findViewById(R.id.tv_grade_ok));
            mPercent = ((TextView) view.findViewById(R.id.down_load_percent));
            mTips = ((TextView) view.findViewById(R.id.down_load_tips));
            reconnectLayout = (LinearLayout) view.findViewById(R.id.reconnect_layout);
            tvWiFiName = (TextView) view.findViewById(R.id.tv_dialog_name);
            btnConnect = (Button) view.findViewById(R.id.btn_dialog_connect);
            Animation rotate_anime = AnimationUtils.loadAnimation(activity, R.anim.ms_rotate_anime);
            rotate_anime.setInterpolator(new AccelerateDecelerateInterpolator());
            DownImg.startAnimation(rotate_anime);
            downloadDialog = DialogPlus.newDialog(activity).
                    setContentHolder(new ViewHolder(view)).
                    setContentBackgroundResource(R.drawable.ms_down_load_bg).
                    setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setGravity(Gravity.CENTER).setCancelable(false).create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        // Splits the remaining seconds for display. For example, 125 gives minute 2 and second 5
        // and uses the minute-and-second text; 45 gives minute 0 and uses the seconds-only text.
        int minute = remainTime / 60;
        int second = remainTime % 60;
        if (downloadDialog.isShowing() && mPercent != null && mTips != null) {
            // update view
            mPercent.setText(getString(R.string.mesh_down_load_progress, percent));
            // When both values are zero, the tip line is hidden rather than showing 0 seconds.
            if (percent == 0 && remainTime == 0) {
                mTips.setVisibility(View.GONE);
            } else {
                mTips.setVisibility(View.VISIBLE);
                if (minute == 0){
                    mTips.setText(getString(R.string.mesh_down_load_remain_second, second));
                }else{
                    mTips.setText(getString(R.string.mesh_down_load_remain, minute, second));
                }
            }
        }
        // The dialog is shown even when it was not yet visible and so its labels were not updated.
        downloadDialog.show();
    }

    /**
     * Clears isNoJupm first, then returns unless the download dialog is showing with its views
     * found.
     */
    private void showUpgradeSuccess() {
        MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
        meshMainActivity.isNoJupm=false;
        if (downloadDialog == null || !downloadDialog.isShowing() || mPercent == null || (DownImg == null) || mTips == null) {
            return;
        }
        DownImg.setImageResource(R.mipmap.ic_add_success);
        tvOK.setVisibility(View.VISIBLE);
        mPercent.setVisibility(View.GONE);
        mTips.setVisibility(View.GONE);
        // The reconnect button is offered only when the phone was on the router Wi-Fi, the step-95
        // check did not find it reconnected, and an SSID is known. Otherwise the dialog closes
        // itself 1500 ms later.
        if (isLocal && !isShowBreak && !"".equals(mName) ){
            reconnectLayout.setVisibility(View.VISIBLE);
            tvWiFiName.setText(mName);
            btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
                        meshMainActivity.isNoJupm=false;
                        downloadDialog.dismiss();
                    }
                    // Opens the system Wi-Fi settings screen so the user can rejoin the network by
                    // hand.
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    startActivity(intent);
                }
            });
        } else {
            Observable.timer(1500, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(aLong -> {
                        ((MeshMainActivity) getActivity()).isNoJupm=false;
                        downloadDialog.dismiss();
                        // Dropping the dialog object means the next download builds a fresh dialog
                        // and looks up its views again.
                        downloadDialog = null;
                    });
        }
    }

    @Override
    public void showWlanError() {

    }

    @Override
    public void dismissDownLoadDialog() {
        // Closes the download dialog and clears isNoJupm, but keeps the dialog object for reuse.
        if (downloadDialog == null || !downloadDialog.isShowing() ||getActivity().isFinishing()) {
            return;
        }
        MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
        meshMainActivity.isNoJupm=false;
        downloadDialog.dismiss();
    }

    @Override
    public void showWlanCfg(Wlan.WlanCfg wlanCfg) {
        // Cached for the update flow: the timer rejoins this network at step 70, and
        // showUpgradeSuccess shows the name in the reconnect layout.
        mName = wlanCfg.getSsid() ;
        mPass =wlanCfg.getPasswd() ;
    }

}
