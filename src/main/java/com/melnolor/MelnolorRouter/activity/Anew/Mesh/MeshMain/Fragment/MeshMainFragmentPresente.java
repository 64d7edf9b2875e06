/*
 * Runs the main screen of a mesh router: it polls the router's status on timers, counts connected
 * devices, checks WAN health and decides which router to connect to and how. While `started` is
 * true, initWanInfo and delayTime call each other every two seconds, and delayCheckWanDiag repeats
 * GetWanDiag and GetWanStatus on its own two-second timer; pause cancels both loops. Choosing a
 * router starts in autoConnnectRouter, goes through selectCloudRouter to switchRouters and
 * connectCloudRouter, and falls back to the local scan in getAllLocalRouter through toMain.
 * Binding a new router goes from checkNewRouter through a found-device dialog to
 * loginAndBindNewRouter and upCloudAcount. The fields sendNumber, intervalsTime, retryCount,
 * routerSsid and isAutoConnecting are shared by several of these flows.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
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
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0806Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1705Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1808Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Presenter for the mesh main fragment. It uses the request service, application object and
 * context inherited from BaseModel, and it reports every result back through the contract view.
 */
public class MeshMainFragmentPresente extends BaseModel implements MeshMainFragmentContract.ContractPrenter {

    /**
     * The view this presenter drives. The constructor also registers the presenter with it, so the
     * view must exist before any request is made.
     */
    MeshMainFragmentContract.ContractView view;
    /**
     * Holds the pending WAN-diagnosis timer, so that a newly scheduled timer replaces it and pause
     * can cancel it.
     */
    private Subscriber mDiagSubscriber;
    /**
     * The 200 ms timer that shows the loading dialog during third-party login. cancelDelayShow
     * unsubscribes it so the dialog never appears if login finishes first.
     */
    private Subscription delayShowSubscription;
    /**
     * Starts as the default router title from resources. getSsid overwrites it with the first WLAN
     * SSID, and it is kept when the router reports no WLAN entries.
     */
    String ssid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
    /**
     * Serial number read in checkNewRouter. loginAndBindNewRouter uses it as the key for the saved
     * router password, so it is the empty string until checkNewRouter has succeeded.
     */
    String deviceSn = "";
    boolean firstLoad = true;
    /**
     * Finds the router to reconnect to. It returns the first entry whose serial equals sn, or
     * whose mesh id equals mesh when mesh is non-empty, and null for an empty list or no match. sn
     * must be non-null because equals is called on it. Example: sn "S9" and mesh "M1" against
     * [S1/M1, S9/none] returns the first entry, because the loop stops at the first hit of either
     * test.
     */
    private RouterData chooseRouterData(ArrayList<RouterData> datas, String sn, String mesh) {


        if (!datas.isEmpty()) {
            for (RouterData data : datas) {

                // The mesh test is skipped for an empty mesh so that routers without a mesh id are
                // never matched to each other by an empty string.
                if (sn.equals(data.getSn()) || (!TextUtils.isEmpty(mesh) && mesh.equals(data.getMesh()))) {
                    return data;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * One pass of the status poll. It fetches node status and the host count, and the SSID until
     * that load succeeds. Both result paths of the node-status request reschedule through
     * delayTime, so the loop continues until pause or until the failure limit below is reached.
     */
    @Override
    public void initWanInfo() {
        // Cancels any pending timer first, so that a direct call and a timer-driven call cannot
        // leave two poll loops running.
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        // When the view does not need fresh data, no request is sent; the timer is simply rearmed
        // so polling resumes once the view asks again.
        if (!view.isShouldRefeshData()) {
            delayTime();
        } else {
            mRequestService.GetNodeStatus(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1700Parser parser = (Protocal1700Parser) result;
                    view.setMeshNodeList(parser);
                    // An empty mesh node list while linked through the cloud starts a new
                    // automatic router selection. On other link types the list is just shown
                    // empty.
                    if (parser.getMeshNodeList() == null || parser.getMeshNodeList().getNodeCount() == 0) {
                        if (NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {
                            autoConnnectRouter();
                        }
                    }
                    // Reschedules only after the reply, so node-status requests never overlap.
                    delayTime();
                }

                @Override
                public void onFailure(int errorCode) {
                    view.setMeshNodeList(null);
                    // retryCount starts at 1 and a successful GetWanStatus resets it to 1.
                    // Failures at counts 1 and 2 reschedule and increment; at count 3 polling
                    // stops and the listener is told to reconnect. Example: three failures in a
                    // row with no WAN success in between give delay, delay, then connectedRouter.
                    if (retryCount <= 2) {
                        delayTime();
                        retryCount += 1;
                    } else {
                        if (fragmentListener != null) {
                            fragmentListener.connectedRouter();
                        }
                    }
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                }
            });
            // The host count is refreshed on every pass, in parallel with the node-status request.
            getHostList();
            // ssidLoaded turns true on the first success and back to false on failure, so the SSID
            // request is repeated on each pass until it works.
            if (!ssidLoaded) {
                getSsid();
            }
        }

    }

    /**
     * Arms a single two-second timer that calls initWanInfo again. It does nothing when the
     * presenter is not started, which is how pause ends the loop.
     */
    private void delayTime() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        if (started) {
            Observable.timer(2, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Checked again because pause may have cleared the flag during the two-second
                    // wait.
                    if (started) {
                        initWanInfo();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Storing the subscriber in onStart makes it available for cancellation before
                    // the timer fires, from initWanInfo, pause or autoConnnectRouter.
                    delaySubscriber = this;
                }
            });
        }
    }

    /**
     * The single pending poll timer shared by delayTime, initWanInfo, pause and
     * autoConnnectRouter. Each of these unsubscribes it before replacing or stopping it.
     */
    Subscriber delaySubscriber;
    /**
     * Receives connectedRouter when a router connection is in place. Some call sites check it for
     * null and others do not, so it should be set before connecting.
     */
    private FragmentListener fragmentListener;
    /**
     * Set by autoConnnectRouter and cleared when a cloud connect starts, a cloud list load starts
     * or routers are unbound. selectCloudRouter ignores list replies that arrive after it has been
     * cleared.
     */
    boolean isAutoConnecting;
    /**
     * SSID shown in the bind dialogs. It is reset to the default title before each new lookup, so
     * a failed lookup shows the default instead of an older router's name.
     */
    String routerSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
    /**
     * Connects to a cloud-bound router through its assigned device-server address. The
     * device-server socket is pointed at that ip and port and the assign-server socket is reset
     * before binding. A router without a mesh id is bound with cloudBindRouteQ and opens the older
     * main screen; a mesh router is bound with cloudBindMeshRouteQ, switches to the cloud direct
     * link and notifies the listener. Nothing is sent when the address or its ip is missing.
     */
    private void connectCloudRouter(final RouterData data, final boolean toast) {
        CmdWhereRouteAResult result = data.getAddr();
        // An address without an ip cannot be connected to, so this case only reaches the log line
        // below.
        if (result != null && !TextUtils.isEmpty(result.ip)) {
            SocketManagerDevicesServer.getInstance().resetSocket(result.ip, result.port);
            SocketManagerAssignServer.getInstance().resetSocket();
            isAutoConnecting = false;
            if (TextUtils.isEmpty(data.getMesh())) {
                mRequestService.cloudBindRouteQ(data.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        view.goToOldMain(data);
                    }

                    @Override
                    public void onFailure(int code) {
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(code);
                        // Code 4097 also shows the timeout toast, in addition to the general error
                        // handling.
                        if (code == 4097) {
                            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                        }
                        // The toast flag decides whether a failed bind also shows the no-device
                        // view. selectCloudRouter passes true.
                        if (toast) {
                            view.showNodevice();
                        }
                        // Resets the assign-server socket again after a failed bind, so the next
                        // cloud request starts on a fresh connection.
                        SocketManagerAssignServer.getInstance().resetSocket();
                        isAutoConnecting = false;
                    }
                });
            } else {
                mRequestService.cloudBindMeshRouteQ(data.getMesh(), data.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The link type is set before notifying the listener, so code run from
                        // connectedRouter already sees the cloud direct link.
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        mApp.setShared(data.isShared);
                        fragmentListener.connectedRouter();
                    }

                    @Override
                    public void onFailure(int code) {
                        if (code == 4097) {
                            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                        }
                        if (toast) {
                            view.showNodevice();
                        }
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(code);
                        SocketManagerAssignServer.getInstance().resetSocket();
                        isAutoConnecting = false;

                    }
                });
            }
        } else {
            LogUtil.e("MeshMain", "routeAResult =" + result);
        }
    }

    /**
     * Wires the view and the presenter to each other. The polling loops do nothing until start
     * sets `started`.
     */
    public MeshMainFragmentPresente(MeshMainFragmentContract.ContractView view) {
        this.view = view;
        this.view.setPresenter(this);

    }

    /**
     * WAN mode value that makes GetWanStatus report zero speeds and skip the traffic request.
     */
    private final int BRIGE = 16;

    /**
     * Arms a two-second timer that runs GetWanDiag and GetWanStatus together. GetWanDiag calls
     * this again after each reply, which keeps the diagnosis loop going while started.
     */
    private void delayCheckWanDiag() {
        if (started) {
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (started) {
                        GetWanDiag();
                        GetWanStatus();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // A newly started timer cancels the previous one, so only one diagnosis timer
                    // is ever pending.
                    if (mDiagSubscriber != null && !mDiagSubscriber.isUnsubscribed()) {
                        mDiagSubscriber.unsubscribe();
                    }
                    mDiagSubscriber = this;
                }
            });
        }
    }

    /**
     * Turns the WAN diagnosis entries into one trouble type for the view. The first entry that is
     * both SUCCESS and CONNECTED gives NO_ERROR. Otherwise, on reaching the last index, only entry
     * 0 is classified. Example: entries [SUCCESS/UNPLUGED, SUCCESS/DIALING] have no connected
     * entry, so at index 1 entry 0 is read and the result is NO_WAN. An empty list, a null
     * diagnosis, or a status or error code with no case below leaves the view unchanged.
     */
    @Override
    public void GetWanDiag() {
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1804Parser parser = (Protocal1804Parser) result;
                Wan.nWanDiag diag = parser.getnWanDiag();
                if (diag != null) {
                    for (int i = 0; i < diag.getDiagsCount(); i++) {
                        if (diag.getDiags(i).getErrcode() == Wan.MESH_CONN_ERR.SUCCESS
                                && diag.getDiags(i).getStatus() == Wan.MESH_CONN_STA.CONNECTED) {
                            // The error and status values are passed as fixed numbers here, while
                            // the other branches pass the ordinals of entry 0.
                            view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_ERROR, 0, 4);
                            break;
                        }
                        // This test is true only on the final iteration, so the classification
                        // below runs once, after no connected entry was found.
                        if (diag.getDiagsCount() - 1 == i) {
                            if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.SUCCESS) {
                                // DIALING and DISCONNECT share the CONNECTING trouble type.
                                // CONNECTING itself maps to NO_REMOTE_RESPONSE.
                                switch (diag.getDiags(0).getStatus()) {
                                    case CONNECTING:
                                        view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_REMOTE_RESPONSE, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                        break;
                                    case UNPLUGED:
                                        view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_WAN, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                        break;
                                    case DIALING:
                                    case DISCONNECT:
                                        view.wanErrHandle(MeshMainFragment.TROUBLETYPE.CONNECTING, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                        break;
                                }
                            } else {
                                // With a failed error code the status is not consulted.
                                // SERVER_ERROR and NORESP both map to NO_REMOTE_RESPONSE.
                                if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.AUTH_ERROR) {
                                    view.wanErrHandle(MeshMainFragment.TROUBLETYPE.VALIDATION_FAILS, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                } else if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.SERVER_ERROR) {
                                    view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_REMOTE_RESPONSE, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                } else if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.NORESP) {
                                    view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_REMOTE_RESPONSE, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                } else if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.CLOUD_OFFLINE) {
                                    view.wanErrHandle(MeshMainFragment.TROUBLETYPE.CLOUD_OFFLINE, diag.getDiags(0).getErrcode().ordinal(), diag.getDiags(0).getStatus().ordinal());
                                }

                            }
                        }
                    }
                }
                // Rescheduling after both success and failure keeps the diagnosis loop running
                // until pause cancels mDiagSubscriber or `started` turns false.
                delayCheckWanDiag();
            }

            @Override
            public void onFailure(int errorCode) {
                delayCheckWanDiag();
            }
        });
    }

    /**
     * Reads the WAN mode of the first WAN entry, stores it in the application object, and either
     * reports zero speeds in bridge mode or asks for traffic figures. A missing config or a failed
     * request passes -1 as the mode to GetTrafficInfo.
     */
    public void GetWanStatus() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A successful WAN read clears the node-status failure count used by initWanInfo,
                // so the three-failure limit only counts failures with no WAN success in between.
                retryCount = 1;
                Protocal1802Parser parser = (Protocal1802Parser) result;

                if (parser.getWanCfg() != null && parser.getWanCfg().getWanList() != null && parser.getWanCfg().getWanCount() != 0) {
                    int mode = parser.getWanCfg().getWanList().get(0).getMode();
                    mApp.setMode(mode);
                    if (mode == BRIGE) {
                        view.setWanSpeed(mode, 0, 0);
                    } else {
                        GetTrafficInfo(mode);
                    }
                } else {

                    GetTrafficInfo(-1);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                GetTrafficInfo(-1);
            }
        });
    }
    /**
     * Gates all timers. start sets it, and pause clears it and cancels both pending timers.
     */
    boolean started;
    @Override
    public void pause() {
        started = false;
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        if (mDiagSubscriber != null && !mDiagSubscriber.isUnsubscribed()) {
            mDiagSubscriber.unsubscribe();
        }
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void setFragmentListener(FragmentListener listener) {
        fragmentListener = listener;
    }

    int retryCount = 1;

    /**
     * Sums the upload and download rates over all WAN ports and passes them with the given mode.
     * Example: ports 100/200 and 50/0 give up 150 and down 200. A null rate list or a failed
     * request leaves the view's speeds unchanged.
     */
    public void GetTrafficInfo(final int mode) {
        mRequestService.GetTrafficInfo(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1808Parser parser = (Protocal1808Parser) result;

                if (parser.getWanRate() != null) {
                    int upspeed = 0;
                    int donwspeed = 0;
                    for (Wan.WanPortRate rate : parser.getWanRate().getWanList()) {
                        upspeed += rate.getUprate();
                        donwspeed += rate.getDownrate();
                    }
                    view.setWanSpeed(mode, upspeed, donwspeed);
                }


            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    // Asks once per router to bind it to the cloud account while linked locally.
    private void fristTipBind() {
        // All three conditions must hold: cloud login, no earlier prompt for this serial, and a
        // local link. The flag is saved under the router's serial before any request, so a later
        // failure does not cause the prompt again.
        if (Utils.isLoginCloudAccount()
                && !SharedPreferencesUtils.getSharedPrefrences("FristTipBind", mApp.getBasicInfo().sn).equals("true")
                && NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
            SharedPreferencesUtils.saveSharedPrefrences("FristTipBind", mApp.getBasicInfo().sn, "true");
            // The account name is hashed with MD5 before login, while the router password is read
            // as saved under the serial.
            final String userName = NetWorkUtils.getInstence().getUserName();
            final String loginPwd = SharedPreferencesUtils.getSharedPrefrences("login", mApp.getBasicInfo().sn);
            mRequestService.GetWlanCfg(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    wlanParser = (Protocal1901Parser) result;
                    Wlan.WlanCfgAll info = wlanParser.getWlanCfgAll();
                    if (info != null && info.getWlanCount() > 0) {
                        routerSsid = info.getWlan(0).getSsid();
                    }
                    loginAndBindNewRouter(Utils.convertToMd5String(userName), loginPwd, true, true);
                }

                @Override
                public void onFailure(int errorCode) {
                    loginAndBindNewRouter(Utils.convertToMd5String(userName), loginPwd, true, true);
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                }
            });
        }
    }

    /**
     * Links the router to the logged-in cloud account. Code 21 shows the limit toast. Code 19
     * retries after intervalsTime while sendNumber is at most 3, and sendNumber is incremented
     * after each resend. Example: sendNumber 1, 2 and 3 each fail with 19, giving three retries;
     * the fourth failure sees 4 and shows the timeout toast, so there are at most four attempts.
     */
    private void upAccount() {
        sendNumber = 1;
        try {
            mRequestService.requestUpdateCloudAccount(mApp.getUsername(), new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_bindsuccess);
                }

                @Override
                public void onFailure(int errorCode) {
                    if (errorCode == 21) {
                        CustomToast.ShowCustomToast(R.string.server_bind_reached_to_limit);
                    } else {
                        if (errorCode == 19 && sendNumber <= 3) {
                            final LocalICompletionListener finalListener = this;
                            // The listener reschedules itself through finalListener, so every
                            // retry goes through this same failure logic. Errors from the timer
                            // are ignored.
                            Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe((e) -> {
                                mRequestService.requestUpdateCloudAccount(mApp.getUsername(), finalListener);
                                sendNumber++;
                            }, e -> {

                            });
                        } else {
                            // Code 4097 shows the timeout toast even on the first attempt. Other
                            // codes below the retry limit show the generic update-failure toast.
                            if (sendNumber > 3 || errorCode == 4097) {
                                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                            } else {
                                CustomToast.ShowCustomToast(R.string.connectdevice_tip_updateaccountfail);
                            }
                        }
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            CustomToast.ShowCustomToast(R.string.connectdevice_tip_updateaccountfail);
        }

    }
    @Override
    public void unbindRouters(final ArrayList<RouterData> datas, final boolean connectLocal) {
        if (datas.size() != 0) {
            view.stopGetHosts();
            sendNumber = 1;
            SocketManagerAssignServer.getInstance().resetSocket();
            isAutoConnecting = false;
            boolean isCurrentConected = false;
            int deivicesNumber = 0;
            int meshNumber = 0;
            for (RouterData data : datas) {
                if (TextUtils.isEmpty(data.getMesh())) {
                    deivicesNumber++;
                } else {
                    meshNumber++;
                }
            }
            // Two passes are needed because the array sizes must be known before they are filled.
            String[] sns = new String[deivicesNumber];
            String[] mesh = new String[meshNumber];
            int snIndex = 0;
            int meshIndex = 0;
            for (RouterData data : datas) {
                if (TextUtils.isEmpty(data.getMesh())) {
                    sns[snIndex] = data.getSn();
                    snIndex++;
                } else {
                    mesh[meshIndex] = data.getMesh();
                    meshIndex++;
                }

                // A removed router whose serial matches the current basic info means the
                // connection in use is going away.
                if (data.getSn().equals(mApp.getBasicInfo().sn)) {
                    isCurrentConected = true;
                }
            }
            final boolean finalCurrentConect = isCurrentConected;
            mRequestService.cloudSnListDelQ(mesh, sns, new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    view.dismissAllRouterDialog();
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_unbindsucess);
                    // Only the router in use needs a reconnect. Unbinding other routers just
                    // closes the dialog and shows the toast.
                    if (finalCurrentConect) {
                        if (connectLocal) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerDevicesServer.getInstance().resetSocket();
                            if (fragmentListener != null) {
                                fragmentListener.connectedRouter();
                            }
                        } else {
                            SocketManagerDevicesServer.getInstance().resetSocket();
                            autoConnnectRouter();
                            view.stopGetHosts();
                        }
                    }
                }

                @Override
                public void onFailure(int errorcode) {
                    // Same retry scheme as upAccount: code 19 resends the same arrays after
                    // intervalsTime while sendNumber is at most 3.
                    if (errorcode == 19 && sendNumber <= 3) {
                        final ICompletionListener finalListener = this;
                        Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe((e) -> {
                            mRequestService.cloudSnListDelQ(mesh, sns, finalListener);
                            sendNumber++;
                        }, e -> {

                        });
                    } else {
                        if (sendNumber > 3) {
                            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                            com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorcode);

                        } else {
                            CustomToast.ShowCustomToast(R.string.connectdevices_tip_unbindfailed);
                            com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorcode);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void getAllRouters() {

        // Shows an empty list first, forcing a redraw so stale entries disappear, and then fills
        // it from the cloud.
        showRouters(new ArrayList<RouterData>(), true);
        routerSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
        getCloudList(null);

    }

    /**
     * Sorts the list in place by RouterData's natural order before handing it to the view. force
     * is passed through unchanged.
     */
    private void showRouters(ArrayList<RouterData> datas, boolean force) {
        Collections.sort(datas);
        view.showAllrouters(datas, force);
    }

    /**
     * Whether the router's cloud feature is on. It is set from getCloudEnable after a router login
     * and cleared in checkNewRouter. upCloudAcount skips the enable request only when it is true.
     */
    boolean cloudEnabled = false;
    /**
     * Loads the cloud-bound routers and shows them together with an optional local router. The
     * cloudListLoading flag drops calls made while a load is running and is cleared on success and
     * on failure. When localData is given, its cloud copy is skipped and a local entry is appended
     * instead, marked with whether the cloud list contained it.
     */
    private void getCloudList(final Protocal0100Parser localData) {
        if (!cloudListLoading) {
            cloudListLoading = true;
            final ArrayList<RouterData> datas = new ArrayList<>();
            isAutoConnecting = false;
            mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    boolean localIsCloudBind = false;
                    CmdRouterListAResult listResult = (CmdRouterListAResult) result;
                    if (listResult != null) {
                        for (CmdRouterListAResult.DevInfo info : listResult.devs) {
                            // The local router's cloud entry is dropped so that it appears once,
                            // as the local entry, with localIsCloudBind recording the match.
                            if (localData != null && info.sn.equals(localData.sn)) {
                                localIsCloudBind = true;
                                continue;
                            }
                            RouterData data = new RouterData();
                            // Creates basic info with an empty serial when none is known, so the
                            // comparisons below cannot hit a null serial.
                            if (mApp.getBasicInfo() == null || mApp.getBasicInfo().sn == null) {
                                mApp.setBasicInfo(new Protocal0100Parser());
                                mApp.getBasicInfo().sn = "";
                            }
                            data.setFirm(info.product).setSn(info.sn).setShared(info.isShared).
                                    setOnline(info.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
                                    .setSelected(info.sn.equals(mApp.getBasicInfo().sn) ||
                                            (!TextUtils.isEmpty(info.mesh) && info.mesh.equals(mApp.getBasicInfo().mesh_id)));
                            if (info.features != null) {

                                // The SSID comes from the 2.4 GHz "wifi" feature when present,
                                // otherwise from "wifi-5g". Without either, no SSID is set.
                                if (info.features.containsKey("wifi")) {
                                    data.setSsid(((Protocal1Parser.WifiInfo) info.features.get("wifi")).ssid);
                                } else if (info.features.containsKey("wifi-5g")) {
                                    data.setSsid(((Protocal1Parser.WifiInfo) info.features.get("wifi-5g")).ssid);
                                }
                            }
                            data.setBindtime(info.bindtime).setMesh(info.mesh).setAddr(info.addr);
                            datas.add(data);
                        }
                    }

                    // The local entry is always online and uses routerSsid, so it shows the SSID
                    // from the latest lookup.
                    if (localData != null) {
                        RouterData data = new RouterData();
                        data.setFirm(localData.model).setOnline(true).setSsid(routerSsid).
                                setSelected(localData.sn.equals(mApp.getBasicInfo().sn) ||
                                        ((!TextUtils.isEmpty(localData.mesh_id)) && localData.mesh_id.equals(mApp.getBasicInfo().mesh_id))).setSn(localData.sn).setLocal(true).setLocalIsCloudBind(localIsCloudBind);
                        data.setMesh(localData.mesh_id);
                        datas.add(data);
                    }

                    showRouters(datas, false);
                    cloudListLoading = false;

                }

                @Override
                public void onFailure(int errorCode) {
                    // On failure the list keeps whatever was shown before, which after
                    // getAllRouters is the empty list.
                    ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                    cloudListLoading = false;
                    LogUtil.e("获取云管理列表失败", "" + errorCode);
                }
            });

        }

    }

    private void toMain() {
        // Falls back to connecting through routers on the local network.
        getAllLocalRouter();
    }

    @Override
    public void checkNewRouter() {
        cloudEnabled = false;
        if (!Utils.isLoginCloudAccount()) {

            CustomToast.ShowCustomToast(R.string.connectdevices_tip_logincloud);
        } else {
            view.showBindToast();
            routerSsid = TenApplication.getApplication().getString(R.string.main_tenda_route_title);
            mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    view.dismissBindToast();
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    // Stored for loginAndBindNewRouter, which saves the router password under this
                    // serial.
                    deviceSn = parser.sn;
                    if (Utils.isMeshDevices(parser)) {
                        checkMeshNewRouter(parser);
                    } else {
                        checkOldNewRouter(parser);
                    }

                }

                @Override
                public void onFailure(int errorCode) {
                    view.dismissBindToast();
                    view.showNotSupportDialog();
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                }
            });
        }

    }

    @Override
    public void loginAndBindNewRouter(String currentName, final String currentPwd, final boolean hasBind, final boolean bindCloud) {
        if (Utils.isLoginCloudAccount()) {
            sendNumber = 1;
            final String account = currentName;

            mRequestService.requestMeshLoginRouter(account, currentPwd, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    mRequestService.getCloudEnable(new LocalICompletionListener() {

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0806Parser parser0806 = (Protocal0806Parser) result;
                            cloudEnabled = parser0806.cloud_enable == 1;
                        }

                        @Override
                        public void onFailure(int errorCode) {

                        }
                    });
                    // The password is saved under deviceSn and as the USB login password. The USB
                    // copy is cleared again if the cloud account read fails.
                    SharedPreferencesUtils.saveSharedPrefrences("login", deviceSn, currentPwd);
                    SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", currentPwd);
                    if (!(bindCloud) && !(hasBind) && fragmentListener != null) {
                        fragmentListener.connectedRouter();
                    }
                    if (bindCloud) {
                        mRequestService.requestCloudAccount(new LocalICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Protocal0318Parser parser0318 = (Protocal0318Parser) result;
                                view.dismissBindToast();
                                // A non-empty account only closes the bind toast; no add-router
                                // dialog is shown.
                                if (parser0318.account.equals("")) {
                                    view.addNewRouteDialog(routerSsid);
                                    view.dismissLoginDialog();
                                }

                            }

                            @Override
                            public void onFailure(int errorCode) {
                                SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", "");
                                if (errorCode == 15) {
                                    view.addNewRouteDialog(routerSsid);
                                    view.dismissLoginDialog();
                                } else {
                                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                                    // Code 19 resends the account request after intervalsTime
                                    // while sendNumber is at most 3. sendNumber was reset at the
                                    // start of this login.
                                    if (errorCode == 19 && sendNumber <= 3) {
                                        final LocalICompletionListener finalListener = this;
                                        Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                mRequestService.requestCloudAccount(finalListener);
                                                sendNumber++;
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {

                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        view.dismissBindToast();
                        view.addNewRouteDialog(routerSsid);
                        view.dismissLoginDialog();
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    view.dismissBindToast();
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                }
            });

        }
    }

    public void checkMeshNewRouter(final Protocal0100Parser parser) {
        // Reads the first WLAN SSID for the dialog and then checks the mesh password state. A
        // failed read still continues, using the current routerSsid.
        mRequestService.GetWlanCfg(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                wlanParser = (Protocal1901Parser) result;
                Wlan.WlanCfgAll info = wlanParser.getWlanCfgAll();
                if (info != null && info.getWlanCount() > 0) {
                    routerSsid = info.getWlan(0).getSsid();
                }
                requestMeshPwdSta(parser);

            }

            @Override
            public void onFailure(int errorCode) {
                requestMeshPwdSta(parser);
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
            }
        });

    }


    private void requestMeshPwdSta(final Protocal0100Parser parser) {
        // Maps the mesh password state to a dialog. States 0 and 3 show the found-router dialog;
        // 2, any other value or a failed request show the not-supported dialog.
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser parser2400 = (Protocal2400Parser) result;
                switch (parser2400.sta) {
                    case 0:
                        view.showFoundNewNova(parser, routerSsid);
                        break;
                    case 2:
                        view.showNotSupportDialog();
                        break;
                    case 3:
                        view.showFoundNewNova(parser, routerSsid);
                        break;
                    default:
                        view.showNotSupportDialog();
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showNotSupportDialog();
            }
        });

    }

    public void checkOldNewRouter(final Protocal0100Parser parser) {
        // Path for non-mesh routers. The SSID comes from the first Wi-Fi detail; on failure the
        // dialog still opens with the current routerSsid.
        mRequestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser parser0501 = (Protocal0501Parser) result;
                routerSsid = parser0501.wifiDetail[0].ssid;
                view.showFoundNewNova(parser, routerSsid);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showFoundNewNova(parser, routerSsid);
            }
        });
    }

    /**
     * The latest WLAN config read, shared by getSsid, fristTipBind and checkMeshNewRouter.
     */
    Protocal1901Parser wlanParser;
    @Override
    public void getSsid() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ssidLoaded = true;
                wlanParser = (Protocal1901Parser) result;
                Wlan.WlanCfgAll info = wlanParser.getWlanCfgAll();
                if (info != null && info.getWlanCount() > 0) {
                    ssid = info.getWlan(0).getSsid();
                }
                mApp.setmSsid(ssid);
                view.showSsid(ssid);
                String lastManageSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String lastManageMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                // The serial is compared first; the mesh id is only used when it is non-empty, so
                // routers without a mesh id cannot match on an empty value.
                if (lastManageSn.equals(mApp.getBasicInfo().sn)) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                } else if (!TextUtils.isEmpty(lastManageMeshId) && lastManageMeshId.equals(mApp.getBasicInfo().mesh_id)) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ssidLoaded = false;
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
            }
        });

    }
    /**
     * Stops getCloudList from running two loads at once.
     */
    boolean cloudListLoading = false;
    /**
     * Tells initWanInfo whether the SSID still has to be fetched.
     */
    boolean ssidLoaded = false;

    /**
     * Scans for routers on the local network, stores them in NetWorkUtils and connects locally
     * when it can. With no last-managed record: none found shows the no-device view, several found
     * hand over to the activity's picker, and exactly one is connected. With a record, the
     * matching router is connected; if none matches, the first router with guide_done 0 becomes
     * the new last-managed router. Errors in the scan are ignored.
     */
    public void getAllLocalRouter() {
        MainPresenterUtils.getInstence().getAllLocalRouter(new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RouterData> datas) {
                NetWorkUtils.getInstence().setLocalRouters(datas);
                String lastManageSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String lastMesh = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                if (TextUtils.isEmpty(lastManageSn) && TextUtils.isEmpty(lastMesh)) {
                    if (datas.isEmpty()) {
                        // The no-device view is only shown when it is not already visible, so
                        // repeated scans do not stack it.
                        if (!view.isNoconnectShown()) {
                            view.showNodevice();
                        }
                    } else {
                        if (datas.size() > 1) {
                            if (fragmentListener != null) {
                                ((MeshMainActivity) fragmentListener).showLocalRouters();
                            }
                        } else {
                            RouterData data = datas.get(0);
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            // The local socket is pointed at the router's address before the
                            // screen changes. A router without a mesh id opens the older main
                            // activity, and a mesh router notifies the listener.
                            SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
                            if (TextUtils.isEmpty(data.getMesh())) {
                                view.toNextActivity(MainActivity.class);
                            } else {
                                if (fragmentListener != null) {
                                    fragmentListener.connectedRouter();
                                }
                            }
                        }
                    }

                } else {
                    RouterData connectedRouterData = chooseRouterData(datas, lastManageSn, lastMesh);
                    if (connectedRouterData == null) {
                        LogUtil.d("MeshMain", "can not connect the last device");
                        for (RouterData data : datas) {
                            // Only routers with guide_done equal to 0 are adopted, and the first
                            // one wins. Its serial and mesh id are saved so the next scan matches
                            // it directly.
                            if (data.guide_done == 0) {
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, data.getSn());
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, data.getMesh());
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
                                if (TextUtils.isEmpty(data.getMesh())) {
                                    view.toNextActivity(MainActivity.class);
                                } else {
                                    if (fragmentListener != null) {
                                        fragmentListener.connectedRouter();
                                    }
                                }
                                return;
                            }
                        }
                        if (!view.isNoconnectShown()) {
                            view.showNodevice();
                        }

                    } else {

                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(connectedRouterData.getAddr().ip);
                        if (TextUtils.isEmpty(connectedRouterData.getMesh())) {
                            view.toNextActivity(MainActivity.class);
                        } else {
                            if (fragmentListener != null) {
                                fragmentListener.connectedRouter();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Attempt counter shared by every code-19 retry loop. upAccount, unbindRouters and
     * loginAndBindNewRouter each reset it to 1 when they start.
     */
    private int sendNumber = 1;
    /**
     * Delay between code-19 retries, in milliseconds.
     */
    private int intervalsTime = 3000;

    @Override
    public void upCloudAcount() {
        if (cloudEnabled) {
            upAccount();
        } else {
            mRequestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    upAccount();
                }

                @Override
                public void onFailure(int errorCode) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    upAccount();
                }
            });
        }

    }

    /**
     * Wraps the host-list request in an Observable. Each subscription sends a new request and
     * emits one parser or one error carrying the error code as its message; it never completes.
     */
    Observable<Protocal2000Parser> hostListObservable() {
        return Observable.create(new Observable.OnSubscribe<Protocal2000Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2000Parser> subscriber) {
                mRequestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal2000Parser) result);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        subscriber.onError(new Throwable(errorCode + ""));
                    }
                });

            }
        });
    }

    /**
     * Same wrapper for the MAC filter rules, with the same one-value-or-error behaviour.
     */
    Observable<Protocal2100Parser> macfilterObservable() {
        return Observable.create(new Observable.OnSubscribe<Protocal2100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2100Parser> subscriber) {
                mRequestService.GetMacfilter(new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal2100Parser) result);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        subscriber.onError(new Throwable(errorCode + ""));
                    }
                });

            }
        });
    }

    // Counts online hosts that are not blocked by the MAC filter.
    public void getHostList() {
        // combineLatest calls the combiner only after both requests have emitted, and an error
        // from either goes to the error handler with code 0. The count covers online hosts whose
        // MAC matches no filter rule. Example: three online hosts, one of them listed in a rule,
        // gives 2. setDevNum is called inside the combiner, which runs before observeOn, on the
        // thread of whichever reply came last.
        Observable.combineLatest(hostListObservable(), macfilterObservable(), new Func2<Protocal2000Parser, Protocal2100Parser, String>() {

            @Override
            public String call(Protocal2000Parser parser2000, Protocal2100Parser parser2100) {
                List<Onhosts.hostInfo> hosts = parser2000.getHostLists().getHostsList();
                Macfilter.mf_lists macfilter = parser2100.getMf_lists();
                int num = 0;
                for (Onhosts.hostInfo host : hosts) {
                    if (host.getOnline()) {
                        String hostMac = host.getEthaddr();
                        boolean needAdd = true;
                        if (macfilter != null) {
                            for (Macfilter.mf_rule rule : macfilter.getRulesList()) {
                                // MACs are compared with exact, case-sensitive string equality.
                                if (hostMac.equals(rule.getEthaddr())) {
                                    needAdd = false;
                                }
                            }
                        }
                        if (needAdd) {
                            num += 1;
                        }
                    }
                }
                view.setDevNum(num);
                return "";

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(0);
            }
        });
    }

    public Observable<Protocal0501Parser> getMainWifiInfo() {
        // Emits null when the phone is not on Wi-Fi or the request fails, otherwise the Wi-Fi
        // basics. As a side effect it sets the global HAS_5G flag to true exactly when two Wi-Fi
        // details are returned.
        return Observable.create(new Observable.OnSubscribe<Protocal0501Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0501Parser> subscriber) {
                if (!Utils.isWifiConnect(mContext)) {
                    subscriber.onNext(null);
                } else {
                    mRequestService.getWifiBasic(new LocalICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0501Parser parser0501 = (Protocal0501Parser) result;
                            Constants.HAS_5G = parser0501.wifiDetail.length == 2;
                            subscriber.onNext(parser0501);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            subscriber.onNext(null);
                            com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void mThirdLogin(final String platformName, final String name) {
        final Platform platform = ShareSDK.getPlatform(platformName);
        if (platformName.equals(Wechat.NAME) && !platform.isClientValid()) {
            CustomToast.ShowCustomToast(R.string.mesh_guest_install_wechat);
        } else {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    String value = platform.getDb().exportData();
                    LogUtil.i("------------google", value);
                    JSONObject jsonObject = null;
                    try {
                        // If the exported data is not valid JSON, jsonObject stays null and is
                        // passed on as null.
                        jsonObject = new JSONObject(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The loading dialog appears only if the cloud login takes longer than 200 ms.
                    delayShow();
                    mRequestService.cloudPartyLogin(name, jsonObject, new CloudICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            CmdAppPartyLoginAuthResult authResult = (CmdAppPartyLoginAuthResult) result;
                            String account = "";
                            try {
                                // If the reply has no "name", account stays the empty string and
                                // is saved that way.
                                account = new JSONObject(authResult.getJson()).getString("name");
                                LogUtil.i("----------平台名称", account);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            NetWorkUtils.getInstence().setUserName(account);
                            // The stored password for a third-party login is the fixed string "1".
                            NetWorkUtils.getInstence().setPassWord("1");
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, account);
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());
                            // The assign-server socket is reset before doAuth so authentication
                            // runs on a new connection with the new account.
                            SocketManagerAssignServer.getInstance().resetSocket();
                            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                                @Override
                                public void onAuthSuccess() {
                                    cancelDelayShow();
                                    view.dismissLoadingDialog();
                                }

                                @Override
                                public void onAuthFailed(int code) {
                                    LogUtil.i("-----------code", code + "");
                                    cancelDelayShow();
                                    view.dismissLoadingDialog();
                                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(code);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            cancelDelayShow();
                            view.dismissLoadingDialog();
                            com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            platform.authorize();

        }

    }

    @Override
    public void querryNodeResult(Node.MxpInfo mxpInfo) {
        mRequestService.QuerryNodeRslt(mxpInfo, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1705Parser parser = (Protocal1705Parser) result;

                if (((Protocal1705Parser) result).resp_code == 0) {
                    view.showRealAdd();
                } else {
                    view.showRealFailed(parser.resp_code);
                }

            }

            @Override
            public void onFailure(int errorCode) {
                view.showRealFailed(errorCode);
            }
        });

    }

    @Override
    public void addNova(Node.MxpManageList manageList) {
        mRequestService.GrantNodeAdd(manageList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showAddSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showAddFailed();
            }
        });

    }

    @Override
    public void getSupportType() {
        final String modeName = mApp.getBasicInfo().model;

        final String url = "http://api1.cloud.router.example/app/display_document/supported_cloud_manage_router/v1";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        request.setConnectTimeout(20 * 1000);
        request.setReadTimeout(20 * 1000);
        HttpResponseListener<JSONObject> listener = new HttpResponseListener<>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    Gson gson = new Gson();
                    SupportTypeBean typeBean = gson.fromJson(response.get().toString(), SupportTypeBean.class);
                    if (typeBean.getEn().toLowerCase().contains(modeName.toLowerCase())) {
                        view.showCloudTip();
                    }
                } catch (Exception E) {

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }
        });

        // Queued with request id 0; the listener does not look at the id.
        NoHttp.getRequestQueueInstance().add(0, request, listener);
    }

    private void cancelDelayShow() {
        // If the timer has already fired, the dialog is already showing and the callers dismiss it
        // themselves.
        if (delayShowSubscription != null) {
            delayShowSubscription.unsubscribe();
        }
    }

    private void delayShow() {
        delayShowSubscription = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                view.showLoadingDialog();
            }
        });
    }

    @Override
    public void autoConnnectRouter() {
        if (!Utils.isLoginCloudAccount()) {
            toMain();
        } else {
            if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
                delaySubscriber.unsubscribe();
            }
            isAutoConnecting = true;
            selectCloudRouter();
        }
    }

    private void selectCloudRouter() {
        // Picks a cloud router to connect to. Only routers that are online or have a mesh id
        // qualify, and among them the first whose serial or mesh id matches the last-managed
        // router, or any of them when no last serial is saved. If none qualifies, the local scan
        // runs when the loop reaches the last entry. Example: last serial "S2" with [S1 online, S2
        // offline without mesh] skips both and starts the local scan at index 1.
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isAutoConnecting) {
                    CmdRouterListAResult listResult = (CmdRouterListAResult) result;
                    // An empty list falls back to the local scan. The loop below then has no
                    // entries, so no second scan is started.
                    if (listResult.devs.size() == 0) {
                        toMain();
                    }
                    String lastManageSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    String lastManageMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                    for (CmdRouterListAResult.DevInfo info : listResult.devs) {
                        if (info.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE) || !TextUtils.isEmpty(info.mesh)) {
                            if (TextUtils.isEmpty(lastManageSn) || lastManageSn.equals(info.sn) || (!TextUtils.isEmpty(lastManageMeshId) && lastManageMeshId.equals(info.mesh))) {
                                RouterData data = new RouterData();
                                data.setLocal(false).setSn(info.sn).setShared(info.isShared).setMesh(info.mesh).setAddr(info.addr);
                                // The first match is connected with the toast flag set, and the
                                // loop returns so later entries are not considered.
                                switchRouters(data, true);
                                return;
                            }
                        }

                        if (listResult.devs.indexOf(info) == listResult.devs.size() - 1) {
                            getAllLocalRouter();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAutoConnecting) {
                    // Only the code equal to ERR_OTHER_APP_ONLINE's ordinal plus 9000 is passed to
                    // the error handler; every failure then falls back to the local scan.
                    if (errorCode == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000) {
                        com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorCode);
                    }
                    toMain();
                }
            }
        });
    }

    @Override
    public void switchRouters(final RouterData data, final boolean toast) {

        if (Utils.isUseMobileData(ActivityStackManager.getTheLastActvity()) || !Utils.isNetworkAvailable(ActivityStackManager.getTheLastActvity()) || !TextUtils.isEmpty(data.getMesh())) {
            connectCloudRouter(data, toast);
        } else {
            // Saved so the local socket can be pointed back at it when the gateway is not the
            // wanted router.
            final String lastLocalIp = SocketManagerLocal.getInstance().getSocketHost();
            String mGateway = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
            SocketManagerLocal.getInstance().resetSocket(mGateway);

            mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    if (parser.sn.equals(data.getSn()) && TextUtils.isEmpty(data.getMesh())) {
                        RouterData mData = new RouterData();
                        // The local RouterData carries only the local flag; the serial and address
                        // are not copied from data.
                        mData.setLocal(true);
                        view.goToOldMain(mData);
                    } else {
                        SocketManagerLocal.getInstance().resetSocket(lastLocalIp);
                        connectCloudRouter(data, toast);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    SocketManagerLocal.getInstance().resetSocket(lastLocalIp);
                    connectCloudRouter(data, toast);
                }
            });

        }

    }

    /**
     * Callback used when a router connection is in place, and also when node status has failed
     * three times in a row.
     */
    public interface FragmentListener {
        void connectedRouter();
    }
}
