/*
 * Presenter for the device-connection screen. It picks which router the app manages and connects
 * to it, either over the local socket or through the cloud device server. It also checks whether a
 * newly found router can be logged into and bound to the user's cloud account, and it polls the
 * router's WAN state. Requests go through the inherited mRequestService with callback listeners,
 * and results go back to the ContractView and, once a router is connected, to the
 * FragmentListener. Fields such as autoConnecting, loadingCloudList, cloudEnabled, newRouterSsid,
 * deviceSn, sendNumber and running carry state between flows, and Rx timers drive the delayed
 * retries, the WAN polling and the delayed loading dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Bean.SupportTypeBean;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0318Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0806Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The constructor registers this presenter with its view, so the view must already exist and be
 * able to hold the back reference when the presenter is built.
 */
public class ConnectDevicesPresente extends BaseModel implements ConnectDevicesContract.ContractPrenter {
    /**
     * True only between start() and pause(). delayTime tests it both before scheduling and when
     * the timer fires, so no WAN poll runs while the screen is paused.
     */
    boolean running;
    /**
     * Holds the pending 6-second WAN poll. It is assigned in the subscriber's onStart and is
     * unsubscribed before each new poll, in pause() and in autoConnnectRouter, which keeps at most
     * one poll pending at a time.
     */
    Subscriber timerSubscriber;
    /**
     * The 200 ms timer that shows the loading dialog during third-party login. Cancelling it
     * before it fires means no dialog flashes up for quick replies.
     */
    private Subscription delayShowSubscription;
    private FragmentListener fragmentListener;
    ConnectDevicesContract.ContractView view;
    String ssid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
    /**
     * Reset to the default title in checkNewRouter and getAllRouters, then overwritten by whatever
     * SSID the router reports. The login dialogs and the cloud list entry for the current router
     * read it later.
     */
    String newRouterSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
    /**
     * The serial of the router that answered the local info request in checkNewRouter.
     * loginAndBindNewRouter uses it as the key under which the router password is saved.
     */
    String deviceSn = "";
    /**
     * Busy-retry counter used by loginAndBindNewRouter, upAccount and unbindRouters, each of which
     * resets it to 1. A retry is scheduled while it is at most 3 and the counter grows after each
     * resend, so one call sends at most four requests in all: 1, 2 and 3 each allow a retry, and 4
     * stops.
     */
    private int sendNumber = 1;
    /**
     * Wait in milliseconds before each busy retry, which is 3 seconds.
     */
    private int intervalsTime = 3 * 1000;


    public ConnectDevicesPresente(ConnectDevicesContract.ContractView view) {
        this.view = view;
        view.setPresenter(this);
    }


    /**
     * Cleared in checkNewRouter and filled asynchronously from the router's cloud-enable query
     * after a successful router login. upCloudAcount reads it to decide whether to switch the
     * cloud service on before binding.
     */
    boolean cloudEnabled = false;
    /**
     * Guard that stops getCloudList from sending a second list request while one is outstanding.
     * Both the success and the failure callbacks clear it.
     */
    boolean loadingCloudList = false;

    /**
     * Returns the first router whose serial equals connect_sn, or whose mesh id equals a non-empty
     * connect_mesh. It returns null for an empty list or no match. connect_sn must not be null,
     * because equals is called on it. Example: with saved sn "A" and mesh "M", the list [sn B/mesh
     * M, sn A] yields the first entry through the mesh match.
     */
    private RouterData chooseRouterData(ArrayList<RouterData> routerDataList, String connect_sn, String connect_mesh) {
        RouterData routerData = null;
        if (!routerDataList.isEmpty()) {
            for (RouterData data : routerDataList) {
                if (connect_sn.equals(data.getSn()) || (!TextUtils.isEmpty(connect_mesh) && connect_mesh.equals(data.getMesh()))) {
                    routerData = data;
                    break;
                }
            }
        }
        return routerData;
    }


    /**
     * 点击选择路由
     */
    private void connectCloudRouter(RouterData routerData, boolean isShowNoDeivce) {
        // A cloud bind needs the router's server address. Without an IP the method only logs and
        // returns, leaving the sockets and autoConnecting as they were.
        CmdWhereRouteAResult routeAResult = routerData.getAddr();
        if (routeAResult == null || TextUtils.isEmpty(routeAResult.ip)) {
            LogUtil.e("jiang", "routeAResult =" + routeAResult);
            return;
        }
        // Points the device-server socket at the router's cloud address and closes the
        // assign-server socket. It then clears autoConnecting so that a late reply to
        // selectCloudRouter's list request is ignored.
        SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);//绑定路由服务器
        SocketManagerAssignServer.getInstance().resetSocket();//关闭自检服务器
        autoConnecting = false;
        // Routers without a mesh id are bound by serial alone, and success hands over through
        // connectedRouter. Mesh routers are bound by mesh id plus serial, and success opens the
        // mesh main screen instead.
        if (TextUtils.isEmpty(routerData.getMesh())) {
            mRequestService.cloudBindRouteQ(routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);//  设置现在的连接方式
                    if (fragmentListener != null)
                        fragmentListener.connectedRouter();
                }

