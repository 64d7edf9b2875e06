/*
 * Decides, at app start, which router to manage and which main screen to open, then tells the
 * splash view to navigate there. start runs initNetWork, which loads the saved cloud account and
 * asks the cloud for update info. A failed update check leads to autoLoginCloud, which either logs
 * into the cloud and picks a device from the account's router list (handle, then bindDevice) or
 * falls back to a local router scan (jumpTomain, getAllLocalRouter). The credential fields, the
 * link type kept in NetWorkUtils and the saved last serial number and mesh id steer every branch.
 * saveRouteType separately loads per-language supported-router lists into the application object.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Splash;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Bean.SupportTypeBean;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.HttpResponseListener;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Presenter half of the splash contract; every outcome ends in one mView.toNextActivity call, with
 * 1 or 2 passed for the no-router and many-router cases.
 */
public class SplashPresenter extends BaseModel implements SplashContract.Presenter {

    private final SplashContract.View mView;
    /**
     * 语言类型
     */
    private final String ZH = "zh", TW = "tw", EN = "en", UK = "uk", RU = "ru", DE = "de";

    /**
     * Set at the start of saveRouteType and read later inside the asynchronous callbacks of both
     * support requests; if it were still null, the string switch would throw inside the try block
     * and the support value would be stored as an empty string.
     */
    String languageCode;

    /**
     * Written only while it is still -1, so it keeps the index of the first online or mesh device
     * with an address that did not match the saved router.
     */
    int firstOnlineIndex = -1;
    /**
     * Stored lowercased by initNetWork; an empty account name or password makes initUpdateInfo use
     * version auth instead of cloud account auth.
     */
    String accountName;
    String accountPassword;

    public SplashPresenter(SplashContract.View splashView) {
        this.mView = splashView;
    }

