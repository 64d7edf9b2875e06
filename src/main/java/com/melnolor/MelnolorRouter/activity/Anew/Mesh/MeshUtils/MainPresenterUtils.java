/*
 * Runs two jobs against the router through the application's shared request service: binding the
 * logged-in cloud account to the router, and finding routers on the local network.
 * autoBindNewRouter reads the router's cloud switch and its bound account; if no account is bound,
 * or cloud is off, it turns cloud on when needed and then sends the username, retrying "busy"
 * replies (code 19) every three seconds. checkLocalNewRouter and getAllLocalRouter run on an io
 * thread and visit the known routers one at a time. For each one they reset the local socket to
 * its IP, send a request, and sleep-poll until a callback clears a shared flag. They then probe
 * the Wi-Fi gateway if it is not already known, and report through a mainListener or an Rx
 * Subscriber. The retry counter, the cloud flag and the wait flags are instance fields shared by
 * every call on the instance.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils;

import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0318Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0806Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenterUtils {
    public IRequestService mRequestService;
    public static MainPresenterUtils mainPresenterUtils;
    /**
     * Retry counter for code-19 replies. Retries are scheduled only while it is <= 3, and it goes
     * up by one after each retry is sent, so a request gets one first try plus up to three
     * retries.
     */
    private int sendNumber = 1;
    /**
     * Delay in milliseconds before each busy retry.
     */
    private int intervalsTime = 3000;
    /**
     * Holds the last cloud_enable reply from getCloudEnable. It stays false until that reply
     * arrives, or when the reply fails.
     */
    boolean cloudEnabled = false;

    public TenApplication mApp;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards. The
     * constructor is public, so other instances can still be built separately.
     */
    public static MainPresenterUtils getInstence(){
        if (null == mainPresenterUtils) {
            mainPresenterUtils = new MainPresenterUtils();
        }
        return mainPresenterUtils;
    }

    /**
     * Takes the application and its request service once. Every later request uses this cached
     * service.
     */
    public MainPresenterUtils(){
        mApp = TenApplication.getApplication();
        mRequestService = mApp.getRequestService();
    }

    // 把当前登录的云账号绑定到路由器，错误码19时重试
    private void autoUpAccount() {
        // Resets the shared counter, so the account update gets its own three retries, separate
        // from those already used by requestCloudAccount.
        sendNumber = 1;
        // Only a NullPointerException thrown while issuing the request is caught here. Errors
        // reported by the router arrive in onFailure instead.
        try {
            mRequestService.requestUpdateCloudAccount(mApp.getUsername(), new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    LogUtil.e("jiang", "auto bind onSuccess");
                    // An empty mesh_id is skipped, so the "0" flag is stored only under a real
                    // mesh id key in the ManageShareDir preferences.
                    if (!TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)) {
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageShareDir, mApp.getBasicInfo().mesh_id, "0");
                    }
                }

                @Override
                public void onFailure(int message) {
                    LogUtil.e("jiang", "auto bind fail = " + message);
                    switch (message) {
                        // Code 21 ends the flow with no retry.
                        case 21:
                            break;
                        case 19:
                            if (sendNumber <= 3) {
                                // Keeps a reference to this same listener, so a retry's failure
                                // goes through this switch again and shares the counter.
                                final LocalICompletionListener thisListener = this;
                                // Waits intervalsTime (3000 ms) and resends. Errors from the timer
                                // are ignored.
                                Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                                    mRequestService.requestUpdateCloudAccount(mApp.getUsername(), thisListener);
                                    sendNumber++;
                                }, throwable -> {
                                });

                            }
                            break;
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the account directly when the router reported cloud as enabled. Otherwise it first
     * sets cloud enable to 1 and sends the account whether that call succeeds or fails.
     */
    private void autoUpCloudAcount() {
        // cloudEnabled is filled by the getCloudEnable call sent just before requestCloudAccount
        // in autoBindNewRouter. If that reply has not arrived yet, the flag is still false and the
        // setCloudEnable path is taken.
        if (cloudEnabled) {
            autoUpAccount();
        } else {
            mRequestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    autoUpAccount();
                }

                @Override
                public void onFailure(int message) {
                    autoUpAccount();
                }
            });
        }
    }

    /**
     * Does nothing unless a cloud account is logged in. The cloud-enable query and the
     * bound-account query are both sent at once, and neither waits for the other.
     */
    public void autoBindNewRouter() {
        if (Utils.isLoginCloudAccount()) {
            sendNumber = 1;
            mRequestService.getCloudEnable(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0806Parser protocal0806Parser = (Protocal0806Parser)result;
                    // Only the value 1 counts as enabled; any other value leaves the flag false.
                    cloudEnabled = protocal0806Parser.cloud_enable == 1;
                }

                @Override
                public void onFailure(int message) {
                    cloudEnabled = false;
                }
            });

            // 发第一次
            mRequestService.requestCloudAccount(new LocalICompletionListener() {
                @Override
                public void onSuccess(final BaseResult result2) {
                    Protocal0318Parser protocal0318Parser = (Protocal0318Parser)result2;
                    final String cloudAccount = protocal0318Parser.account;
                    // A router whose bound account is the empty string gets the current account. A
                    // router that already has an account is left alone.
                    if (cloudAccount.equals("")) {
                        autoUpCloudAcount();
                    }
                }

                @Override
                public void onFailure(int message) {
                    switch (message) {
                        case 15://云功能被禁用的错误码
                            autoUpCloudAcount();
                            break;
                        case 19://服务器忙错误码
                            // Uses the same sendNumber as the account update, which autoUpAccount
                            // resets to 1 when it starts.
                            if (sendNumber <= 3) {
                                final LocalICompletionListener thisListener = this;
                                Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                                    mRequestService.requestCloudAccount(thisListener);
                                    sendNumber++;
                                }, throwable -> {
                                });
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Serial numbers registered through addLocalRouter. A router whose sn is in this list is never
     * reported as new. Entries are only ever added, and duplicates are kept.
     */
    private List<String> localSnList = new ArrayList<>();

    public void addLocalRouter(String localRouter) {
        localSnList.add(localRouter);
    }

    /**
     * Shared between the io thread's polling loop and the request callbacks. foundNewRouter ends
     * the scan early, and waitingForResponse holds the loop until the current request's callback
     * has run.
     */
    boolean waitingForResponse = true;
    boolean foundNewRouter = false;

    /**
     * Calls listener.guidDone(true, parser, ssid) for the first router whose guide_done is 0 and
     * whose sn is not in localSnList. It calls guidDone(false, null, null) when the gateway probe
     * fails or when the gateway IP is already among the known routers. If a new router is found
     * among the known routers, the gateway is not probed.
     */
    public void checkLocalNewRouter(mainListener listener) {
        Observable.create(new Observable.OnSubscribe<Protocal0100Parser>() {
            @Override
            public void call(Subscriber<? super Protocal0100Parser> subscriber) {
                // Cleared at the start of each run, so a result from an earlier run does not stop
                // this scan.
                foundNewRouter = false;
                HashMap<String, RouterData> routerDatas = NetWorkUtils.getInstence().getRouterDatas();
                if (!routerDatas.isEmpty()) {
                    synchronized (routerDatas) {
                        Iterator<Map.Entry<String, RouterData>> it = routerDatas.entrySet().iterator();
                        while (it.hasNext()) {
                            // Once a new router has been found, the next pass through the loop
                            // breaks, so later routers are not queried.
                            if (!foundNewRouter) {
                                final RouterData routerData = it.next().getValue();
                                SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                                // Set before sending, so the polling loop below waits for this
                                // router's reply and not an earlier one.
                                waitingForResponse = true;
                                mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                                    @Override
                                    public void onSuccess(BaseResult result) {
                                        Protocal0100Parser protocal0100Parser = (Protocal0100Parser)result;
                                        LogUtil.d("jiang", "protocal0100Parser.sn = " + protocal0100Parser.sn + " protocal0100Parser.guide_done = " + protocal0100Parser.guide_done);
                                        if (protocal0100Parser.guide_done == 0 && !localSnList.contains(protocal0100Parser.sn)) {
                                            foundNewRouter = true;
                                            subscriber.onNext(protocal0100Parser);
                                        }
                                        waitingForResponse = false;
                                    }

                                    @Override
                                    public void onFailure(int message) {
                                        // A router that does not answer is removed from the shared
                                        // map. routerDatas is a copy (getRouterDatas returns a
                                        // clone), so this does not disturb the iteration here.
                                        NetWorkUtils.getInstence().delRouter(routerData);
                                        waitingForResponse = false;
                                    }
                                });
                                // Blocks this io thread in 100 ms sleeps until one of the two
                                // callbacks clears the flag. The loop has no timeout of its own.
                                while (waitingForResponse) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                    }


                }

                // Runs only if no new router was found among the known ones. It then asks the
                // Wi-Fi gateway address directly, unless that IP is already a key in the map.
                if (!foundNewRouter) {
                    NetWorkUtils instence = NetWorkUtils.getInstence();
                    String ip = WifiClient.getGayway(instence.getMain());
                    if (!routerDatas.containsKey(ip)) {
                        SocketManagerLocal.getInstance().resetSocket(ip);
                        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Protocal0100Parser protocal0100Parser = (Protocal0100Parser)result;
                                LogUtil.d("jiang", "protocal0100Parser.sn = " + protocal0100Parser.sn + " protocal0100Parser.guide_done = " + protocal0100Parser.guide_done);
                                // The gateway's reply is emitted without checking guide_done or
                                // the sn list. onNext below applies that check.
                                subscriber.onNext(protocal0100Parser);
                            }

                            @Override
                            public void onFailure(int message) {
                                subscriber.onNext(null);
                            }
                        });
                    } else {
                        // The gateway was already queried in the loop above, so null is emitted
                        // and the listener gets "no new router".
                        subscriber.onNext(null);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Protocal0100Parser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Protocal0100Parser protocal0100Parser) {
                if (null == protocal0100Parser) {
                    LogUtil.d("jiang", "protocal0100Parser == null");
                    listener.guidDone(false, null, null);
                } else {
                    // Repeats the test because the gateway path emits any reply. For example, a
                    // gateway answering guide_done 1 ends here with guidDone(false, null, null).
                    if (protocal0100Parser.guide_done == 0 && !localSnList.contains(protocal0100Parser.sn)) {
                        // Mesh devices take their SSID from the WLAN configuration; other devices
                        // take it from the basic Wi-Fi query.
                        if (Utils.isMeshDevices(protocal0100Parser)) {
                            checkMeshNewRouter(protocal0100Parser, listener);
                        } else {
                            checkOldNewRouter(protocal0100Parser, listener);
                        }
                    } else {
                        listener.guidDone(false, null, null);
                    }
                }
            }
        });
    }

    /**
     * Always reports the router as new. The SSID is the first WLAN entry's SSID when one exists;
     * otherwise it falls back to the app's default route title string.
     */
    public void checkMeshNewRouter(final Protocal0100Parser protocal0100Parser, final mainListener listener) {
        mRequestService.GetWlanCfg(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                String ssid = mApp.getString(R.string.main_tenda_route_title);
                Protocal1901Parser protocal1901Parser = (Protocal1901Parser)result;
                Wlan.WlanCfgAll wlanCfgAll = protocal1901Parser.getWlanCfgAll();
                // A null configuration or an empty WLAN list keeps the default title.
                if (wlanCfgAll != null && wlanCfgAll.getWlanCount() > 0) {
                    ssid = wlanCfgAll.getWlan(0).getSsid();
                }
                listener.guidDone(true, protocal0100Parser, ssid);
            }

            @Override
            public void onFailure(int message) {
                String ssid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
                listener.guidDone(true, protocal0100Parser, ssid);
            }
        });
    }

    /**
     * Always reports the router as new. It uses the first wifiDetail entry's SSID, or the default
     * title if the query fails.
     */
    public void checkOldNewRouter(final Protocal0100Parser protocal0100Parser, final mainListener listener) {
        mRequestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser protocal0501Parser = (Protocal0501Parser)result;
                final String ssid = protocal0501Parser.wifiDetail[0].ssid;
                listener.guidDone(true, protocal0100Parser, ssid);
            }

            @Override
            public void onFailure(int message) {
                String ssid = mApp.getString(R.string.main_tenda_route_title);
                listener.guidDone(true, protocal0100Parser, ssid);
            }
        });
    }

    /**
     * Keeps scans from overlapping. While a scan is running, the next three calls get the cached
     * list. The fourth call raises blockNum to 4, which is greater than 3, and clears the flag, so
     * the fifth call starts a new scan even if the old one has not finished.
     */
    boolean isGetAllLocalRouter = false;
    int blockNum = 0;

    /**
     * 逐个查询本地节点，结果通过subscriber返回；查询进行中时直接返回缓存的列表
     */
    public void getAllLocalRouter(Subscriber resultSubscriber) {
        LogUtil.d("jiang", "isGetAllLocalRouter = " + isGetAllLocalRouter + " blockNum = " + blockNum);
        if (isGetAllLocalRouter) {
            // Passes the cached list to the caller's subscriber at once, on the caller's thread.
            // When no subscriber is given, only blockNum changes.
            ArrayList<RouterData> localRouters = NetWorkUtils.getInstence().getLocalRouters();
            if (resultSubscriber != null) {
                resultSubscriber.onNext(localRouters);
            }
            blockNum++;
            if (blockNum > 3) {
                isGetAllLocalRouter = false;
            }
        } else {
            isGetAllLocalRouter = true;
            blockNum = 0;
            Observable.create(new Observable.OnSubscribe<ArrayList<RouterData>>() {
                @Override
                public void call(Subscriber<? super ArrayList<RouterData>> subscriber) {
                    // Remembers the socket's current host, so it can be restored after the gateway
                    // probe.
                    String currentIP = SocketManagerLocal.getInstance().getSocketHost();
                    HashMap<String, RouterData> routerDatas = NetWorkUtils.getInstence().getRouterDatas();
                    final ArrayList<RouterData> routers = new ArrayList<>();
                    if (!routerDatas.isEmpty()) {
                        Iterator<Map.Entry<String, RouterData>> it = routerDatas.entrySet().iterator();
                        while (it.hasNext()) {
                            // Set before each router's request chain. Every branch of the chain
                            // clears it, and the loop below waits for that.
                            requestPending = true;
                            final RouterData routerData = it.next().getValue();
                            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                            mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                                @Override
                                public void onSuccess(BaseResult result) {
                                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser)result;
                                    // Writes the reported guide_done onto the RouterData.
                                    routerData.guide_done = protocal0100Parser.guide_done;
                                    mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
                                        @Override
                                        public void onSuccess(BaseResult result) {
                                            Protocal2400Parser protocal2400Parser = (Protocal2400Parser)result;
                                            mApp.setPwdIsNone(protocal2400Parser.sta);
                                            switch (protocal2400Parser.sta) {
                                                // Status 2 needs a login with the MD5 of the stored
                                                // username and an empty second argument. The router
                                                // is added only if that login succeeds, and it is
                                                // skipped when no username is stored.
                                                case 2:
                                                    String userName = NetWorkUtils.getInstence().getUserName();
                                                    if (TextUtils.isEmpty(userName)) {
                                                        requestPending = false;
                                                        break;
                                                    }
                                                    String md5Name = Utils.convertToMd5String(userName);
                                                    mRequestService.requestMeshLoginRouter(md5Name, "", new LocalICompletionListener() {
                                                        @Override
                                                        public void onSuccess(BaseResult result2) {
                                                            routers.add(routerData);
                                                            requestPending = false;
                                                        }

                                                        @Override
                                                        public void onFailure(int message) {
                                                            requestPending = false;
                                                        }
                                                    });
                                                    break;
                                                // Any other status adds the router without logging
                                                // in.
                                                default:
                                                    routers.add(routerData);
                                                    requestPending = false;
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onFailure(int message) {
                                            // A router that fails the password-status query is
                                            // removed from NetWorkUtils and left out of the
                                            // results.
                                            NetWorkUtils.getInstence().delRouter(routerData);
                                            requestPending = false;
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(int message) {
                                    // A router that does not answer the basic-info request is
                                    // removed from NetWorkUtils and left out of the results.
                                    NetWorkUtils.getInstence().delRouter(routerData);
                                    requestPending = false;
                                }
                            });
                            // Waits in 100 ms sleeps until this router's whole chain has finished,
                            // so routers are queried strictly one after another over the one
                            // socket.
                            while (requestPending) {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    NetWorkUtils instence = NetWorkUtils.getInstence();
                    String ip = WifiClient.getGayway(instence.getMain());
                    // If the gateway IP is not among the known routers, a RouterData entry is
                    // built for it from its basic info and Wi-Fi name and added to the list.
                    if (!routerDatas.containsKey(ip)) {
                        SocketManagerLocal.getInstance().resetSocket(ip);
                        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                            @Override
                            public void onFailure(int message) {
                                // On failure the socket is pointed back at the saved host, and the
                                // list built so far is emitted without the gateway.
                                SocketManagerLocal.getInstance().resetSocket(currentIP);
                                isGetAllLocalRouter = false;
                                subscriber.onNext(routers);
                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                Protocal0100Parser protocal0100Parser = (Protocal0100Parser)result;
                                final RouterData data = new RouterData();

                                if (null != protocal0100Parser) {
                                    // Marked selected when its sn matches the app's current basic
                                    // info. It is also selected when its mesh_id is non-empty and
                                    // equals the current mesh_id.
                                    data.setFirm(protocal0100Parser.model)
                                            .setOnline(true)
                                            .setSelected(protocal0100Parser.sn.equals(mApp.getBasicInfo().sn) || (!TextUtils.isEmpty(protocal0100Parser.mesh_id) && protocal0100Parser.mesh_id.equals(mApp.getBasicInfo().mesh_id)))
                                            .setSn(protocal0100Parser.sn)
                                            .setLocal(true);
                                    // The gateway entry always uses port 9000.
                                    data.setAddr(new CmdWhereRouteAResult(ip, 9000));
                                    String meshId;
                                    // A mesh device that reports an empty mesh_id is given the
                                    // literal string "meshId" as its mesh value. Non-mesh devices
                                    // keep whatever mesh_id they reported.
                                    if (TextUtils.isEmpty(protocal0100Parser.mesh_id) && Utils.isMeshDevices(protocal0100Parser)) {
                                        meshId = "meshId";
                                    } else {
                                        meshId = protocal0100Parser.mesh_id;
                                    }
                                    data.setMesh(meshId);
                                    data.guide_done = (protocal0100Parser.guide_done);
                                }

                                // Runs even when the basic-info result was null; in that case the
                                // entry is added with only the SSID set.
                                mRequestService.getWifiBasic(new LocalICompletionListener() {
                                    @Override
                                    public void onSuccess(BaseResult result) {
                                        Protocal0501Parser protocal0501Parser = (Protocal0501Parser)result;
                                        final String ssid = null == protocal0501Parser ? "" : protocal0501Parser.wifiDetail[0].ssid;
                                        data.setSsid(ssid);
                                        routers.add(data);
                                        SocketManagerLocal.getInstance().resetSocket(currentIP);
                                        // Cleared before emitting, so the next call starts a fresh
                                        // scan and does not return the cache.
                                        isGetAllLocalRouter = false;
                                        subscriber.onNext(routers);
                                    }

                                    @Override
                                    public void onFailure(int message) {
                                        data.setSsid("");
                                        routers.add(data);
                                        SocketManagerLocal.getInstance().resetSocket(currentIP);
                                        isGetAllLocalRouter = false;
                                        subscriber.onNext(routers);
                                    }
                                });
                            }
                        });
                    } else {
                        // When the gateway is already known, the list is emitted without probing
                        // it, and the socket host is not changed back.
                        isGetAllLocalRouter = false;
                        subscriber.onNext(routers);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(resultSubscriber == null ? new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<RouterData> routerDatas) {
                    NetWorkUtils.getInstence().setLocalRouters(routerDatas);
                }
            } : resultSubscriber);
        }
    }

    /**
     * The wait flag for getAllLocalRouter's polling loop, set and cleared as described at its
     * loop.
     */
    boolean requestPending = false;

    /**
     * Callback for checkLocalNewRouter. isNewRouter is true only together with a non-null parser
     * and an SSID.
     */
    public interface mainListener {
        void guidDone(boolean isNewRouter, Protocal0100Parser protocal0100Parser, String ssid);
    }
}
