/*
 * Base activity for the app's screens. onCreate registers the activity with ActivityStackManager,
 * takes the shared request service and builds a loading dialog and a saving dialog. When the
 * application holds no basic router info, it sends the user to SplashActivity. Resume and pause
 * drive the presenter, and the dialogs appear after a short delay and close themselves after 15
 * seconds. reFreshActivity starts a reconnect chain: it fetches basic info locally, matches the
 * router by sn or mesh_id, or else falls back to the cloud router list and a cloud bind. The chain
 * ends in retryConnectRouterSuccess, or in retryConnectRouterFailed, which jumps to the main
 * activity chosen by setMainActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideSetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;
import com.melnolor.MelnolorRouter.cons.CrashHandler;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.util.permission.PermissionUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected TenApplication app;
    protected Context context;

    protected void init2() {
    }

    protected void initPresenter() {
    }

    /**
     * True between onResume and onPause.
     */
    protected boolean isResumed;

    protected IRequestService requestService;
    protected T presenter;
    protected Dialog loadingDialog, saveDialog;
    /**
     * hideLoadingDialog clears this flag, so a show still waiting in the 200 ms delay of
     * showLoadingDialog is dropped.
     */
    public boolean isShowLoading = true;// 是否需要加载层，在没出现前置为false
    /**
     * Holds the reply from the last successful getSysBaisicInfo call in reFreshActivity; it is
     * null until then.
     */
    Protocal0100Parser routerInfo;//远程连接路由器信息

    /**
     * Sets fontScale to 1 on every lookup, so text sizes taken from resources ignore the system
     * font size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.fontScale = 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * The dialog appears only after 200 ms, and only if isShowLoading is still true by then. For
     * example, a request that calls hideLoadingDialog 150 ms after this never makes the dialog
     * flash. The 15-second timer from delayDissmis starts at once, even when the dialog ends up
     * not shown.
     */
    public void showLoadingDialog() {
        isShowLoading = true;
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing() && loadingDialog != null && !loadingDialog.isShowing() && isShowLoading) {
                    loadingDialog.show();
                }
            }
        });
        delayDissmis();
    }

    /**
     * Clearing the flag first also cancels a show that is still pending in the delay of
     * showLoadingDialog. dismiss runs only for a showing dialog of an activity that is not
     * finishing, and an IllegalArgumentException from dismiss is ignored.
     */
    public void hideLoadingDialog() {
        isShowLoading = false;
        if (!(loadingDialog == null || !loadingDialog.isShowing() || isFinishing()))
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {

            }
    }

    /**
     * Does nothing while finishing, or when the dialog is missing or already showing. The
     * auto-dismiss timer starts only when the dialog is actually shown.
     */
    public void showSaveDialog() {
        if (isFinishing()) {
            return;
        }
        if (saveDialog != null && !saveDialog.isShowing()) {
            saveDialog.show();
            delayDissmis();
        }
    }

    /**
     * Uses the same guard as hideLoadingDialog but has no pending-show flag, because
     * showSaveDialog shows the dialog at once.
     */
    public void hideSaveDialog() {
        if (!(saveDialog == null || !saveDialog.isShowing() || isFinishing()))
            try {
                saveDialog.dismiss();
            } catch (IllegalArgumentException e) {

            }
    }

    /**
     * After 15 seconds, on the main thread, hides both dialogs, whichever one started the timer.
     * Timers are never cancelled, so a timer from an earlier call can close a dialog opened later,
     * before that dialog's own 15 seconds pass.
     */
    private void delayDissmis() {
        Observable.timer(15, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(sub -> {
                    if (!isFinishing()) {
                        hideSaveDialog();
                        hideLoadingDialog();
                    }
                }, error -> error.printStackTrace());
    }

    /**
     * The order matters: context is set before the dialogs are built from it, and initPresenter
     * and init2 run last, so subclasses see app, requestService and both dialogs already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestPermission();//动态添加权限
        isNeedSaveLog();

        LogUtil.i("jiang", getClass().getName() + " onCreate");
        ActivityStackManager.add(this);
        this.app = (TenApplication) this.getApplication();
        requestService = NetWorkUtils.getInstence().getmRequestManager();
        this.context = this;
        loadingDialog = LoadingDialog.CreateLoadingDialog(context, getString(R.string.wifi_set_tip_loading_wait));
        saveDialog = LoadingDialog.CreateLoadingDialog(context, getString(R.string.saving_wait));
        // 没有基础数据时，回到启动页重新开始
        if (app.getBasicInfo() == null && !getClass().getName().equals("com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        initPresenter();
        init2();
    }

    /**
     * 是否需要从sd卡保存日志，只有打开代开模式的时候，才会写入SD卡
     */
    private void isNeedSaveLog() {
        // Both the debug switch and the write permission are needed. On a launch where the
        // permission request is still pending, logs are not collected during this onCreate.
        if (CrashHandler.getInstance().getIsDebug() == true && PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CrashHandler.getInstance().getAllLog();
        }
    }

    /**
     * True only for these seven screen types or their subclasses; every other activity skips the
     * permission request.
     */
    private boolean isRequestPermission() {
        if (this instanceof MainActivity || this instanceof MeshMainActivity || this instanceof SettingGuideSetPasswordActivity ||
                this instanceof DhcpNewActivity || this instanceof InternetSettingNewActivity || this instanceof WiFiSettingActivity
                || this instanceof UpdateControlActivity) {
            return true;
        }
        return false;
    }

    /**
     * 6.0需要动态添加权限，允许读取权限
     */
    private void requestPermission() {
        if (isRequestPermission()) {
            // Asks when either storage write or coarse location is missing, and then requests all
            // three permissions together with request code 10.
            if (!PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    !PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};
                // requestPermissions exists only from API 23 (M); on older systems permissions are
                // granted at install, so nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(perms, 10);
                }
            }
        }
    }


    /**
     * hideLoadingDialog also clears isShowLoading, so a delayed show still pending is dropped.
     * Both hide calls skip dismiss while isFinishing() is true.
     */
    @Override
    protected void onDestroy() {
        LogUtil.d("jiang", getClass().getName() + "onDestroy");
        super.onDestroy();
        hideLoadingDialog();
        hideSaveDialog();
        ActivityStackManager.remove(this);
        ButterKnife.unbind(this);
    }

    /**
     * pause here matches the start call in onResume, and both are skipped while a subclass leaves
     * presenter null. The CustomDialogPlus login listeners are cleared on every pause, so a screen
     * that needs them must register them again after it resumes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (presenter != null) {
            presenter.pause();
        }
        CustomDialogPlus.setShowLoginDialogListener(null);
        CustomDialogPlus.setReDissmissLoginDialogListener(null);
        CustomDialogPlus.dissmissLoginDialog();
    }

    /**
     * setRouterOfflineTips registers the offline click listener again on each resume; the toast
     * takes its text from this activity's resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (presenter != null) {
            presenter.start();
        }
        setRouterOfflineTips();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 嵌套在设置界面中的弹窗是否直接跳转去mainactivity
     * 登陆不成功,获取basic失败,获取远程路由器列表失败，或者连接路由器失败
     */
    public void retryConnectRouterFailed() {
        // Nothing happens unless setMainActivity has stored a main activity class. CLEAR_TOP with
        // SINGLE_TOP returns to an existing instance of that class by closing the screens above
        // it. Before the start, a "true" value is saved under
        // CommonKeyValue.changeMainFragmentKey.
        if (NetWorkUtils.getInstence().getMainActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(this, NetWorkUtils.getInstence().getMainActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.MainFragmentdir, CommonKeyValue.changeMainFragmentKey, "true");
            startActivity(intent);
        }

    }

    /**
     * 连接路由器成功
     */
    public void retryConnectRouterSuccess() {
        // The base version only logs. reFreshActivity calls it after an sn or mesh_id match, and
        // connectDeviceSevice calls it after a successful cloud bind; subclasses can override it
        // to react.
        LogUtil.d("jiang", "retryConnectRouterSuccess");
    }

    /**
     * 根据是否支持mesh，设置主界面
     *
     * @param result
     */
    public void setMainActivity(Protocal0100Parser result) {
        // MainActivity is chosen only when the modes lack command 1501 and the base info mesh_id
        // is empty. For example, modes without 1501 but with a mesh_id set still pick
        // MeshMainActivity.
        Class mainActivity;
        if (!Utils.IsModleCmdAlive(result.modes, 1501)
                && TextUtils.isEmpty(NetWorkUtils.getInstence().getBaseInfo().mesh_id)) {
            mainActivity = MainActivity.class;
        } else {
            mainActivity = MeshMainActivity.class;
        }

        NetWorkUtils.getInstence().setMainActivity(mainActivity);
    }

    /**
     * Runs only for the activity ActivityStackManager reports as last, when isNeedRefresh is true
     * and a basic-info sn is known. A failed local request goes straight to the cloud path. A
     * reply is matched by sn first and then by an equal non-null mesh_id, so a reply with another
     * sn but the same mesh_id counts as success.
     */
    public void reFreshActivity(boolean isNeedRefresh) {
        if (!(ActivityStackManager.getTheLastActvity().equals(this)) || !isNeedRefresh || app.getBasicInfo() == null || TextUtils.isEmpty(app.getBasicInfo().sn)) {
            return;
        }

        requestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int cmd) {
                tryConnectCloudRouter();//获取失败，尝试远程连接。
            }
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0100Parser useInfo = (Protocal0100Parser) result;
                routerInfo = useInfo;
                // The stored info is read again when the reply arrives, and by then it may have no
                // sn.
                if (app.getBasicInfo() == null || app.getBasicInfo().sn == null){
                    return;
                }
                //当前的sn和连接的路由器的sn一样，请求接口
                if (app.getBasicInfo().sn.equals(useInfo.sn)) {
                   retryConnectRouterSuccess();
                }
               //mesh_id相同的情况下，请求接口
                else if (useInfo.mesh_id!= null&&app.getBasicInfo().mesh_id!=null &&useInfo.mesh_id.equals(app.getBasicInfo().mesh_id)){
                    retryConnectRouterSuccess();
                }
                //直连失败。
                else if (NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {
                   retryConnectRouterFailed();
                } else {//不是远程连接的，尝试远程连接。
                    tryConnectCloudRouter();
                }
            }
        });
    }

    /**
     * 去获取远程设备
     * 获取listA 查看集合中 sn 是否相同，相同时，尝试重连，失败，则退回mainavtivity
     */
    public void tryConnectCloudRouter() {
        if (!Utils.isLoginCloudAccount()) {/*判断是否登录*/
            retryConnectRouterFailed();
            return;
        }
        // The list request carries an empty argument array, and its reply is searched for the sn
        // of the stored basic info.
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onFailure(int cmd) {
                retryConnectRouterFailed();
            }

            @Override
            public void onSuccess(BaseResult b) {
                CmdRouterListAResult result = (CmdRouterListAResult) b;
                tryConnectCloudRouter(app.getBasicInfo().sn, result);
            }

        });
    }

    /**
     * 获取listA，判断当前设备在不在listA 中
     */
    private void tryConnectCloudRouter(String sn, CmdRouterListAResult result) {

        // An empty list fails at once, and the loop below then does not run. Otherwise the first
        // entry with the same sn that is online or has a mesh value is connected, and reaching the
        // last entry without a match fails. For example, devs [other sn, same sn offline with no
        // mesh] fails on the second entry, while [same sn online, other] connects on the first.
        if (result.devs.size() == 0) {
            retryConnectRouterFailed();
        }
        for (CmdRouterListAResult.DevInfo info : result.devs) {
            if (info.sn.equals(sn) && (info.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(info.mesh))) {
                connectDeviceSevice(info, sn);
                break;
            } else if (result.devs.indexOf(info) == result.devs.size() - 1) {
                retryConnectRouterFailed();
            }
        }
    }

    /**
     * Resets the device socket to the address listed for the router before either bind. Entries
     * without a mesh value bind by sn alone, and mesh entries also pass the mesh value. Either
     * success marks the link CLOUD_DIRECT_LINK, so a later mismatch in reFreshActivity ends in
     * failure rather than another cloud attempt.
     */
    private void connectDeviceSevice(CmdRouterListAResult.DevInfo info,String sn) {
        SocketManagerDevicesServer.getInstance().resetSocket(info.addr.ip, info.addr.port);
        if (TextUtils.isEmpty(info.mesh)) {
            requestService.cloudBindRouteQ(sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int cmd) {
                    retryConnectRouterFailed();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    retryConnectRouterSuccess();
                }
            });
        } else {
            requestService.cloudBindMeshRouteQ(info.mesh, sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int cmd) {
                    retryConnectRouterFailed();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    retryConnectRouterSuccess();
                }
            });
        }

    }

    /**
     * 设置路由器下线提示文字
     */
    public void setRouterOfflineTips() {
        NetWorkUtils.getInstence().setOfflineTips(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToast.ShowCustomToast(getResources().getString(R.string.network_tip_routeroffline));
            }
        });
    }

}
