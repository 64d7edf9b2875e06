/*
 * Picks how the app reaches a chosen router and logs into it, then hands the router to the view's
 * main screen. switchRouter is the entry point: local routers get a password-status query and a
 * login over the local socket, and cloud routers get a bind request over the device-server socket.
 * Failures fall across paths: a cloud mesh bind failure retries through a matching local router,
 * and a cloud non-mesh router is first probed at the Wi-Fi gateway. getCloudList fills the cloud
 * list and then always triggers the local scan, and getWebInfo fetches one notice for display.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0402Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.HttpResponseListener;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Presenter whose view must also be a BaseActivity and a Context, because several callbacks cast
 * it to both; any other view type fails with ClassCastException.
 */
public class MeshRoutersPresenter extends BaseModel implements MeshRoutersContract.meshRouterPresenter {

    /**
     * Receives every result of this presenter: toMain, tips, pops and the two router lists.
     */
    MeshRoutersContract.meshRouterView view;

    boolean enabled = true;

    public MeshRoutersPresenter(MeshRoutersContract.meshRouterView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    /**
     * Shows the loading dialog and then branches on two flags, local or cloud and single or mesh
     * (empty mesh id). The dialog is hidden only in the failure branches below, and the local
     * branch re-points the local socket before any request is sent.
     */
    @Override
    public void switchRouter(final RouterData routerData) {
        ((BaseActivity) view).showLoadingDialog();
        if (routerData.isLocal()) {
            // The local socket must aim at this router's IP before the status query, because the
            // login requests that follow go through the same socket.
            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);

            if (TextUtils.isEmpty(routerData.getMesh())) {
                // 该设备为单机模式
                initLogin(routerData);
            } else {
                initLogin(routerData, true);
            }
        } else {
            // 云端设备
            if (TextUtils.isEmpty(routerData.getMesh())) {
                // Without a mesh id the cloud router may still be reachable on the current Wi-Fi,
                // so the gateway is checked before using the cloud.
                getLocalOldRouter(routerData);
            } else {
                connectCloudRouter(routerData);
            }
        }
    }

