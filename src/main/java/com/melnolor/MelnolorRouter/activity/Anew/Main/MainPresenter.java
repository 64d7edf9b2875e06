/*
 * Decides which screen the main view shows after the app reaches a router. It fetches the router's
 * basic info, compares its serial and mesh id with the last managed ones kept in shared
 * preferences, and then routes to the mesh screen, a bridge-mode tip, the setup wizard or a login.
 * start() triggers the chain, which runs as nested asynchronous callbacks on mRequestService; each
 * reply updates mApp and the view or starts the next request. initSetupWizard() records the
 * current router as the last managed one, which the next initConnectRouter() compares against, and
 * loginRoute() saves each working password per serial for initLogin() to reuse.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0402Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class MainPresenter extends BaseModel implements MainContract.mainPresenter {
    private MainContract.mainView mView;
    /**
     * Starts as a default title string from resources and is replaced by the first Wi-Fi name once
     * setSsid() gets a reply; getSsid() returns whichever value is current.
     */
    private String ssid = mApp.getResources().getString(R.string.main_tenda_route_title);

    /**
     * Shared by every initConnectRouter() call so a late failure from an older request can be
     * ignored; e.g. call A starts at 1000, call B resets the start to 1100 and succeeds at 1200,
     * then A fails at 1300: 1200 > 1100, so A's failure is dropped.
     */
    long connectStartTime = 0;
    long lastSuccessTime = 0;

    public MainPresenter(MainContract.mainView view) {
        this.mView = view;
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    /**
     * An empty last serial means no router has been managed yet, so the no-devices screen is
     * shown; a stored serial means that router is only unreachable.
     */
    private void connectError(String lastSn) {
        if (TextUtils.isEmpty(lastSn)) {
            mView.showNodevices();
        } else {
            mView.showRouterOfflineTips();
        }
    }

    @Override
    public void initConnectRouter() {
        // Both values are read once here, before initSetupWizard() can overwrite them, and are
        // captured by the callbacks below.
        final String lastSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,
                CommonKeyValue.lastManageSnkey);
        final String lastMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,
                CommonKeyValue.lastManageMeshIdkey);

        if (Utils.isNetworkAvailable(TenApplication.getApplication())) {
            connectStartTime = System.currentTimeMillis();
            mRequestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    lastSuccessTime = System.currentTimeMillis();

                    final Protocal0100Parser basicInfo = (Protocal0100Parser) result;
                    LogUtil.d("dev", "lastSn2 = " + lastSn + " sn2 = " +
                            basicInfo.sn + " lastMeshId2 = " + lastMeshId + " MeshId2 = " + basicInfo.mesh_id);
                    // The offline tip is shown, and mApp is left untouched, only if a router was
                    // managed before, the reported serial matches neither that one nor the serial
                    // already in mApp, and the stored mesh id is empty or differs; e.g. last
                    // serial A, reply B, mApp A, no stored mesh id gives the offline tip.
                    if (!(TextUtils.isEmpty(lastSn))
                            && !(basicInfo.sn.equals(lastSn))
                            && !(basicInfo.sn.equals(mApp.getBasicInfo().sn))
                            && (TextUtils.isEmpty(lastMeshId) || !lastMeshId.equals(basicInfo.mesh_id))) {
                        mView.showRouterOfflineTips();
                        return;
                    }
                    // Stored before any branch so the mesh check, setSsid() and initSetupWizard()
                    // all read this router's info.
                    mApp.setBasicInfo(basicInfo);

                    if (Utils.isMeshDevices(basicInfo)) {
                        mView.goToMeshMain(0);
                        return;
                    }

                    mView.refreshToolBox();
                    setSsid();
                    LogUtil.e("basicInfo.dev_mode", "sn = " + basicInfo.sn + " dev_mode=" + basicInfo.dev_mode + " wifi_mode=" + basicInfo.wifi_mode);
                    // wifi_mode 0 with dev_mode other than 1 counts as normal routing; every other
                    // combination ends in a bridge-mode tip.
                    if ((basicInfo.wifi_mode == 0) && (basicInfo.dev_mode != 1)) {
                        // Off the local link only the password status is stored, and the wizard
                        // starts without waiting for that reply; on the local link initLogin()
                        // logs in first and the wizard starts from loginRoute().
                        if (!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                            mRequestService.requestPwdSta(new ICompletionListener() {
                                @Override
                                public void onSuccess(BaseResult result) {
                                    Protocal0402Parser parser = (Protocal0402Parser) result;
                                    mApp.setPwdIsNone(parser.is_none);

                                }

                                @Override
                                public void onFailure(int errorCode) {
                                    mView.ErrorHandle(errorCode);
                                }
                            });

                            initSetupWizard();

                        } else {
                            initLogin(basicInfo.sn);
                        }
                    } else {
                        // dev_mode 1 sets the AP tip, but wifi_mode 1, 2 or 3 overrides it; e.g.
                        // dev_mode 1 with wifi_mode 2 shows the client+AP tip, and dev_mode 0 with
                        // wifi_mode 4 passes an empty string.
                        String bridgeModeTips = "";
                        if (basicInfo.dev_mode == 1) {
                            bridgeModeTips = TenApplication.getApplication().getString(R.string.toolbox_errtip_ap);
                        }
                        switch (basicInfo.wifi_mode) {
                            case 1:
                                bridgeModeTips = TenApplication.getApplication().getString(R.string.toolbox_errtip_wds);
                                break;
                            case 2:
                                bridgeModeTips = TenApplication.getApplication().getString(R.string.toolbox_errtip_clientap);
                                break;
                            case 3:
                                bridgeModeTips = TenApplication.getApplication().getString(R.string.toolbox_errtip_wisp);
                                break;
                            default:
                                break;
                        }
                        mView.showBridgeModeTips(bridgeModeTips);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    // a later request already succeeded, so this failure is stale
                    if (lastSuccessTime > connectStartTime) {
                        LogUtil.d("dev", "old successTime > startTime");
                        return;
                    }

                    mView.ErrorHandle(errorCode);
                    connectError(lastSn);
                }
            });

        } else {
            // With no network at all the request is skipped and the screen is chosen from the
            // stored serial alone.
            connectError(lastSn);
        }
    }

    private void setSsid() {
        mRequestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                try {
                    Protocal0501Parser mParser = (Protocal0501Parser) result;

                    // Exactly two wifiDetail entries set the global 5 GHz flag; any other count
                    // clears it, on each reply.
                    Constants.HAS_5G = mParser.wifiDetail.length == 2;

                    // The first entry's name becomes the displayed SSID, is stored in mApp and
                    // pushed to the view.
                    ssid = mParser.wifiDetail[0].ssid;
                    mApp.setmSsid(ssid);
                    mView.updateSsid(ssid);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode) {
                mView.ErrorHandle(errorCode);
            }
        });
    }

    /**
     * On is_none == 1 the router has no password, so an empty one is stored for this serial and
     * used; otherwise the password saved for this serial by an earlier successful login is tried.
     */
    private void initLogin(final String sn) {
        mRequestService.requestPwdSta(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0402Parser parser = (Protocal0402Parser) result;
                mApp.setPwdIsNone(parser.is_none);
                if (parser.is_none == 1) {
                    SharedPreferencesUtils.saveSharedPrefrences("login", sn, "");
                    loginRoute("");
                } else {

                    loginRoute(SharedPreferencesUtils.getSharedPrefrences("login", sn));
                }

            }

            @Override
            public void onFailure(int errorCode) {
                // A failed status query still tries the stored password, so a known router can log
                // in anyway.
                loginRoute(SharedPreferencesUtils.getSharedPrefrences("login", sn));
                mView.ErrorHandle(errorCode);
            }
        });
    }

    public void initSetupWizard() {
        // An empty parser is created when none is held so the reads of sn, mesh_id and guide_done
        // below cannot hit null.
        if (mApp.getBasicInfo() == null) {
            mApp.setBasicInfo(new Protocal0100Parser());
        }
        // Records this router as the last managed one; the next initConnectRouter() compares its
        // reply against these two values.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey,
                mApp.getBasicInfo().sn);
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey,
                mApp.getBasicInfo().mesh_id);
        mView.isShowRadioGroup(0);
        // guide_done 0 leads to a WAN status query: a first WAN entry with sta 0 passes true to
        // the wizard tip, any other value false, and a failed query also passes false.
        if (mApp.getBasicInfo().guide_done == 0) {
            mRequestService.getWanConnectType(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0601Parser parser = (Protocal0601Parser) result;
                    mView.showSetupWizardTips(parser.getWanState(0).getSta() == 0);
                }

                @Override
                public void onFailure(int errorCode) {
                    mView.showSetupWizardTips(false);
                    mView.ErrorHandle(errorCode);
                }
            });

        } else {
            mView.initWanState();

        }
    }

    @Override
    public void loginRoute(final String password) {

        // Logs in with the fixed user name admin and the given password.
        mRequestService.requestLoginRouter("admin", password, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (mView.getLoginDialogVisibile()) {
                    mView.dissmissLoginDialog();
                }
                // Runs before the sn read below, which guarantees mApp holds a basic-info object
                // by then.
                initSetupWizard();
                MainPresenterUtils.getInstence().autoBindNewRouter();
                // The password is kept per serial for initLogin() and also under one shared
                // usblogin key.
                SharedPreferencesUtils.saveSharedPrefrences("login", mApp.getBasicInfo().sn, password);
                SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", password);

            }

            @Override
            public void onFailure(int errorCode) {
                // Only the shared usblogin password is cleared on failure; the per-serial one
                // stays as it was.
                SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", "");
                mView.ErrorHandle(errorCode);
                // With the login dialog open a wrong-password toast is shown; without it the
                // no-login tip appears instead.
                if (mView.getLoginDialogVisibile()) {
                    CustomToast.ShowCustomToast(R.string.login_password_error);
                } else {
                    mView.showNoLoginRouterTips();
                }

            }
        });
    }

    @Override
    public void pause() {
        mView.dissmissTips();
    }

    @Override
    public void start() {
        // An empty restart value is the normal case, and the router is contacted only once the
        // automatic connect has finished; a set value instead asks the user to reconnect to Wi-Fi
        // and clears the value, so the next start() takes the normal path.
        if (SharedPreferencesUtils.getSharedPrefrences("SettingGuide", "restart").equals("")) {
            if (SetGuideConfigureEffectFragment.isCompleteAutoConnected) {
                initConnectRouter();
            }

        } else {
            mView.showTryConnectWifi();
            SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "restart", "");
        }
    }
}