    /**
     * Binds the cloud device chosen by handle: non-mesh devices go through a plain cloud bind and
     * a local check, mesh devices through a mesh bind that opens the mesh screen directly; any
     * bind failure falls back to a local link and jumpTomain.
     */
    private void bindDevice(final CmdRouterListAResult.DevInfo devInfo) {
        mApp.setRouterId(devInfo.sn);
        if (TextUtils.isEmpty(devInfo.mesh)) {
            //判断是不是mesh设备
            // 普通云绑定
            mRequestService.cloudBindRouteQ(devInfo.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    setmLinkType(Constants.LinkType.LOCAL_LINK);
                    jumpTomain();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    LogUtil.i("success bind", "bind Success" + mApp.getRouterId());
                    String gateway = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                    // Points the local socket at the Wi-Fi gateway so the following basic-info
                    // query reaches whatever router the phone is attached to, not the cloud
                    // device.
                    SocketManagerLocal.getInstance().resetSocket(gateway);
                    mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            // The cloud bind succeeded but the gateway did not answer, so the
                            // router is managed over the cloud link.
                            setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            mView.toNextActivity(MainActivity.class);
                            Log.v("time1234", "fail");
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0100Parser parser = (Protocal0100Parser) result;
                            // The serial reported by the gateway decides the link: gateway sn "A1"
                            // with cloud sn "A1" means the phone is on that router's LAN, so local
                            // link; "B2" against "A1" means another router, so cloud direct link.
                            if (devInfo.sn.equals(parser.sn)) {
                                setmLinkType(Constants.LinkType.LOCAL_LINK);
                                mApp.setBasicInfo(parser);
                                NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
                                mView.toNextActivity(MainActivity.class);
                            } else {
                                setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                mView.toNextActivity(MainActivity.class);
                            }
                        }
                    });
                }
            });
        } else {
            mRequestService.cloudBindMeshRouteQ(devInfo.mesh, devInfo.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    // The failure code is compared with an enum ordinal offset by 9000; only that
                    // code sets the flag read by OfflineNovaFragment, while every failure still
                    // falls back to a local link.
                    if (responseCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                        OfflineNovaFragment.isOldAccountManage = true;
                    }
                    setmLinkType(Constants.LinkType.LOCAL_LINK);

                    jumpTomain();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    LogUtil.i("success bind", "bind Success" + mApp.getRouterId());
                    setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    mApp.setShared(devInfo.isShared);
                    mView.toNextActivity(MeshMainActivity.class);
                }
            });
        }
    }

    /**
     * 判断连接到哪一个路由器,自动连接上次连接过的路由器
     *
     * @param all    all routerdatas
     * @param sn     saved sn
     * @param meshId saved meshId
     * @return the matching router, or null if none matches
     */
    private RouterData chooseRouterData(ArrayList<RouterData> all, String sn, String meshId) {
        // Returns the first router, in list order, whose serial equals sn or, when meshId is
        // non-empty, whose mesh id equals meshId; sn must not be null because equals is called on
        // it.
        if (all.isEmpty()) {
            return null;
        }
        RouterData rou = null;
        for (RouterData one :
                all) {
            // An empty meshId never matches by mesh, so routers with empty mesh ids cannot be
            // picked through an empty saved mesh id.
            if (sn.equals(one.getSn()) || (!TextUtils.isEmpty(meshId) && meshId.equals(one.getMesh()))) {
                rou = one;
                break;
            }
        }
        return rou;
    }

    /**
     * get the list of routers that support cloud management, in the current language
     */
    private void getCloudSupport() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api1.cloud.router-vendor.example/app/display_document/supported_cloud_manage_router/v1", RequestMethod.GET);
        // Connect and read timeouts are each 20 seconds, given in milliseconds.
        request.setConnectTimeout(20 * 1000);
        request.setReadTimeout(20 * 1000);
        // Queued with what=0, the same value saveRouteType uses, so the callbacks do not tell the
        // two requests apart by that number.
        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int whatStr, Response<JSONObject> response) {
                try {
                    SupportTypeBean supportTypeBean = new Gson().fromJson(response.get().toString(), SupportTypeBean.class);
                    switch (languageCode) {
                        case ZH:
                            mApp.setmCloudSupport(supportTypeBean.getCh());
                            break;
                        case TW:
                            mApp.setmCloudSupport(supportTypeBean.getCht());
                            break;
                        case EN:
                            mApp.setmCloudSupport(supportTypeBean.getEn());
                            break;
                        case UK:
                            mApp.setmCloudSupport(supportTypeBean.getUk());
                            break;
                        case RU:
                            mApp.setmCloudSupport(supportTypeBean.getRu());
                            break;
                        case DE:
                            mApp.setmCloudSupport(supportTypeBean.getDe());
                            break;
                        default:
                            mApp.setmCloudSupport(supportTypeBean.getEn());
                            break;
                    }
                } catch (Exception e) {
                    mApp.setmCloudSupport("");
                }
            }

            @Override
            public void onFailed(int whatStr, Response<JSONObject> response) {
                mApp.setmCloudSupport("");
            }

        }));
    }

    /**
     * 处理获取到的设备列表
     * 连接上一次访问的设备
     */
    private void handle(CmdRouterListAResult cmdRouterListAResult) {
        // Picks one device from the cloud list and binds it, or falls back to a local scan; a
        // device qualifies when it is online or is a mesh device, and has a cloud address.
        boolean isSuccess = false;
        final String lastSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        final String lastMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        List<CmdRouterListAResult.DevInfo> devs = cmdRouterListAResult.devs;
        //找到设备列表中在线的设备并绑定
        for (int i = 0; i < devs.size(); i++) {
            // Mesh devices are considered even when not reported online.
            if (devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(devs.get(i).mesh)) {
                if (devs.get(i).addr == null) {
                    continue;
                }
                // A device is taken when it matches the saved serial, the saved mesh id, or when
                // no serial is saved. Example: devs [A offline non-mesh, B online sn X, C online
                // sn Y] with saved sn Y: A is skipped, B records firstOnlineIndex 1, C is bound.
                if (devs.get(i).sn.equals(lastSn) || (!TextUtils.isEmpty(devs.get(i).mesh)
                        && devs.get(i).mesh.equals(lastMeshId)) || TextUtils.isEmpty(lastSn)) {
                    isSuccess = true;
                    LogUtil.e("sn", devs.get(i).sn);
                    LogUtil.e("state", String.valueOf(devs.get(i).state));
                    // The device server socket is aimed at the chosen device's cloud address
                    // before the bind request is sent, and the assign-server socket is reset.
                    SocketManagerDevicesServer.getInstance().setCloudHost(devs.get(i).addr.ip);
                    SocketManagerDevicesServer.getInstance().setCloudPort(devs.get(i).addr.port);
                    SocketManagerAssignServer.getInstance().resetSocket();
                    bindDevice(devs.get(i));
                    break;
                } else if (firstOnlineIndex == -1) {
                    firstOnlineIndex = i;
                }
            }
        }
        //绑定失败
        if (!isSuccess) {
            // No cloud device qualified, so the routers on the local network decide the screen,
            // using a subscriber that differs from the default one in getAllLocalRouter.
            getAllLocalRouter(new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<RouterData> routerDatas) {
                    NetWorkUtils.getInstence().setLocalRouters(routerDatas);
                    // Unlike the default subscriber, only the saved serial is checked here; a
                    // saved mesh id alone does not take this branch.
                    if (!TextUtils.isEmpty(lastSn)) {
                        RouterData choosed = chooseRouterData(routerDatas, lastSn, lastMeshId);
                        if (choosed != null) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(choosed.getAddr().ip);
                            if (TextUtils.isEmpty(choosed.getMesh())) {
                                mView.toNextActivity(MainActivity.class);
                            } else {
                                mView.toNextActivity(MeshMainActivity.class);
                            }
                        } else {
                            // Reads the same preference key as lastMeshId: with no matching local
                            // router, a saved mesh id opens the mesh screen and its absence opens
                            // the plain main screen.
                            if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey)))
                                mView.toNextActivity(MainActivity.class);
                            else
                                mView.toNextActivity(MeshMainActivity.class);
                        }
                    } else {
                        // With no saved serial the count of local routers decides: none passes 1,
                        // several pass 2, exactly one is connected to locally.
                        if (routerDatas.isEmpty()) {
                            mView.toNextActivity(MeshMainActivity.class, 1);

                        } else {
                            if (routerDatas.size() > 1) {
                                mView.toNextActivity(MeshMainActivity.class, 2);

                            } else {
                                RouterData choosed = routerDatas.get(0);
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(choosed.getAddr().ip);
                                if (TextUtils.isEmpty(choosed.getMesh())) {
                                    mView.toNextActivity(MainActivity.class);
                                } else {
                                    mView.toNextActivity(MeshMainActivity.class);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Without network the app goes straight to the mesh screen with code 1, the same call used
     * when no local router is found.
     */
    private void initNetWork() {
        if (Utils.isNetworkAvailable(mApp)) {
            accountName = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount).toLowerCase();
            accountPassword = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
            // Credentials are handed to NetWorkUtils before the update check so later cloud
            // requests use them.
            NetWorkUtils.getInstence().setUserName(accountName).setPassWord(accountPassword);
            initUpdateInfo();
        } else {
            mView.toNextActivity(MeshMainActivity.class, 1);
        }
    }

    //初始化更新信息
    private void initUpdateInfo() {

        // Cloud auth needs both a non-empty account name and a non-empty password; otherwise the
        // update check uses version auth.
        boolean isCloud = true;
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountPassword)) {
            isCloud = false;
        }

        AuthAssignServerManager.AuthMode authMode = isCloud ? AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH : AuthAssignServerManager.AuthMode.VERSION_AUTH;
        mRequestService.cloudAppNewVerQ(authMode, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Code 9016 continues to a cloud login attempt and clears the saved "UpdateInfo"
                // entry; any other failure code calls autoLoginCloud(true), which skips cloud
                // login and goes local.
                if (responseCode == 9016) {
                    autoLoginCloud(false);
                    SharedPreferencesUtils.saveSharedPrefrences("UpdateInfo", "app", null);
                    Log.v("time1234" ,"updateFail" );
                } else {
                    autoLoginCloud(true);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The success path only stores and shows the update info; it does not call
                // autoLoginCloud itself.
                CmdAppNewVerAResult cmdAppNewVerAResult = (CmdAppNewVerAResult) result;
                mApp.setCmdAppNewVerAResult(cmdAppNewVerAResult);
                mView.showUpdateInfo(cmdAppNewVerAResult);
                Log.v("time1234" ,"updatesuccess" );
            }
        });
    }


    /**
     * Used when the link type is not local: asks the current connection for basic info and opens
     * the mesh or plain main screen according to NetWorkUtils.isMeshDevices.
     */
    private void jumpTomain2() {
        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Without basic info the mesh screen opens with code 1, as for an empty router
                // list.
                mView.toNextActivity(MeshMainActivity.class, 1);
                LogUtil.e("jiang", "goMain onFailure ，"
                        + " type =" +
                        NetWorkUtils.getmLinkType().ordinal() + "responseCode=" + responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0100Parser parser = (Protocal0100Parser) result;
                mApp.setBasicInfo(parser);
                ((BaseActivity) mView).setMainActivity(parser);
                Class c = NetWorkUtils.getInstence().isMeshDevices() ? MeshMainActivity.class : MainActivity.class;
                mView.toNextActivity(c);
            }
        });
    }

    /**
     * Writes the shared link type only when it changes, so an equal value leaves NetWorkUtils
     * untouched.
     */
    private void setmLinkType(Constants.LinkType type) {
        if (NetWorkUtils.getmLinkType() != type) {
            NetWorkUtils.setmLinkType(type);
        }
    }

    @Override
    public void autoLoginCloud(boolean isPhoneNullOrEmail) {
        // Passing true, or having no saved password, skips the cloud: the assign socket is reset,
        // the link set to local and routing done by jumpTomain.
        if (TextUtils.isEmpty(accountPassword) || isPhoneNullOrEmail) {
            SocketManagerAssignServer.getInstance().resetSocket();
            setmLinkType(Constants.LinkType.LOCAL_LINK);
            jumpTomain();
        } else {
            SocketManagerAssignServer.getInstance().resetSocket();
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    // An empty array is passed as the router filter, so the request carries no
                    // serial numbers.
                    mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<String>().toArray(), new CloudICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            Log.v("time1234", "listFail");
                            setmLinkType(Constants.LinkType.LOCAL_LINK);
                            jumpTomain();
                        }

                        @Override
                        public void onSuccess(final BaseResult result) {
                            final CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) result;
                            final String token = mView.getToken();
                            LogUtil.e("token", token);
                            // With no push token the router list is handled at once; otherwise
                            // push registration runs first and handle is called whether it
                            // succeeds or fails.
                            if (token.isEmpty()) {
                                handle(cmdRouterListAResult);
                            } else {
                                LogUtil.e("tuisong",  RegisterManager.getToken(mContext) + "haha");
                                Log.v("time1234", "listSuccess");
                                // Registration uses version auth, the lowercased username held by
                                // the application object, platform "Android", the current language
                                // and location, and the fixed value "1".
                                mRequestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH,
                                        mApp.getUsername().toLowerCase(), token, "Android", Utils.getLanguageAndLocation(), "1", new ICompletionListener() {
                                            @Override
                                            public void onFailure(int responseCode) {
                                                Log.v("time1234", "pushFail");
                                                handle(cmdRouterListAResult);
                                            }

                                            @Override
                                            public void onSuccess(BaseResult result) {
                                                handle(cmdRouterListAResult);
                                                Log.v("time1234", "pushSuccess");
                                            }
                                        });
                            }
                        }
                    });
                }

                @Override
                public void onAuthFailed(int errorCode) {
                    // A failed login clears the saved username and password under "cloud_login"
                    // before falling back to local routing.
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                    setmLinkType(Constants.LinkType.LOCAL_LINK);
                    jumpTomain();
                }
            });
        }
    }

    /**
     * Scans local routers through MainPresenterUtils; a null subscriber is replaced by the default
     * routing below, which jumpTomain relies on.
     */
    public void getAllLocalRouter(Subscriber<ArrayList<RouterData>> subscriber) {
        if (subscriber == null) {
            subscriber = new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<RouterData> mRouterDatas) {
                    NetWorkUtils.getInstence().setLocalRouters(mRouterDatas);
                    final String oldSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    final String oldMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                    // Only when neither a serial nor a mesh id is saved does the router count
                    // decide: 0 passes 1, more than 1 passes 2, exactly 1 is connected locally.
                    if (TextUtils.isEmpty(oldSn) && TextUtils.isEmpty(oldMeshId)) {
                        if (mRouterDatas.isEmpty()) {
                            mView.toNextActivity(MeshMainActivity.class, 1);

                        } else {
                            if (mRouterDatas.size() > 1) {
                                mView.toNextActivity(MeshMainActivity.class, 2);

                            } else {
                                RouterData choosed = mRouterDatas.get(0);
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(choosed.getAddr().ip);
                                if (TextUtils.isEmpty(choosed.getMesh())) {
                                    mView.toNextActivity(MainActivity.class);
                                } else {
                                    mView.toNextActivity(MeshMainActivity.class);
                                }
                            }
                        }
                    } else {
                        // Example: saved sn "" and mesh id "M1" with routers [R sn S mesh M1]:
                        // "".equals(S) is false, the mesh id matches, R is chosen and the mesh
                        // screen opens over a local link.
                        RouterData choosed = chooseRouterData(mRouterDatas, oldSn, oldMeshId);
                        if (choosed != null) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(choosed.getAddr().ip);
                            if (TextUtils.isEmpty(choosed.getMesh())) {
                                mView.toNextActivity(MainActivity.class);
                            } else {
                                mView.toNextActivity(MeshMainActivity.class);
                            }
                        } else if (TextUtils.isEmpty(oldMeshId)) {
                            mView.toNextActivity(MainActivity.class);
                        } else {
                            mView.toNextActivity(MeshMainActivity.class);
                        }
                    }
                }
            };
        }
        MainPresenterUtils.getInstence().getAllLocalRouter(subscriber);
    }

    @Override
    public void jumpTomain() {
        // Only the local link scans for routers; every other link type asks the current connection
        // for basic info through jumpTomain2.
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
            if (NetWorkUtils.getInstence().getRouterDatas().isEmpty()) {
                // When NetWorkUtils holds no router data yet, the network observer is started and
                // the scan waits 500 ms; errors from the timer are only printed.
                NetWorkUtils.getInstence().initNetWorkObserver();
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getAllLocalRouter(null);
                            }
                        }, e -> e.printStackTrace());

            } else {
                getAllLocalRouter(null);
            }
        } else {
            jumpTomain2();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void saveRouteType() {
        // languageCode is set here before both requests are queued, so both callbacks select the
        // list for the same language.
        languageCode = Utils.getLanguageForPlugin();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api1.cloud.router-vendor.example/app/display_document/supported_router/v1", RequestMethod.GET);
        request.setConnectTimeout(20 * 1000);
        request.setReadTimeout(20 * 1000);
        // The supported-router request carries a fixed ver parameter; the cloud-support request
        // sends none.
        request.add("ver", "3.2.0");
        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int whatStr, Response<JSONObject> response) {
                try {
                    SupportTypeBean supportTypeBean = new Gson().fromJson(response.get().toString(), SupportTypeBean.class);
                    switch (languageCode) {
                        case ZH:
                            mApp.setmSupport(supportTypeBean.getCh());
                            break;
                        case TW:
                            mApp.setmSupport(supportTypeBean.getCht());
                            break;
                        case EN:
                            mApp.setmSupport(supportTypeBean.getEn());
                            break;
                        case UK:
                            mApp.setmSupport(supportTypeBean.getUk());
                            break;
                        case RU:
                            mApp.setmSupport(supportTypeBean.getRu());
                            break;
                        case DE:
                            mApp.setmSupport(supportTypeBean.getDe());
                            break;
                        default:
                            mApp.setmSupport(supportTypeBean.getEn());
                            break;
                    }
                } catch (Exception e) {
                    mApp.setmSupport("");
                }
            }

            @Override
            public void onFailed(int whatStr, Response<JSONObject> response) {
                mApp.setmSupport("");
            }

        }));
        // Started right after the first request is queued, without waiting for it; the two
        // responses fill separate fields of the application object, so their order does not
        // matter.
        getCloudSupport();
    }

    @Override
    public void start() {
        Log.v("time1234" ,"resume" );
        // Runs the whole startup chain, then clears the saved "SettingGuide" serial whether or not
        // the network is available.
        initNetWork();
        SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "sn", "");
    }
}
