/*
 * Decides how the mesh main screen connects to a router and drives the view through that sequence.
 * start picks a branch from static MeshMainActivity flags. initConnectRouter then reads the
 * device's basic info, compares it with the last managed device saved in preferences, and either
 * shows offline tips, opens the old main screen for non-mesh devices, or moves on to login.
 * initLogin chooses credentials from the password status code and hands them to loginRoute. On
 * success, loginRoute calls initSetupWizard, which saves the device as the last managed one for
 * the next comparison.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import android.content.Context;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class MeshMainPresenter extends BaseModel implements MeshMainContract.mainPresenter {

    private MeshMainContract.mainView mView;
    /**
     * Read from a string resource when the presenter is built; this class never reassigns it, and
     * getSsid returns it.
     */
    private String ssid = mApp.getResources().getString(R.string.main_tenda_route_title);

    public MeshMainPresenter(MeshMainContract.mainView view) {
        mView = view;
    }

    /**
     * Millisecond timestamps that let a late failure callback be ignored once a success has
     * arrived. For example, with a start of 1000 and a success at 1200, a failure delivered
     * afterwards sees 1200 > 1000 and is only logged. Only requestStartTime is reset on each call,
     * so an older responseTime never hides a newer failure.
     */
    long requestStartTime = 0, responseTime = 0;

    @Override
    public void initConnectRouter() {
        // These keys are written by initSetupWizard after a successful connection, so both values
        // are empty until the first one.
        final String lastSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        final String lastMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        // With no network, no request is made and the saved sn alone decides which error screen
        // appears.
        if (!Utils.isNetworkAvailable(TenApplication.getApplication())) {
            connectError(lastSn);
        } else {
            requestStartTime = System.currentTimeMillis();
            mRequestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    responseTime = System.currentTimeMillis();
                    LogUtil.d("MeshDebug", "lastSn = " + lastSn + " sn = " + parser.sn + " lastMeshId = " + lastMeshId + " MeshId = " + parser.mesh_id);
                    //判断上次连接的设备是否为新节点
                    if (!TextUtils.isEmpty(lastSn) && !parser.sn.equals(lastSn) && !parser.sn.equals(mApp.getBasicInfo().sn) && (TextUtils.isEmpty(lastMeshId) || !lastMeshId.equals(parser.mesh_id))) {
                        // Reached when a last device is saved, the responding sn matches neither
                        // it nor the cached basic info, and the mesh id is missing or different.
                        // The response is treated as a foreign device and is not stored.
                        mView.showRouterOfflineTips();
                    } else {
                        // Stored before the branches below because initLogin, loginRoute and
                        // initSetupWizard all read basic info from mApp.
                        mApp.setBasicInfo(parser);
                        if (!Utils.isMeshDevices(parser)) {
                            mView.goToOldMain(null);
                        } else {
                            LogUtil.e("basicInfo.dev_mode", parser.dev_mode + "");
                            // Non-local links skip the local login and go straight to the home
                            // page; local links need the password-status login first.
                            if (!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                                initSetupWizard();
                            } else {
                                if (parser.guide_done == 0) {
                                    mView.showSetupWizardTips(false);
                                }
                                initLogin(parser.sn, false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    // A failure that follows a success of the same request is dropped so that it
                    // does not overwrite the screen already shown.
                    if (responseTime > requestStartTime) {
                        LogUtil.d("MeshDebug", "successTime > startTime");
                    } else {
                        mView.ErrorHandle(statusCode);
                        connectError(lastSn);
                    }
                }
            });
        }
    }

    private void connectError(String lastSn) {
        // An empty saved sn means no device was ever managed, so no-devices is shown instead of
        // offline tips.
        if (TextUtils.isEmpty(lastSn)) {
            mView.showNodevices();
        } else {
            mView.showRouterOfflineTips();
        }
    }

    /**
     * 本地登录类型
     * 0表示没有设密码，管理员权限
     * 1表示有设管理员密码，管理员权限
     * 2表示有设管理员密码，APP客人权限
     * 3表示有设客人密码，APP客人权限
     */
    @Override
    public void initLogin(final String sn, final boolean showFailToast) {
        // Asks the router for its password status, stores it on mApp, then picks the user name and
        // password according to that status.
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(final BaseResult result) {
                Protocal2400Parser parser = (Protocal2400Parser) result;
                mApp.setPwdIsNone(parser.sta);
                switch (parser.sta) {
                    case 0:
                        // No password is set, so the sn is stored under its own key in the "login"
                        // file and login uses admin with an empty password.
                        SharedPreferencesUtils.saveSharedPrefrences("login", sn, sn);
                        loginRoute(sn, parser.sta, "admin", "", false);
                        break;
                    case 1:
                        // An admin password exists, so login uses whatever the "login" file holds
                        // under this sn.
                        loginRoute(sn, parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", sn), false);
                        break;
                    case 2:
                        // Guest access with an admin password: the user name is the MD5 of the
                        // account name and the password is empty.
                        String name = NetWorkUtils.getInstence().getUserName();
                        loginRoute(sn, parser.sta, Utils.convertToMd5String(name), "", false);
                        break;
                    case 3:
                        // The QR password is the text after the last ';'. For "a;b;c" that is "c",
                        // and with no ';' lastIndexOf gives -1, so the whole string is used. A
                        // thrown exception is only logged.
                        if (showFailToast) {
                            QrScan.getInstance().launchScan((Context) mView, new IScanModuleCallBack() {
                                @Override
                                public void OnReceiveDecodeResult(Context context, String qrCode) {
                                    try {
                                        loginRoute(sn, parser.sta, "", qrCode.substring(qrCode.lastIndexOf(";") + 1), showFailToast);
                                    } catch (Exception e) {
                                        LogUtil.d("MeshDebug", "数据格式错误");
                                    }
                                }
                            });
                        } else {
                            // Looks up a saved password by sn first, then by the cached mesh id,
                            // and shows the no-login tips only when both are empty.
                            String psw = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, sn);
                            if (TextUtils.isEmpty(psw)) {
                                if (!TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)) {
                                    psw = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, mApp.getBasicInfo().mesh_id);
                                }
                                if (!TextUtils.isEmpty(psw)) {
                                    loginRoute(sn, parser.sta, "", psw, false);
                                } else {
                                    mView.showNoLoginRouterTips();
                                }
                            } else {
                                loginRoute(sn, parser.sta, "", psw, false);
                            }
                        }
                        break;
                    default:
                        loginRoute(sn, parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", sn), false);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode) {
                // Even when the status request fails, an admin login is attempted. Passing sta -1
                // makes any later failure fall through to showNodevices.
                loginRoute(sn, -1, "admin", SharedPreferencesUtils.getSharedPrefrences("login", sn), false);
                mView.ErrorHandle(statusCode);
            }
        });
    }

    @Override
    public void loginRoute(final String sn, final int sta, String userName, final String psw, final boolean showFailToast) {
        mRequestService.requestMeshLoginRouter(userName, psw, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (mView.getLoginDialogVisibile()) {
                    mView.dissmissLoginDialog();
                }
                initSetupWizard();
                // Auto-bind is skipped for guest status 2 and for devices that have not finished
                // the guide.
                if (sta != 2) {
                    if (mApp.getBasicInfo().guide_done != 0) {
                        MainPresenterUtils.getInstence().autoBindNewRouter();
                    }
                }
                // The sn is stored under itself. When this is the current device, its mesh id is
                // also mapped to the sn, so initLogin can later find an entry through the mesh id.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, sn, sn);
                if (sn.equals(mApp.getBasicInfo().sn) && !TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, mApp.getBasicInfo().mesh_id, mApp.getBasicInfo().sn);
                }
            }

            @Override
            public void onFailure(int statusCode) {
                ((BaseActivity) mView).hideLoadingDialog();
                mView.ErrorHandle(statusCode);
                // Codes 4098 and 4097 show no-devices whatever the status. Otherwise status 3 gets
                // the login tips, and the toast appears only when the caller asked for it.
                if (statusCode == 4098 || statusCode == 4097) {
                    mView.showNodevices();
                } else {
                    if (showFailToast) {
                        CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                    }
                    if (sta == 3) {
                        mView.showNoLoginRouterTips();
                    } else {
                        mView.showNodevices();
                    }
                }
            }
        });
    }

    public void initSetupWizard() {
        ((BaseActivity) mView).hideLoadingDialog();
        // These two values are what initConnectRouter compares against on its next run.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, mApp.getBasicInfo().sn); //保存最后登录的设备sn
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, mApp.getBasicInfo().mesh_id); //保存最后登录设备的meshId
        mView.showBottomLayout();
        mView.showMeshHomePage();
        if (mApp.getBasicInfo() == null) {
            mApp.setBasicInfo(new Protocal0100Parser());
        }
        // A guide_done of 0 shows the setup wizard tips; any other value goes to the WAN state
        // instead.
        if (mApp.getBasicInfo().guide_done == 0) {
            mView.showSetupWizardTips(false);
        } else {
            mView.initWanState();
        }
    }

    @Override
    public void pause() {
        mView.dissmissTips();
    }

    @Override
    public void start() {
        // Checked in order. The delete-all flag applies only on a cloud direct link and is cleared
        // here, so it fires once. Local router selection comes next, and connecting happens only
        // if the view asks for it.
        if (MeshMainActivity.delAllNode && NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
            MeshMainActivity.delAllNode = false;
            mView.showNodevices();
        } else if (MeshMainActivity.showSlectLocalRouter) {
            mView.showLocalRouters();
        } else if (mView.shouldInitConnectRouter()) {
            initConnectRouter();
        }
    }

    @Override
    public String getSsid() {
        return ssid;
    }
}