    /**
     * Single-router login: asks the router whether a password is set, then calls the two-argument
     * loginRoute as user admin.
     */
    private void initLogin(final RouterData router) {
        mRequestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                Protocal0402Parser protocal0402Parser = (Protocal0402Parser) responseData;
                mApp.setPwdIsNone(protocal0402Parser.is_none);
                // The flag is stored on the app first, so it is set even if the login then fails.
                if (protocal0402Parser.is_none == 1) {
                    // 无密码设备，登录admin
                    loginRoute(router, "");
                } else {
                    // Uses the password saved under the "login" key for this serial; that key is
                    // written only after a successful two-argument loginRoute.
                    loginRoute(router, SharedPreferencesUtils.getSharedPrefrences("login", router.getSn()));
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideLoadingDialog();
                // Error codes 4097 and 4098 get the local-connect toast; any other code gets the
                // generic login-failed toast.
                if (errorCode == 4098 ||
                        errorCode == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                    return;
                }
                CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
            }
        });
    }


    /**
     * Mesh login with an explicit user name and password. A non-null listener replaces the default
     * callbacks entirely, so none of the saving, link-type or scan handling below runs. loginState
     * is used only when passing it on to launchScan.
     */
    public void loginRoute(final RouterData router, final int loginState, String userName, String psw, LocalICompletionListener listener, final boolean meshRouter) {
        mRequestService.requestMeshLoginRouter(userName, psw, listener == null ? new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                // Saves the serial under ManageSnDir keyed by the serial itself. initLogin's case
                // 3 reads that key as the password on the next connection, so both keys are
                // written only after a successful login.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, router.getSn(), router.getSn());
                if (!TextUtils.isEmpty(router.getMesh())) {
                    // Also keyed by the mesh id, so another node of the same mesh can fall back to
                    // this value in case 3.
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, router.getMesh(), router.getSn());
                }
                // The link type is set before toMain, so the main screen sees a local link.
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                view.toMain(router);
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideLoadingDialog();
                if (errorCode == 4098 ||
                        errorCode == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                    return;
                }
                // Only a mesh-node login with a stored password reaches here with meshRouter true.
                // Scanning a QR code is then the recovery path; every other login just shows a
                // toast.
                if (meshRouter) {
                    launchScan(router, loginState);
                } else {
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                }
            }
        } : listener);
    }

    /**
     * Opens the QR scanner with the view as the Context and retries the mesh login with the
     * decoded password.
     */
    private void launchScan(final RouterData router, int loginState) {
        QrScan.getInstance().launchScan((Context) view, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String value) {
                try {
                    // Keeps the text after the last ';': "a;b;XYZ" gives "XYZ", and text without
                    // ';' gives lastIndexOf -1 plus 1 = 0, which is the whole string. A null value
                    // throws and shows the data-error toast.
                    String result = value.substring(value.lastIndexOf(";") + 1);
                    // meshRouter is false here, so a wrong scanned password shows the login-failed
                    // toast instead of opening the scanner again, which stops a scan loop.
                    loginRoute(router, loginState, "", result, null, false);
                } catch (Exception e) {
                    CustomToast.ShowCustomToast(R.string.no_conncet_data_error);
                }
            }
        });
    }

    /**
     * Single-router login as admin. On success it stores the password for the next initLogin, and
     * on failure it asks the view for the no-login tips.
     */
    public void loginRoute(final RouterData router, final String psw) {
        mRequestService.requestLoginRouter("admin", psw, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                SharedPreferencesUtils.saveSharedPrefrences("login", router.getSn(), psw);
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                view.toMain(router);
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideLoadingDialog();
                if (errorCode == 4098 ||
                        errorCode == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                    return;
                }
                // Apart from 4097 and 4098, a failed admin login hands the router back to the view
                // instead of showing a toast.
                view.showNoLoginRouterTips(router);
            }
        });
    }


    /**
     * Checks whether the router behind the current Wi-Fi gateway has this serial. If it does, a
     * local RouterData is built and sent back through switchRouter; if it does not, or the query
     * fails, the cloud path is used.
     */
    public void getLocalOldRouter(final RouterData router) {
        // The gateway IP is taken from the app's main context and reused in the address below, so
        // the rebuilt router points at the same host that answered.
        final String ip = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
        SocketManagerLocal.getInstance().resetSocket(ip);
        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                Protocal0100Parser basicInfo = (Protocal0100Parser) responseData;
                if (basicInfo != null) {
                    // A different serial means the phone is on another router's network, so the
                    // cloud connection is used instead.
                    if (router.getSn().equals(basicInfo.sn)) {
                        RouterData routerData = new RouterData();
                        routerData.setFirm(basicInfo.model)
                                .setOnline(true)
                                .setSn(basicInfo.sn)
                                .setLocal(true);
                        // Port 9000 is fixed here for the rebuilt local address.
                        routerData.setAddr(new CmdWhereRouteAResult(ip, 9000));
                        // The rebuilt router is marked local, so this re-entry takes the local
                        // branch, resets the socket to the same IP and shows the loading dialog
                        // again.
                        switchRouter(routerData);
                        return;
                    }
                }
                connectCloudRouter(router);
            }

            @Override
            public void onFailure(int errorCode) {
                connectCloudRouter(router);
            }
        });
    }


    /**
     * Connects through the cloud device server. With no usable address, or an offline router that
     * has no mesh id, it skips every request and opens main directly.
     */
    @Override
    public void connectCloudRouter(final RouterData router) {
        CmdWhereRouteAResult cmdWhereRouteAResult = router.getAddr();
        if (cmdWhereRouteAResult == null || TextUtils.isEmpty(cmdWhereRouteAResult.ip) || (!router.isOnline() && TextUtils.isEmpty(router.getMesh()))) {
            LogUtil.e("jiang", "routeAResult =" + cmdWhereRouteAResult);
            view.toMain(router);
            return;
        }
        // Both sockets are reset before binding: the device server gets the address reported for
        // this router, and the assign server is reset without arguments.
        SocketManagerDevicesServer.getInstance().resetSocket(cmdWhereRouteAResult.ip, cmdWhereRouteAResult.port);
        SocketManagerAssignServer.getInstance().resetSocket();
        if (TextUtils.isEmpty(router.getMesh())) {
            // Non-mesh bind: success and failure both open main with a cloud-direct link, and a
            // failure only adds error handling first.
            mRequestService.cloudBindRouteQ(router.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult responseData) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    view.toMain(router);
                }

                @Override
                public void onFailure(int errorCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    view.toMain(router);
                }
            });
        } else {
            // Mesh bind sends the mesh id and the serial. A failure can fall back to a router
            // already found on the local network.
            mRequestService.cloudBindMeshRouteQ(router.getMesh(), router.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult responseData) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    // The shared flag is copied to the app only after a successful mesh bind.
                    mApp.setShared(router.isShared);
                    view.toMain(router);
                }

                @Override
                public void onFailure(int errorCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    // Mesh-router matches are tried before plain local routers, both looked up by
                    // serial in the list cached by getAllLocalRouter.
                    RouterData localRouter = NetWorkUtils.getInstence().getLocalMeshRouter(router.getSn());
                    if (localRouter == null) {
                        localRouter = NetWorkUtils.getInstence().getLocalRouter(router.getSn());
                    }
                    // A local match re-enters switchRouter. That match is local, so this cannot
                    // loop back into the cloud bind.
                    if (null != localRouter) {
                        switchRouter(localRouter);
                    } else {
                        // Matches only when the code equals the enum constant's ordinal plus 9000,
                        // so reordering ResponseCode changes which code sets the flag.
                        if (errorCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                            OfflineNovaFragment.isOldAccountManage = true;
                        }
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        view.toMain(router);
                    }
                }
            });
        }
    }

    /**
     * Scans for local routers, optionally with the finding pop. A supplied subscriber replaces the
     * default one completely, including caching the list and hiding the pop.
     */
    @Override
    public void getAllLocalRouter(Subscriber<ArrayList<RouterData>> subscriber, final boolean showPop) {
        if (showPop)
            view.showFindingPop();
        MainPresenterUtils.getInstence().getAllLocalRouter(subscriber == null ? new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final ArrayList<RouterData> localRouters) {
                // The list is cached first, because connectCloudRouter's fallback looks routers up
                // in it by serial.
                NetWorkUtils.getInstence().setLocalRouters(localRouters);
                if (showPop) {
                    view.hidePop();
                    // The hand dialog is shown only for a scan the user can see (showPop) that
                    // found nothing.
                    if (localRouters.isEmpty()) {
                        view.showHandDialog();
                    }
                }
                view.addLocalRouters(localRouters, showPop);
            }
        } : subscriber);
    }

    /**
     * Loads the account's cloud routers, shows them, and then starts a silent local scan. The scan
     * starts whether or not the request succeeds, so the view receives the cloud list before the
     * local one.
     */
    @Override
    public void getCloudList() {
        SocketManagerAssignServer.getInstance().resetSocket();
        // Sent with cloud-account auth and an empty argument array.
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) responseData;
                List<RouterData> routerDataList = new ArrayList<>();
                if (cmdRouterListAResult != null) {
                    for (CmdRouterListAResult.DevInfo devInfo : cmdRouterListAResult.devs) {
                        RouterData routerData = new RouterData();
                        // Ensures the basic info exists and its serial is not null, so the equals
                        // call below cannot throw; the empty serial matches no device.
                        if (mApp.getBasicInfo() == null || mApp.getBasicInfo().sn == null) {
                            mApp.setBasicInfo(new Protocal0100Parser());
                            mApp.getBasicInfo().sn = "";
                        }
                        // A device is marked selected when its serial equals the current router's
                        // serial, or when its non-empty mesh id equals the current mesh_id.
                        routerData.setFirm(devInfo.product)
                                .setSn(devInfo.sn)
                                .setShared(devInfo.isShared)
                                .setOnline(devInfo.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
                                .setSelected(devInfo.sn.equals(mApp.getBasicInfo().sn) || (!TextUtils.isEmpty(devInfo.mesh) && devInfo.mesh.equals(mApp.getBasicInfo().mesh_id)));
                        // The SSID comes from "wifi" when present and from "wifi-5g" only when
                        // "wifi" is missing; with neither, the SSID is left unset.
                        if (devInfo.features != null) {
                            if (devInfo.features.containsKey("wifi")) {
                                routerData.setSsid(((Protocal1Parser.WifiInfo) devInfo.features.get("wifi")).ssid);
                            } else if (devInfo.features.containsKey("wifi-5g")) {
                                routerData.setSsid(((Protocal1Parser.WifiInfo) devInfo.features.get("wifi-5g")).ssid);
                            }
                        }
                        routerData.setBindtime(devInfo.bindtime)
                                .setMesh(devInfo.mesh)
                                .setAddr(devInfo.addr);

                        routerDataList.add(routerData);
                    }
                }
                view.addCloudRouters(routerDataList);
                // The local scan runs after the view has the cloud list, with no pop and the
                // default subscriber.
                getAllLocalRouter(null, false);
            }

            @Override
            public void onFailure(int errorCode) {
                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                // A failed cloud request still runs the local scan, so the local list is filled
                // either way.
                getAllLocalRouter(null, false);
            }
        });
    }

    /**
     * Fetches one notice as JSON and always answers the view: with url, description and id on
     * success, or three empty strings on a parse error or failed request.
     */
    @Override
    public void getWebInfo() {
        String url = "http://api.cloud.example/app/ad/new_product/v1";
        Request request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        // Both timeouts are 1000 × 20 = 20000 ms.
        request.setConnectTimeout(1000 * 20);
        request.setReadTimeout(1000 * 20);
        request.add("os", "android");
        request.add("phone", "Android" + Build.VERSION.RELEASE);
        request.add("app_ver", Utils.getPackageVersionName());
        request.add("account", SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount));
        request.add("lang", Utils.getLanguageAndLocation());
        request.add("location", Utils.getLocation());
        request.add("timezone", Utils.getOffsetTime());
        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // Re-parses the response text, so a missing "url", "id" or "description"
                    // throws JSONException and takes the empty-string path.
                    JSONObject jsonObject = new JSONObject(response.get().toString());
                    String imgid = jsonObject.getString("url");
                    int noticeId = jsonObject.getInt("id");
                    String describe = jsonObject.getString("description");
                    // The integer id is turned into a string, for example 42 becomes "42".
                    view.showWeb(imgid, describe, noticeId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showWeb("", "", "");
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                view.showWeb("", "", "");
            }
        }));
    }

    /**
     * Mesh login: reads the router's login mode (sta), stores it as the password flag, and picks
     * the user name and password from it. switchRouter always passes onLine as true.
     */
    public void initLogin(final RouterData router, final boolean onLine) {
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult responseData) {
                Protocal2400Parser protocal2400Parser = (Protocal2400Parser) responseData;
                mApp.setPwdIsNone(protocal2400Parser.sta);

                // 0 未设置密码
                // 1 admin普通管理员登录
                // 2 超级用户登录
                // 3 mesh从机登录
                switch (protocal2400Parser.sta) {
                    // Mode 0: the serial is saved as the "login" password, and then admin logs in
                    // with an empty password.
                    case 0:
                        SharedPreferencesUtils.saveSharedPrefrences("login", router.getSn(), router.getSn());
                        loginRoute(router, protocal2400Parser.sta, "admin", "", null, false);
                        break;
                    // Mode 1 uses the admin password saved for this serial, the same one the
                    // default case uses.
                    case 1:
                        loginRoute(router, protocal2400Parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", router.getSn()), null, false);
                        break;
                    // Mode 2 sends the MD5 of the stored user name as the user, with an empty
                    // password.
                    case 2:
                        String userName = NetWorkUtils.getInstence().getUserName();
                        loginRoute(router, protocal2400Parser.sta, Utils.convertToMd5String(userName), "", null, false);
                        break;
                    // Mode 3 looks for the password saved under this serial, then under the mesh
                    // id. If both are empty it scans a QR code when onLine, and sends no request
                    // otherwise.
                    case 3:
                        String psw = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, router.getSn());
                        if (TextUtils.isEmpty(psw)) {
                            if (!TextUtils.isEmpty(router.getMesh())) {
                                psw = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, router.getMesh());
                            }
                            if (TextUtils.isEmpty(psw)) {
                                if (onLine) {
                                    launchScan(router, protocal2400Parser.sta);
                                }
                            } else {
                                // meshRouter is true for stored passwords, so if the stored value
                                // is rejected, the default failure handler opens the scanner.
                                loginRoute(router, protocal2400Parser.sta, "", psw, null, true);
                            }
                        } else {
                            loginRoute(router, protocal2400Parser.sta, "", psw, null, true);
                        }
                        break;
                    // Any mode other than 0 to 3 is handled like mode 1.
                    default:
                        loginRoute(router, protocal2400Parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", router.getSn()), null, false);
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideLoadingDialog();
                if (errorCode == 4098 ||
                        errorCode == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                    return;
                }
                CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
            }
        });
    }


}