                @Override
                public void onFailure(int responseCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                    // On failure the error handler runs for every code, and code 4097 also shows
                    // the timeout toast. The empty-device page appears only when the caller asked
                    // for it.
                    if (responseCode == 4097) {
                        CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    }
                    // 判断是否显示空设备页面
                    if (isShowNoDeivce)
                        view.showNodevice();
                    SocketManagerAssignServer.getInstance().resetSocket();//关闭自检服务器
                    autoConnecting = false;
                }
            });
        } else {
            mRequestService.cloudBindMeshRouteQ(routerData.getMesh(), routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);//  设置现在的连接方式
                    // The cloud list's shared flag is copied into the application object before
                    // the mesh main screen opens, so that screen sees it.
                    mApp.setShared(routerData.isShared);
                    view.goToMeshMain(0);
                }

                @Override
                public void onFailure(int responseCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                    if (responseCode == 4097) {
                        CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    }
                    // 判断是否显示空设备页面
                    if (isShowNoDeivce)
                        view.showNodevice();
                    SocketManagerAssignServer.getInstance().resetSocket();//关闭自检服务器
                    autoConnecting = false;
                }
            });
        }
    }


    @Override
    public void autoConnnectRouter() {
        // Without a cloud login, only local routers are searched. Otherwise any pending WAN poll
        // is stopped and the cloud list decides which router to connect.
        if (!Utils.isLoginCloudAccount()) {
            toMain();
        } else {
            if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
                timerSubscriber.unsubscribe();
            }
            // Marks the auto-connect flow as active. The list callbacks in selectCloudRouter
            // return early once connectCloudRouter, unbindRouters or getCloudList has cleared this
            // flag.
            autoConnecting = true;
            selectCloudRouter();
        }
    }

    boolean autoConnecting;//是否正在进行认证流程

    /**
     * 自动连接
     */
    private void selectCloudRouter() {
        // Requests the account's cloud router list with an empty argument array. A reply is acted
        // on only while autoConnecting is still true.
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (!autoConnecting)
                    return;
                CmdRouterListAResult resultRouterlist = (CmdRouterListAResult) result;
                // An empty list falls back to local discovery, and the loop that follows then has
                // nothing to visit.
                if (resultRouterlist.devs.size() == 0) {
                    toMain();
                }
                // Serial and mesh id of the last managed router, read from shared preferences.
                // Either may be empty when nothing has been saved yet.
                String connect_sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String connect_mesh = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                for (CmdRouterListAResult.DevInfo dev : resultRouterlist.devs) {
                    // Only entries that are online or carry a mesh id are considered. Among those,
                    // an entry is skipped when a saved serial exists and neither the serial nor
                    // the saved mesh id matches it. The first entry that is not skipped is
                    // connected, which is the first eligible entry when no serial is saved.
                    // Example: saved sn "B" and list [A online, B online] skips A and connects B.
                    if (dev.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE) || !TextUtils.isEmpty(dev.mesh)) {
                        // When the skipped entry sits at the last index, there is no cloud match
                        // left to try, so local discovery runs instead. indexOf returns the first
                        // equal element's position.
                        if (!TextUtils.isEmpty(connect_sn) && !connect_sn.equals(dev.sn)
                                && (TextUtils.isEmpty(connect_mesh) || !connect_mesh.equals(dev.mesh))) {
                            // 如果indexOf position == 条目-1   就需要自检
                            if (resultRouterlist.devs.indexOf(dev) == resultRouterlist.devs.size() - 1) {
                                // 获取本地连接路由列表
                                getAllLocalRouter();
                            }
                            continue;
                        }
                        // Builds a cloud-side RouterData from the list entry. Passing true means a
                        // failed bind shows the empty-device page.
                        RouterData routerData = new RouterData();
                        routerData.setLocal(false).setSn(dev.sn).setShared(dev.isShared).setMesh(dev.mesh).setAddr(dev.addr);
                        switchRouters(routerData, true);
                        break;
                    } else {//无本设备 但是列表有设备
                        // An offline entry without a mesh id is skipped. If it is at the last
                        // index, local discovery is started instead.
                        if (resultRouterlist.devs.indexOf(dev) == resultRouterlist.devs.size() - 1) {
                            // 获取本地连接路由列表
                            getAllLocalRouter();
                        }
                        continue;
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                if (!autoConnecting) {
                    return;
                }
                // Response codes here are enum ordinals offset by 9000. Only this code goes to the
                // error handler, and every failure then falls back to local discovery.
                if (responseCode == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);//用户被挤掉
                }
                toMain();
            }
        });
    }

    /**
     * 跳转到设备中心
     */
    private void toMain() {
        // Delegates entirely to local router discovery.
        getAllLocalRouter();
    }

    // 查询本地路由


    public void getAllLocalRouter() {
        // Errors and completion are ignored, and all decisions happen in onNext with the
        // discovered local routers.
        MainPresenterUtils.getInstence().getAllLocalRouter(new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList<RouterData> localRouters) {
                // Publishes the discovered list in NetWorkUtils before any connection choice is
                // made.
                NetWorkUtils.getInstence().setLocalRouters(localRouters);
                String sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String mesh = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                // When nothing is saved, the outcome depends on how many local routers were found:
                // zero shows the empty-device page, more than one opens mesh main with 2, and
                // exactly one is connected directly. Example: one router without a mesh id
                // switches to the local link, points the socket at its IP and calls
                // connectedRouter.
                if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(mesh)) {
                    // 如果 本地保存的sn为空 查询是否需要显示
                    if (localRouters.isEmpty()) {
                        view.showNodevice();
                    } else if (localRouters.size() > 1) {
                        view.goToMeshMain(2);
                    } else {
                        RouterData routerData = localRouters.get(0);
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        // The local socket is re-pointed before anyone is notified, so the next
                        // screen talks to this router. getAddr() must not be null.
                        SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                        if (TextUtils.isEmpty(routerData.getMesh())) {
                            if (fragmentListener != null)
                                fragmentListener.connectedRouter();
                        } else {
                            view.goToMeshMain(0);
                        }
                    }
                } else {
                    // A saved router that is present locally is connected over the local link. A
                    // mesh router is opened through toNextActivity with MeshMainActivity, not
                    // through goToMeshMain.
                    RouterData routerData = chooseRouterData(localRouters, sn, mesh);
                    if (routerData != null) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                        if (TextUtils.isEmpty(routerData.getMesh())) {
                            if (fragmentListener != null)
                                fragmentListener.connectedRouter();
                        } else {
                            view.toNextActivity(MeshMainActivity.class);
                        }
                    } else {
                        LogUtil.d("jiang", "can not connect the last device");
                        // The saved router was not found, so the first local router with
                        // guide_done equal to 0 is saved as the new last-managed router and
                        // connected, and return ends the search. If no such router exists, the
                        // empty-device page is shown.
                        for (RouterData routerData1 : localRouters) {
                            if (routerData1.guide_done == 0) {
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, routerData1
                                        .getSn());
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue
                                        .lastManageMeshIdkey, routerData1.getMesh());

                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(routerData1.getAddr().ip);
                                if (TextUtils.isEmpty(routerData1.getMesh())) {
                                    if (fragmentListener != null)
                                        fragmentListener.connectedRouter();
                                } else {
                                    view.toNextActivity(MeshMainActivity.class);
                                }
                                return;
                            }
                        }
                        view.showNodevice();
                    }
                }
            }
        });
    }

    @Override
    public void switchRouters(RouterData routerData, boolean isShowNoDevice) {
        //  读取到sn 增加本地连接设备 切换 云局域网
        if (!Utils.isUseMobileData(ActivityStackManager.getTheLastActvity())
                && Utils.isNetworkAvailable(ActivityStackManager.getTheLastActvity())) {
            if (!TextUtils.isEmpty(routerData.getMesh())) {
                connectCloudRouter(routerData, isShowNoDevice);
            } else {
                // Remembers the current local socket host so it can be restored if the gateway
                // turns out to be a different router.
                String ipAddress = SocketManagerLocal.getInstance().getSocketHost();
                String gateWay = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                // Points the local socket at the Wi-Fi gateway so the basic-info request reports
                // which router is actually on this network.
                SocketManagerLocal.getInstance().resetSocket(gateWay);
                mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0100Parser infoResult = (Protocal0100Parser) result;
                        // 当前设备就是需要选择的设备  选择并且连接到当前设备
                        if (infoResult.sn.equals(routerData.getSn()) && TextUtils.isEmpty(routerData.getMesh())) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerDevicesServer.getInstance().resetSocket();//绑定路由服务器
                            if (fragmentListener != null)
                                fragmentListener.connectedRouter();
                        }
                        //如果不是 重新连接到原来的路由器连接到云
                        else {
                            // A different router answered, so the previous host is restored before
                            // binding the chosen router through the cloud.
                            SocketManagerLocal.getInstance().resetSocket(ipAddress);// 切换回本地的ip 通过用户的信息连接到云局域网
                            connectCloudRouter(routerData, isShowNoDevice);
                        }
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        // If the gateway does not answer, the same restore-then-cloud path runs.
                        SocketManagerLocal.getInstance().resetSocket(ipAddress);// 切换回本地的ip 通过用户的信息连接到云局域网
                        connectCloudRouter(routerData, isShowNoDevice);
                    }
                });
            }
        } else {
            connectCloudRouter(routerData, isShowNoDevice);
        }
    }


    @Override
    public void checkNewRouter() {
        // Cleared so the cloud-enable value of a previous router does not carry over. It is read
        // again after the router login.
        cloudEnabled = false;
        if (!Utils.isLoginCloudAccount()) {
            CustomToast.ShowCustomToast(R.string.connectdevices_tip_logincloud);
            return;
        }
        /*检查新路由*/
        view.showBindToast();
        // Reset so an SSID from an earlier check is not shown if the new router's Wi-Fi read
        // fails.
        newRouterSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.dismissBindToast();
                final Protocal0100Parser currentInfo = (Protocal0100Parser) result;
                // Records the answering router's serial and then branches on whether its basic
                // info marks it as a mesh device.
                deviceSn = currentInfo.sn;
                if (Utils.isMeshDevices(currentInfo)) {
                    checkMeshNewRouter(currentInfo);
                } else {
                    checkOldNewRouter(currentInfo);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                view.dismissBindToast();
                view.showNotSupportDialog();
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
            }
        });
    }

    /**
     * Reads the first Wi-Fi entry's SSID and reports the found router. On failure it reports with
     * the SSID that was already set, which is the default title after checkNewRouter. A successful
     * reply must contain at least one Wi-Fi entry.
     */
    public void checkOldNewRouter(Protocal0100Parser currentInfo) {
        mRequestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                final Protocal0501Parser wifiResult = (Protocal0501Parser) result;
                newRouterSsid = wifiResult.wifiDetail[0].ssid;
                view.showFoundNewNova(currentInfo, newRouterSsid);
            }

            @Override
            public void onFailure(int responseCode) {
                view.showFoundNewNova(currentInfo, newRouterSsid);
            }
        });

    }

    /**
     * Takes the SSID from the first WLAN config entry when one exists. It then checks the mesh
     * password state whether or not the read succeeded.
     */
    public void checkMeshNewRouter(Protocal0100Parser currentInfo) {
        mRequestService.GetWlanCfg(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Wlan.WlanCfgAll body = ((Protocal1901Parser) result).getWlanCfgAll();
                if (body != null && body.getWlanCount() > 0)
                    newRouterSsid = body.getWlan(0).getSsid();
                requestMeshPwdSta(currentInfo);
            }

            @Override
            public void onFailure(int responseCode) {
                requestMeshPwdSta(currentInfo);
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
            }
        });

    }

    private void requestMeshPwdSta(final Protocal0100Parser currentInfo) {
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser state = (Protocal2400Parser) result;

                // Only states 0 and 3 lead to the found-router dialog. State 2, any other value
                // and a request failure all show the not-supported dialog.
                switch (state.sta) {
                    case 0://不需要
                    case 3://成功
                        view.showFoundNewNova(currentInfo, newRouterSsid);
                        break;
                    case 2://失败
                        view.showNotSupportDialog();
                        break;
                    default://没返回
                        view.showNotSupportDialog();
                        break;
                }
            }

            @Override
            public void onFailure(int responseCode) {
                view.showNotSupportDialog();
            }
        });
    }

    @Override
    public void loginAndBindNewRouter(final String pwd, final boolean knownPwd, final boolean autoBind) {
        if (!Utils.isLoginCloudAccount()) {
            return;
        }
        // Starts a fresh busy-retry count for the account query below.
        sendNumber = 1;
        mRequestService.requestLoginRouter("admin", pwd, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Runs alongside the rest of the flow without being awaited. A reply of 1 sets
                // cloudEnabled, which upCloudAcount reads later, and a failure leaves it false.
                mRequestService.getCloudEnable(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult cloudResult) {
                        cloudEnabled = ((Protocal0806Parser) cloudResult).cloud_enable == 1;
                    }

                    @Override
                    public void onFailure(int responseCode) {

                    }
                });
                /*登录成功后保存本地密码*/
                SharedPreferencesUtils.saveSharedPrefrences("login", deviceSn, pwd);
                SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", pwd);
                if (!autoBind && !knownPwd) {
                    // fragmentListener must have been set through setFragmentListener before this
                    // path runs.
                    fragmentListener.connectedRouter();
                }
                if (!autoBind) {
                    view.dismissBindToast();
                    view.addNewRouteDialog(newRouterSsid);
                    view.dismissLoginDialog();
                } else {
                    mRequestService.requestCloudAccount(new LocalICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0318Parser userinfo = (Protocal0318Parser) result;
                            view.dismissBindToast();
                            //如果新路由没有绑定就绑定新路由
                            if (userinfo.account.equals("")) {
                                view.addNewRouteDialog(newRouterSsid);
                                view.dismissLoginDialog();
                            }
                        }

                        @Override
                        public void onFailure(int responseCode) {
                            // Any account-query failure clears the stored password. Code 15,
                            // marked as not bound, then opens the bind dialog.
                            SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", "");
                            if (responseCode == 15) {//未绑定
                                view.addNewRouteDialog(newRouterSsid);
                                view.dismissLoginDialog();
                            } else {
                                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                                // On the busy code 19, the same listener is resent after
                                // intervalsTime and the shared counter rises after each resend.
                                // Example: failures on attempts 1 to 3 each schedule a retry, and
                                // a fourth busy reply sees sendNumber 4 and stops.
                                if (responseCode == 19) {
                                    if (sendNumber <= 3) {
                                        Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(mLong -> {
                                            mRequestService.requestCloudAccount(this);
                                            sendNumber++;
                                        }, throwable -> {
                                        });
                                    }
                                }
                            }
                        }

                    });
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // The handler runs for every login failure. With a known password, the login
                // dialog reopens so a new one can be entered. Otherwise a login-failed toast is
                // shown.
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                view.dismissBindToast();
                if (!knownPwd) {
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                } else {
                    view.showLoginRouterDialogPlus(newRouterSsid);
                }
            }


        });
    }

    @Override
    public void mThirdLogin(String platformName, String partyType) {
        // WeChat login needs its client installed, so the method stops with a hint when it is
        // missing. Other platforms go straight to authorization.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platformName.equals(Wechat.NAME) && !platform.isClientValid()) {
            CustomToast.ShowCustomToast(R.string.mesh_guest_install_wechat);
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform authorizedPlatform, int action, HashMap<String, Object> res) {
                // The platform's stored authorization data is exported and parsed as JSON. If
                // parsing fails, null is sent as the auth info.
                String dbData = authorizedPlatform.getDb().exportData();
                JSONObject authInfo;
                try {
                    authInfo = new JSONObject(dbData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    authInfo = null;
                }
                // The loading dialog appears only if the cloud reply takes longer than 200 ms.
                // Every outcome below cancels the timer and dismisses the dialog.
                delayShow();
                mRequestService.cloudPartyLogin(partyType, authInfo, new CloudICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        CmdAppPartyLoginAuthResult loginResult = (CmdAppPartyLoginAuthResult) result;
                        String name = "";
                        try {
                            // The account name comes from the result JSON. If the key is missing,
                            // it stays the empty string and is still stored.
                            name = new JSONObject(loginResult.getJson()).getString("name");
                            LogUtil.i("----------平台名称", name);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        NetWorkUtils.getInstence().setUserName(name);
                        NetWorkUtils.getInstence().setPassWord("1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, name);
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, authorizedPlatform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, authorizedPlatform.getDb().getUserIcon());
                        // The assign-server socket is closed before re-authenticating with the
                        // cloud account, so authentication starts on a fresh connection.
                        SocketManagerAssignServer.getInstance().resetSocket();
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthSuccess() {
                                cancelDelayShow();
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onAuthFailed(int responseCode) {
                                LogUtil.i("-----------code", responseCode + "");
                                cancelDelayShow();
                                view.dismissLoadingDialog();
                                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        cancelDelayShow();
                        view.dismissLoadingDialog();
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                    }
                });
            }

            // Error and cancel are ignored. No loading dialog is pending at that point, because
            // delayShow is only called in onComplete.
            @Override
            public void onError(Platform errorPlatform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform cancelPlatform, int action) {
            }
        });
        platform.authorize();
    }

    /**
     * Unsubscribing before the 200 ms timer fires keeps the dialog from ever appearing. After it
     * has fired this has no effect, and dismissLoadingDialog closes it.
     */
    private void cancelDelayShow() {
        if (delayShowSubscription != null) {
            delayShowSubscription.unsubscribe();
        }
    }

    private void delayShow() {
        // The timer result is moved to the main thread because it touches the view.
        delayShowSubscription = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                view.showLoadingDialog();
            }
        });
    }

    /**
     * First shows an empty local list, then loads the cloud list. Passing null as the current info
     * means no current-router entry is added.
     */
    @Override
    public void getAllRouters() {
        //首先弹出本地设备
        showRouters(new ArrayList<>(), true);
        newRouterSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
        getCloudList(null);
    }


    @Override
    public void getSsid() {
        /*获取路由器2.4G wifi名称*/
        mRequestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser wifiResult = (Protocal0501Parser) result;
                // A global flag: exactly two Wi-Fi entries set HAS_5G to true, and any other count
                // sets it to false. The SSID shown comes from entry 0.
                Constants.HAS_5G = wifiResult.wifiDetail.length == 2;
                ssid = wifiResult.wifiDetail[0].ssid;

                view.showSsid(ssid);
                // The SSID is saved only when the last-managed serial equals the current router's
                // serial. The stored preference value must not be null.
                if (SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey)
                        .equals(mApp.getBasicInfo().sn)) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
            }
        });
    }

    @Override
    public void getSupportType() {
        /*获取设备支持类型*/
        String model = mApp.getBasicInfo().model;
        // Fetches the list of supported models as JSON with 20-second timeouts. If the English
        // text contains the current model, ignoring case, the router's bind state is checked.
        // Parse errors and request failures are ignored.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api1.cloud.router.example/app/display_document/supported_cloud_manage_router/v1", RequestMethod.GET);
        request.setConnectTimeout(20000);
        request.setReadTimeout(20000);
        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    SupportTypeBean typeBean = new Gson().fromJson(response.get().toString(), SupportTypeBean.class);
                    if (typeBean.getEn().toLowerCase().contains(model.toLowerCase()))
                        devIsBind();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }
        }));
    }


    @Override
    public void initWanInfo() {
        // Cancels any pending poll first. If the view should not refresh now, no request is made
        // and only the next poll is scheduled.
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed())
            timerSubscriber.unsubscribe();
        //如果当前Activity没有处于可交互状态，就不进行网络请求
        if (!view.isShouldRefeshData()) {
            delayTime();
            return;
        }


        mRequestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Any successful WAN read restarts the failure counter.
                wanRetryCount = 1;
                Protocal0601Parser wanCommon = (Protocal0601Parser) result;
                // One specific firmware string and model in Wi-Fi mode 0, with an empty WAN 0 IP,
                // no error and state 1 or 3, shows the AP-mode notice. That branch schedules no
                // further poll.
                if (mApp.getBasicInfo() != null && mApp.getBasicInfo().soft_ver.equals("V12.01.01.32_cn")
                        && mApp.getBasicInfo().model.equals("F9")
                        && mApp.getBasicInfo().wifi_mode == 0 && wanCommon.getWanIp(0).equals("")
                        && wanCommon.getWanState(0).getErr() == 0 && (wanCommon.getWanState(0).getSta() == 1 || wanCommon.getWanState(0).getSta() == 3)) {
                    view.showF9ApMode();
                } else {
                    // Any WAN with error 0 and state 3 adds the device list. If none does, the
                    // last index classifies by WAN 0 alone. Example: WAN0 state 2 with no listed
                    // error and WAN1 state 1 reaches i=1 and shows connecting. State 0 shows no
                    // WAN, and error 549 shows auth failed before any state check. With zero WANs
                    // nothing is added.
                    for (int i = 0; i < wanCommon.getWanCount(); i++) {
                        if (wanCommon.getWanState(i).getErr() == 0 && wanCommon.getWanState(i).getSta() == 3) {
                            view.addDeviceList(true);
                            break;
                        } else if (i == wanCommon.getWanCount() - 1) {
                            if (wanCommon.getWanState(0).getSta() == 0) {
                                view.addNoWan();
                            } else {

                                if (wanCommon.getWanState(0).getErr() == 549) {
                                    view.addAuthFailed();
                                } else if (wanCommon.getWanState(0).getErr() == 547 || wanCommon.getWanState(0).getErr() == 561 || wanCommon.getWanState(0).getErr() == 548) {
                                    view.addServicesNoResponse();
                                } else if (wanCommon.getWanState(0).getSta() == 2) {
                                    view.addNetConnectting();
                                } else {
                                    view.addNetERR();
                                }
                            }
                        }
                    }

                    // The next poll is scheduled after every outcome except the AP-mode notice.
                    delayTime();
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // Two failed reads are retried through the poll timer. The third consecutive
                // failure gives up polling and calls connectedRouter. Example: counts 1 and 2
                // reschedule, and at 3 the limit is passed.
                if (wanRetryCount <= 2) {
                    delayTime();
                    wanRetryCount++;
                } else {
                    fragmentListener.connectedRouter();
                }
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
            }
        });

    }

    /**
     * Cancels any pending poll so at most one exists, then schedules the next poll 6 seconds
     * ahead, but only while running.
     */
    private void delayTime() {
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed())
            timerSubscriber.unsubscribe();
        if (running)
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // onStart runs when the subscription starts, before the timer fires, so
                    // pause() can cancel this poll straight away.
                    timerSubscriber = this;
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Checked again when the timer fires, in case pause() came after scheduling.
                    if (running)
                        initWanInfo();
                }
            });
    }


    /**
     * Shows the cloud tip when the router reports no bound account. On the busy code 19 it asks
     * again after 3 seconds, and keeps doing so for as long as the router answers busy.
     */
    private void devIsBind() {
        mRequestService.requestCloudAccount(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0318Parser userinfo = (Protocal0318Parser) result;
                if (TextUtils.isEmpty(userinfo.account)) {
                    view.showCloudTip();
                }
            }

            @Override
            public void onFailure(int responseCode) {
                LogUtil.i("--------responseCode", responseCode + "");
                if (responseCode == 19) {//正忙
                    delay();
                }
            }
        });
    }

    private void delay() {
        // The retry is moved to the main thread before it runs devIsBind again.
        Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                devIsBind();
            }
        });
    }

    /**
     * Sorts the given list in place by RouterData's natural ordering before handing it to the
     * view.
     */
    private void showRouters(ArrayList<RouterData> routerData, boolean isLocal) {
        // 排序
        Collections.sort(routerData);
        view.showAllrouters(routerData, isLocal);
    }

    /**
     * WAN read failure counter, starting at 1 and reset by every successful read.
     */
    int wanRetryCount = 1;

    /*更新账号绑定*/
    private void upAccount() {
        // Binds the router to the logged-in cloud user. Failure codes are handled in order: 21,
        // the limit, shows its own toast; busy 19 retries while sendNumber is at most 3; other
        // codes show a failure toast while sendNumber is at most 3 and the code is not 4097; the
        // rest show the timeout toast. Every code except 21 also reaches the error handler.
        sendNumber = 1;
        try {
            mRequestService.requestUpdateCloudAccount(mApp.getUsername(), new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_bindsuccess);
                }

                @Override
                public void onFailure(int responseCode) {
                    if (responseCode == 21) {//达到上限
                        CustomToast.ShowCustomToast(R.string.server_bind_reached_to_limit);
                    } else {
                        if (responseCode == 19 && sendNumber <= 3) {//正忙
                            Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                                mRequestService.requestUpdateCloudAccount(mApp.getUsername(), this);
                                sendNumber++;
                            }, throwable -> {
                            });
                        } else if (sendNumber <= 3 && responseCode != 4097) {
                            CustomToast.ShowCustomToast(R.string.connectdevice_tip_updateaccountfail);
                        } else {
                            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                        }
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            CustomToast.ShowCustomToast(R.string.connectdevice_tip_updateaccountfail);
        }
    }

    @Override
    public void unbindRouters(ArrayList<RouterData> mData, boolean isLocalRouter) {
        // An empty selection returns before any socket or state changes.
        if (mData.size() == 0)
            return;
        view.stopGetHosts();
        sendNumber = 1;
        boolean currentDeleted = false;// 当前选中的路由器是否需要删除
        // Closes the assign-server socket and ends any auto-connect flow, so late list replies
        // cannot reconnect a router that is being removed.
        SocketManagerAssignServer.getInstance().resetSocket();
        autoConnecting = false;
        int meshCount = 0;
        int wifiCount = 0;
        // The first pass counts the routers of each kind so both arrays can be sized exactly. The
        // second pass fills them: routers without a mesh id go in by serial, and mesh routers go
        // in by mesh id. Example: [sn A, sn B with mesh M] gives wifiSn [A] and meshId [M].
        for (RouterData data : mData) {
            if (TextUtils.isEmpty(data.getMesh())) {
                wifiCount++;
            } else {
                meshCount++;
            }
        }
        final String[] wifiSn = new String[wifiCount];
        final String[] meshId = new String[meshCount];
        int meshNum = 0;
        int wifiNum = 0;
        for (RouterData data : mData) {
            if (TextUtils.isEmpty(data.getMesh())) {
                wifiSn[wifiNum] = data.getSn();
                wifiNum++;
            } else {
                meshId[meshNum] = data.getMesh();
                meshNum++;
            }
            // Flags removal of the router currently in use when any selected serial equals the
            // current basic info's serial.
            if (data.getSn().equals(mApp.getBasicInfo().sn)) {
                currentDeleted = true;
            }
        }
        final boolean deletedCurrent = currentDeleted;
        //云端请求删除设备
        mRequestService.cloudSnListDelQ(meshId, wifiSn, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.dismissAllRouterDialog();
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_unbindsucess);
                //  需要解绑的有当前设备且当前设备的连接方式是Activity的本地连接
                if (deletedCurrent && isLocalRouter) {
                    // 解绑 由本地连接到其他路由的删除
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    fragmentListener.connectedRouter();
                } else if (deletedCurrent && !isLocalRouter) {
                    // 删除智能设备中心连接的路由器
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    autoConnnectRouter();
                    view.stopGetHosts();
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // Busy replies resend the same arrays with the same listener while sendNumber is
                // at most 3. Once the count is exhausted, the timeout toast is shown. Other codes
                // show the unbind-failed toast.
                if (responseCode == 19 && sendNumber <= 3) {//正忙
                    Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                        mRequestService.cloudSnListDelQ(meshId, wifiSn, this);
                        sendNumber++;
                    }, throwable -> {
                    });
                } else if (sendNumber > 3) {
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                } else {
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_unbindfailed);
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                }
            }
        });
    }

    @Override
    public void upCloudAcount() {
        // The account is bound directly when the cloud service is known to be on. Otherwise the
        // service is enabled first, and the bind is still attempted if enabling fails.
        if (cloudEnabled) {//服务器开启
            upAccount();
        } else {//服务器未开启,开启,再绑定
            mRequestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult responseResult) {
                    upAccount();
                }

                @Override
                public void onFailure(int responseCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(responseCode);
                    upAccount();
                }
            });
        }
    }

    /*获取设备中心存在的云路由*/
    private void getCloudList(final Protocal0100Parser currentInfo) {
        // Returns at once while a previous list request is still pending. autoConnecting is
        // cleared so selectCloudRouter ignores its own replies.
        if (loadingCloudList) {
            return;
        }
        loadingCloudList = true;
        final ArrayList<RouterData> routerData = new ArrayList<>();
        autoConnecting = false;
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                CmdRouterListAResult resultRouterlist = (CmdRouterListAResult) result;

                boolean cloudBindCurrent = false;// 云端是否有当前路由
                //遍历以显示列表
                if (resultRouterlist != null) {
                    for (CmdRouterListAResult.DevInfo dev : resultRouterlist.devs) {
                        // The entry matching the current local router is left out here and only
                        // recorded. That router is added at the end as a local entry marked with
                        // whether the cloud knows it.
                        if (currentInfo != null && dev.sn.equals(currentInfo.sn)) {//如果设备列表有本设备，将状态置为在线
                            cloudBindCurrent = true;
                            continue;
                        }
                        RouterData data = new RouterData();
                        // Fills in an empty basic info with an empty serial so the selection
                        // comparisons below never read a null serial.
                        if (mApp.getBasicInfo() == null || mApp.getBasicInfo().sn == null) {
                            mApp.setBasicInfo(new Protocal0100Parser());
                            mApp.getBasicInfo().sn = "";
                        }
                        // An entry is selected when its serial equals the current router's, or
                        // when its non-empty mesh id equals the current mesh id.
                        data.setFirm(dev.product).setSn(dev.sn).setShared(dev.isShared).setOnline(dev.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE).setSelected(dev.sn.equals(mApp.getBasicInfo().sn) || (!TextUtils.isEmpty(dev.mesh) && dev.mesh.equals(mApp.getBasicInfo().mesh_id)));
                        // The SSID comes from the "wifi" feature, or from "wifi-5g" when only that
                        // one is present. If neither exists, it is not set.
                        if (dev.features != null) {
                            if (dev.features.containsKey("wifi")) {
                                data.setSsid(((Protocal1Parser.WifiInfo) dev.features.get("wifi")).ssid);
                            } else if (dev.features.containsKey("wifi-5g")) {
                                data.setSsid(((Protocal1Parser.WifiInfo) dev.features.get("wifi-5g")).ssid);
                            }
                        }
                        data.setBindtime(dev.bindtime).setMesh(dev.mesh).setAddr(dev.addr);
                        routerData.add(data);
                    }
                }
                // 当前的路由是在线的 但是云端无设备列表 需要配置为在线
                if (currentInfo != null) {
                    RouterData currentRouter = new RouterData();
                    // The current router is listed as online and local, using the SSID found
                    // during the new-router check. Its local-cloud-bind flag tells the view
                    // whether the cloud list also contained it.
                    currentRouter.setFirm(currentInfo.model).setOnline(true).setSsid(newRouterSsid).setSelected(currentInfo.sn.equals(mApp.getBasicInfo().sn) || (!TextUtils.isEmpty(currentInfo.mesh_id) && currentInfo.mesh_id.equals(mApp.getBasicInfo().mesh_id))).setSn(currentInfo.sn).setLocal(true).setLocalIsCloudBind(cloudBindCurrent);
                    currentRouter.setMesh(currentInfo.mesh_id);
                    routerData.add(currentRouter);
                }
                // The list is shown before the guard is cleared, so another load can start only
                // after this one has been displayed.
                showRouters(routerData, false);
                loadingCloudList = false;
            }

            @Override
            public void onFailure(int responseCode) {
                // Failures are reported through the response-code handler on the top activity, and
                // the guard is cleared so the list can be requested again.
                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), responseCode);
                loadingCloudList = false;
                LogUtil.e("获取云管理列表失败", responseCode + "");
            }
        });
    }

    @Override
    public void pause() {
        // Stops polling: clearing running blocks new timers and any timer already fired, and the
        // pending timer is cancelled.
        running = false;
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed())
            timerSubscriber.unsubscribe();
    }

    @Override
    public void start() {
        // Only allows polling again. The next poll starts when initWanInfo is called.
        running = true;

    }

    @Override
    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Callback through which the presenter reports that a router connection has been set up,
     * whether local or by cloud bind.
     */
    public interface FragmentListener {
        void connectedRouter();
    }


    private void isF9ErrVersion(Protocal0601Parser wanCommon) {
    }
}
