/*
 * Shows one connected client device as two stacked fragments: a speed panel on top and, below it,
 * either an action list or an info panel chosen by the device's access type. When a pushed JSON
 * payload is held in the application, it first makes sure the router's basic info is known and the
 * user is logged into a cloud account. It then compares the payload's router serial with the local
 * router, and a mismatch falls back to a cloud router list lookup and a cloud bind before the
 * fragments are added. Without a payload the fragments are added straight away. The mac and sn
 * fields cache the target identifiers, and back navigation clears the payload and returns to the
 * main screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.gson.XgJson;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：单个设备界面，包裹Speed与Info
 */

public class ConnectedOneDeviceActivity extends BaseActivity<ConnectedOneDeviceSpeedPresente> {
    /**
     * Top panel, also read by getSpeedState, so initFragment must have created it before that
     * call.
     */
    ConnectedOneDeviceSpeedFragment speedFragment;
    ConnectedOneDeviceActionListFragment actionListFragment;
    ConnectedOneDeviceInfoFragment infoFragment;
    /**
     * Cached client MAC and router serial; an empty value means not yet resolved, and getMac and
     * getSn fill them from the pushed JSON or from the intent extra.
     */
    String mac = "";
    String sn = "";

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_connect_one_device);
        LogUtil.i("ConnectedOneDeviceActivity", "onCreate");
        if (savedInstanceState == null) {
            LogUtil.i("ConnectedOneDeviceActivity", "savedInstanceState= null");
        } else {
            // On recreation every restored fragment is removed and the removal is run at once, so
            // initFragment does not stack new fragments over old ones in the same containers.
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
            fm.executePendingTransactions();
            LogUtil.i("ConnectedOneDeviceActivity", "savedInstanceState" + savedInstanceState.get("mac"));
        }
        // The loading dialog stays up until the info fragment is added or the login dialog
        // callback hides it.
        showLoadingDialog();
        com.melnolor.MelnolorRouter.network.net.CustomDialogPlus.setShowLoginDialogListener(b -> hideLoadingDialog());
        // A non-null JSON object means a pushed payload; with no user name the app's launch intent
        // is started again, otherwise the router checks begin.
        if(app.getJsonObject() != null){
            if(NetWorkUtils.getInstence().getUserName() == null){
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                initPushInit();
            }

        }else {
            initFragment();
        }
    }

    /**
     * Makes sure the application holds the router's basic info before auto binding. When the
     * stored serial is non-null but empty it is fetched and stored first, and a failed fetch shows
     * a network toast and goes back.
     */
    private void initPushInit() {
        if (app.getBasicInfo().sn != null && app.getBasicInfo().sn.equals("")) {
            requestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    CustomToast.ShowCustomToast(R.string.network_not_available);
                    onBackPressed();

                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0100Parser baseResult = (Protocal0100Parser) result;
                    app.setBasicInfo(baseResult);
                    autoBindRoute();
                }
            });
        } else {
            autoBindRoute();
        }
    }


    /**
     * Without a cloud login the user is sent to the personal center, a saved log_out user name is
     * unregistered from push and cleared on success, and the payload is dropped. With a login, the
     * payload's serial is checked against the cached router info, then against a fresh local
     * query.
     */
    private void autoBindRoute() {
        if (!Utils.isLoginCloudAccount()) {
            CustomToast.ShowCustomToast(R.string.connectdevices_tip_firstlogin);
            if (!SharedPreferencesUtils.getSharedPrefrences("log_out", "username").equals("")) {
                requestService.pushUnRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, SharedPreferencesUtils.getSharedPrefrences("log_out", "username"), RegisterManager.getToken(context), "android", Utils.getLanguageAndLocation(), new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        LogUtil.e("呵呵呵哒", "反注册失败");
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        LogUtil.e("wuwuwu", "解绑成功");
                        SharedPreferencesUtils.saveSharedPrefrences("log_out", "username", "");

                    }
                });
            }
            startActivity(new Intent(this, PersonalCenterActivity.class));
            // Dropping the payload here means later reads of it, as in getMac and getSn, find
            // none.
            app.setJsonObject(null);
        } else {
            LogUtil.v("cloudRouterList", "cloudRouterList1");
            if (getSn().equals(app.getBasicInfo().sn)) {
                initFragment();
            } else {
                // Both a failed local query and a different serial send the flow to
                // switchPushRouter for a cloud connection.
                requestService.getSysBaisicInfo(new LocalICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        switchPushRouter();
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0100Parser baseResult = (Protocal0100Parser) result;
                        if (getSn().equals(baseResult.sn)) {
                            // A serial match from the local query marks the link as local before
                            // the fragments start loading.
                            NetWorkUtils.getInstence().setmLinkType(Constants.LinkType.LOCAL_LINK);
                            initFragment();
                        } else {
                            switchPushRouter();
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds to the router through the devices server whose host and port switchPushRouter has set;
     * the router id is stored in the application and the devices socket is reset before the
     * request.
     */
    private void bindDevice(String linkRouterId) {
        final String routerId = linkRouterId;
        app.setRouterId(linkRouterId);
        SocketManagerDevicesServer.getInstance().resetSocket();
        requestService.cloudBindRouteQ(linkRouterId, new DevicesICompletionListener() {

            @Override
            public void onFailure(int errorCode) {
                // Codes not taken by handleRespCode may raise the other-login dialog; whatever the
                // code, a toast follows and the screen goes back.
                if (!ErrorHandle.handleRespCode((Activity) context, errorCode)) {
                    if (errorCode == 9004 || errorCode == 9018) { //当出现 9004 或者 9018 的时候显示弹窗
                        CustomDialogPlus.showOtherLoginDialog(context);
                    }
                } else {
                    if (ErrorHandle.handleErrorCode(errorCode)) {

                    }

                }

                // The failure code is compared with the ordinal of ERR_ROUTER_CONN_FAILED, so the
                // enum's order decides which toast appears.
                if (errorCode == Constants.ResponseCode.ERR_ROUTER_CONN_FAILED.ordinal()) {
                    CustomToast.ShowCustomToast(R.string.direct_auth_failed);
                } else {
                    CustomToast.ShowCustomToast(R.string.connect_by_id_failed);
                }
                onBackPressed();

            }

            @Override
            public void onSuccess(BaseResult result) {

                // The callback can arrive after the user has left, so fragments are not added to a
                // finishing activity.
                if (!ConnectedOneDeviceActivity.this.isFinishing()) {
                    initFragment();
                    NetWorkUtils.getInstence().setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    // After a cloud bind the cached basic info can describe another router, so it
                    // is refetched when its serial differs from the bound id; a failed refetch is
                    // ignored.
                    if (!routerId.equals(app.getBasicInfo().sn)) {
                        requestService.getSysBaisicInfo(new ICompletionListener() {
                            @Override
                            public void onFailure(int errorCode) {

                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                app.setBasicInfo((Protocal0100Parser) result);

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Adds the speed fragment, then picks the bottom fragment. Each fragment transaction runs only
     * while this activity is the last one in ActivityStackManager, so a late callback after
     * another screen opened adds nothing.
     */
    private void initFragment() {

        if (ActivityStackManager.getTheLastActvity() instanceof ConnectedOneDeviceActivity) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            speedFragment = new ConnectedOneDeviceSpeedFragment();
            // The presenter is built with the fragment and the MAC and is not stored in this
            // activity.
            new ConnectedOneDeviceSpeedPresente(speedFragment, getMac());
            // commitAllowingStateLoss lets this run from network callbacks even after the activity
            // state has been saved.
            transaction.add(R.id.id_connect_one_device_up_contain, speedFragment, "up").commitAllowingStateLoss();
        }
        // -100 marks a missing access extra; the access type is then looked up in the online host
        // list, and a failed lookup falls back to type 10.
        int extra = this.getIntent().getIntExtra("access", -100);
        if (extra == -100) {
            requestService.getOlHosts(new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    setBottomViewFragment(10);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1000Parser baseResult = (Protocal1000Parser) result;
                    // Example: with hosts A, B, C and the MAC equal to B's, B's access type is
                    // used and the loop stops; with no match the last-index check on C picks 10;
                    // an empty list skips the loop and is caught below.
                    for (OlHostDev olHostDev : baseResult.olHostDevArray) {
                        if (olHostDev.getMac().equals(getMac())) {
                            setBottomViewFragment(olHostDev.access_type);
                            break;
                        } else {
                            if (baseResult.olHostDevArray.indexOf(olHostDev) == baseResult.olHostDevArray.size() - 1) {
                                setBottomViewFragment(10);
                            }
                        }
                    }
                    if (baseResult.olHostDevArray.size() == 0) {
                        setBottomViewFragment(10);
                    }
                }
            });
        } else {
            setBottomViewFragment(extra);
        }
    }

    /**
     * Returns the cached MAC, else reads mac and sn from the pushed JSON, else the intent's mac
     * extra; with none of these it navigates back and returns an empty string.
     */
    protected String getMac() {
        if (mac != null && mac != "") {
            return mac;
        } else {
            if (TenApplication.getApplication().getJsonObject() != null) {
                Gson gson = new Gson();
                XgJson xgJson = gson.fromJson(TenApplication.getApplication().getJsonObject().toString(), XgJson.class);
                mac = xgJson.mac;
                LogUtil.v("macfrom", "json" + mac);
                sn = xgJson.sn;
                return mac;
            } else {
                mac = getIntent().getStringExtra("mac");
                LogUtil.v("macfrom", "intent" + mac);
                if (mac == null) {
                    onBackPressed();
                    return "";
                } else {
                    return mac;
                }

            }
        }
    }

    /**
     * Returns the cached serial, else takes mac and sn from the pushed JSON; without a payload it
     * only sets mac from the intent and returns sn unchanged.
     */
    protected String getSn() {

        if (sn != "") {
            return sn;
        } else {
            mac = getIntent().getStringExtra("mac");
            if (TenApplication.getApplication().getJsonObject() != null) {
                Gson gson = new Gson();
                XgJson xgJson = gson.fromJson(TenApplication.getApplication().getJsonObject().toString(), XgJson.class);
                mac = xgJson.mac;
                sn = xgJson.sn;
            }

            return sn;
        }

    }


    /**
     * Depends on speedFragment, which only initFragment creates.
     */
    protected int getSpeedState() {
        return speedFragment.getType();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Types 12 and 13 show the info fragment and hide the loading dialog; every other value,
     * including 10 and 11, shows the action list. Each is added only when no fragment with its tag
     * exists, so repeated calls add at most one fragment per tag.
     */
    public void setBottomViewFragment(int type) {
        if (ActivityStackManager.getTheLastActvity() instanceof ConnectedOneDeviceActivity) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (type) {
                case 10:
                case 11:
                default:
                    if (getSupportFragmentManager().findFragmentByTag("downActionList") == null) {
                        actionListFragment = new ConnectedOneDeviceActionListFragment();
                        new ConnectedOneDeviceActionListPresente(actionListFragment, getMac());
                        transaction.add(R.id.id_connect_one_device_bottom_contain, actionListFragment, "downActionList").commitAllowingStateLoss();
                    }
                    break;

                case 12:
                case 13:
                    if (getSupportFragmentManager().findFragmentByTag("downInfo") == null) {
                        infoFragment = new ConnectedOneDeviceInfoFragment();
                        transaction.add(R.id.id_connect_one_device_bottom_contain, infoFragment, "downInfo").commitAllowingStateLoss();
                        hideLoadingDialog();
                    }
                    break;
            }
        }


    }

    /**
     * Resets the assign server socket and asks the cloud for the account's routers with an empty
     * argument array. On success the payload's serial is searched for: an online entry with an
     * address leads to bindDevice, an offline one shows a toast and goes back, and reaching the
     * last index without either reports no bound router.
     */
    private void switchPushRouter() {
        SocketManagerAssignServer.getInstance().resetSocket();
        List list = new ArrayList();
        LogUtil.v("cloudRouterList", "cloudRouterList2");
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, list.toArray(), new CloudICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                if (!ErrorHandle.handleRespCode((Activity) context, errorCode)) {
                    if (errorCode == 9004 || errorCode == 9018) { //当出现 9004 或者 9018 的时候显示弹窗
                        CustomDialogPlus.showOtherLoginDialog(context);
                    }
                } else {
                    if (ErrorHandle.handleErrorCode(errorCode)) {

                    }

                }

                if (errorCode == Constants.ResponseCode.ERR_ROUTER_CONN_FAILED.ordinal()) {
                    CustomToast.ShowCustomToast(R.string.direct_auth_failed);
                } else {
                    CustomToast.ShowCustomToast(R.string.connect_by_id_failed);
                }
                onBackPressed();

            }

            @Override
            public void onSuccess(BaseResult result) {

                CmdRouterListAResult resp = (CmdRouterListAResult) result;
                List<CmdRouterListAResult.DevInfo> devs = resp.devs;
                for (int i = 0; i < resp.sn_count; i++) {
                    if (devs.get(i).sn.equals(getSn()) && devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE && devs.get(i).addr != null) {
                        LogUtil.e("sn", devs.get(i).sn);
                        LogUtil.e("state", devs.get(i).state + "");
                        // The router's cloud address goes to the devices server, so the following
                        // bindDevice request is sent there.
                        SocketManagerDevicesServer.getInstance().setCloudHost(devs.get(i).addr.ip);
                        SocketManagerDevicesServer.getInstance().setCloudPort(devs.get(i).addr.port);
                        bindDevice(getSn());
                        break;
                    } else if (devs.get(i).sn.equals(getSn()) && devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE) {
                        //设备离线
                        CustomToast.ShowCustomToast(R.string.direct_auth_failed);
                        onBackPressed();
                        break;
                    } else if (i == resp.devs.size() - 1) {
                        //没有找到任何绑定的设备
                        CustomToast.ShowCustomToast(R.string.aconnect_one_push_tip_no_bind);
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        SocketManagerAssignServer.getInstance().resetSocket();
                        onBackPressed();
                    }
                }
                // An empty device list never reaches the loop's last-index branch, so the
                // no-bound-router case is handled here.
                if (resp.devs.size() == 0) {
                    //没有找到任何绑定的设备
                    CustomToast.ShowCustomToast(R.string.aconnect_one_push_tip_no_bind);
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    SocketManagerAssignServer.getInstance().resetSocket();
                    onBackPressed();
                }


            }
        });
    }

    /**
     * Does not call the superclass: it clears the payload and brings MainActivity forward with
     * SINGLE_TOP and CLEAR_TOP, which removes this activity if MainActivity is below it in the
     * task, then slides back to the left.
     */
    @Override
    public void onBackPressed() {
        app.setJsonObject(null);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }
}
