/*
 * Turns router and cloud operations into BaseRequestData objects and sends every one through one
 * Handler callback, which takes an id from NetWorkUtils' id queue, registers the caller's listener
 * under that id and offers the request to NetWorkUtils.mRequestDeque. Cloud operations first call
 * doAuth on AuthAssignServerManager or AuthDeviceServerManager and post only from its success
 * callback; router operations post at once. If the device-server link is not authenticated on a
 * cloud direct link, type 213 requests are parked while directBindDevice rebuilds the link. That
 * rebuild fetches the router list, matches the bound router, resets sockets and binds; success
 * re-queues the parked requests, and failure or a 15 second timeout fails them.
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.melnolor.MelnolorRouter.network.R;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.AuthDeviceServerManager;
import com.melnolor.MelnolorRouter.network.net.BytesUtils;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Device;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHistoryApp;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLogin;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMPlugin;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One shared instance owns the Handler, the parked-listener list and the retry flags. Every
 * RequestService returned by getRequestService is an inner instance of this singleton, so all
 * callers post into the same Handler and share one reconnect attempt.
 */
public class RequestManager {
    static int status;
    static int progressPercent;
    private static RequestManager mInstance;
    /**
     * True from the start of a reconnect in directBindDevice until it succeeds in a bind callback
     * or ends in failRetryConnect. While it is true, further calls to directBindDevice return at
     * once, so later parked requests simply wait in mCatcheListener for the running attempt.
     */
    private static boolean retryDevicesServers = false;
    /**
     * Raised only while failRetryConnect walks mCatcheListener. During that window handleMessage
     * does not add a new wrapper to the list being iterated and fails it straight away with the
     * offline code.
     */
    private static boolean removeCatcheListener = false;
    /**
     * Only ever incremented, once per started reconnect. The 15 second timer compares its captured
     * value against this counter, so a timer left over from an earlier, already finished attempt
     * cannot fail a newer one.
     */
    private static int retryGeneration = 0;
    Timer checkupdate;
    int next_ask_time;
    int wait_time;
    int wait_pos;
    /**
     * Wrapper listeners built in handleMessage, one per parked request. Each wrapper either
     * re-offers its request to the queue or fails the caller's listener. The list is emptied after
     * a successful bind and in failRetryConnect, so each wrapper is resolved at most once per
     * drain.
     */
    private ArrayList<ICompletionListener> mCatcheListener = new ArrayList<>();
    /**
     * Sent as the OS value in the cloud auth, encrypt and third-party login maps.
     */
    private static final String ANDROID = "android";
    private RequestManager() {
    }

    /**
     * Lazily creates the singleton. The mRequestHandler field is built in that first construction
     * with the no-Looper Handler constructor, so it binds to the Looper of whichever thread makes
     * the first call; that thread must have a Looper, or Android's Handler constructor throws.
     */
    public static RequestManager getRequestManager() {
        if (mInstance == null) {
            synchronized (RequestService.class) {
                mInstance = new RequestManager();
            }
        }
        return mInstance;
    }

    /**
     * Receives every request posted by RequestService; msg.obj is always a BaseRequestData. It
     * gives the request an id, registers its listener, and then either queues the request or parks
     * it behind a cloud reconnect.
     */
    private Handler.Callback mRequestCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            final BaseRequestData reqData = (BaseRequestData) msg.obj;
            // The id comes from a pool shared with NetWorkUtils. It is stored on the request
            // before the listener is registered, so the queue side and the listener map agree on
            // the same key.
            int reqId = NetWorkUtils.getInstence().mIdQueue.poll();
            reqData.setId(reqId);
            LogUtil.i("debug", "request: " + reqData.toString());
            // Registration happens before any routing decision. The parked wrapper's failure path
            // below finds the caller's listener only through this id, and the re-queued request
            // keeps the same id.
            NetWorkUtils.putListener(reqId, reqData.getListener());
            //判断是否需要检测云端链接

            if(AuthDeviceServerManager.getInstance().getAuthState() != AuthDeviceServerManager.AuthState.AUTH_SUCCESS
                    && NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK
                    && !(reqData.getListener() instanceof LocalICompletionListener) && !(reqData.getListener() instanceof CloudICompletionListener)){//检测云端部件链接
               // Only message type 213 waits for the reconnect. Any other type is queued at once
               // even while the link is down, so requests that do not use type 213 never pile up
               // in mCatcheListener.
               if(reqData.getMessageType() == 213) {
                   // The wrapper does not hold the caller's listener. On success it offers the
                   // original request, with its already assigned id, to the queue again. The
                   // BaseResult handed to it, which is the bind result, is ignored.
                   ICompletionListener listener = new ICompletionListener() {
                       @Override
                       public void onSuccess(BaseResult cmd) {
                           NetWorkUtils.mRequestDeque.offer(reqData);
                       }

                       @Override
                       public void onFailure(int errorCode) {
                           LogUtil.i("Error", "RequestManager 4098");
                           // The caller's listener is fetched by the request id registered above.
                           // If nothing is registered under that id any more, the failure is not
                           // reported, and only the log line remains.
                           ICompletionListener listener = NetWorkUtils.getListenerById(reqData.getId());
                           if (listener != null) {
                               listener.onFailure(4098);
                           }
                       }
                   };
                   // While failRetryConnect is iterating the list, adding to it is avoided and the
                   // wrapper is failed immediately. The error code is the ordinal of
                   // ERR_ROUTER_IS_OFFLINE, so it depends on that enum's declaration order.
                   if (!removeCatcheListener) {
                       mCatcheListener.add(listener);
                   } else {
                       listener.onFailure(Constants.ResponseCode.ERR_ROUTER_IS_OFFLINE.ordinal());
                   }
                    // This call starts a reconnect only if none is running. Example: three type
                    // 213 requests arrive while unauthenticated; the first starts the attempt, the
                    // next two return from directBindDevice at once, and all three wrappers are
                    // then resolved together by the single bind outcome.
                    directBindDevice(listener);
               }else{
                   NetWorkUtils.mRequestDeque.offer(reqData);
               }
            } else {
                NetWorkUtils.mRequestDeque.offer(reqData);
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    };

    /**
     * Messages may be sent from any thread, including the Rx timer thread in getSysBaisicInfo and
     * auth callbacks. They are handled in posting order on the Looper this Handler was bound to.
     */
    private Handler mRequestHandler = new Handler(mRequestCallback);


    /**
     * Returns a new inner RequestService on each call. It keeps no state of its own, so throwaway
     * instances are fine; everything they post goes to the outer singleton's handler.
     */
    public IRequestService getRequestService() {
        return new RequestService();
    }

    /**
     * Rebuilds the cloud link to the bound device. retryDevicesServers blocks a second concurrent
     * attempt; the 15 second timer fails all parked listeners of an attempt that is still pending,
     * so a stalled attempt cannot block retries forever.
     */
    private void directBindDevice(ICompletionListener listener){
        // The flag is set before any asynchronous work starts, so a second request arriving before
        // the router list returns joins the existing attempt instead of starting another.
        if(!retryDevicesServers){
            retryDevicesServers = true;
            // The generation is captured per attempt. Example: attempt 1 takes generation 1 and
            // fails after 3 s; attempt 2 starts at 5 s with generation 2. At 15 s attempt 1's
            // timer sees 1 != 2 and does nothing, and attempt 2's own timer fires at 20 s.
            final int generation = ++retryGeneration;
            // The timer is observed on the main thread, so failRetryConnect runs there. The timer
            // only fails the attempt if that attempt is still current and still pending; after a
            // successful bind the flag is false and the timer is a no-op.
            Observable.timer(15L,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(times -> {
                        if (generation == retryGeneration && retryDevicesServers) {
                            failRetryConnect();
                        }
                    }, e -> {
                LogUtil.v("retryDevicesServers", e.toString());
            });
            // The assign-server socket is reset before the router list request, whose doAuth then
            // runs against the assign server.
            SocketManagerAssignServer.getInstance().resetSocket();
            // An empty array makes cloudRouterList send no DEV_SN map, which asks for the whole
            // list. Both outcomes go to tryConnectDevice; a null result stands for a failed lookup
            // and leads straight to failRetryConnect.
            getRequestService().cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<String>().toArray(), new CloudICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    CmdRouterListAResult msg = (CmdRouterListAResult) result;
                    tryConnectDevice(msg);
                }

                @Override
                public void onFailure(int errorCode) {
                    tryConnectDevice(null);
                }
            });
        }
    }

    /**
     * This is the common failure end for the timer, bind failures, an offline router and an
     * unmatched list. Steps in order: reset the assign socket, fail every parked wrapper with the
     * offline code, release the retry guard, then empty the list.
     */
    private void failRetryConnect(){
        SocketManagerAssignServer.getInstance().resetSocket();
        // The flag is raised only for the duration of the loop. A wrapper created while it is up
        // is failed directly in handleMessage rather than added to the list being iterated.
        removeCatcheListener = true;
        for(ICompletionListener listener : mCatcheListener){
            listener.onFailure(Constants.ResponseCode.ERR_ROUTER_IS_OFFLINE.ordinal());
        }
        removeCatcheListener = false;
        retryDevicesServers = false;
        // The list is cleared after the loop, so each wrapper present at the start gets exactly
        // one onFailure call from this drain.
        mCatcheListener.clear();
    }

    /**
     * Connects to one router entry from the cloud list. It either gives up on an offline single
     * router or points the device-server socket at the entry's address and sends a bind. The bind
     * chosen depends on whether the entry has a mesh id.
     */
    private void connectDeviceSevice(CmdRouterListAResult.DevInfo info){
        // Only a non-ONLINE entry without a mesh id ends the attempt here. A mesh entry goes ahead
        // even when its state is not ONLINE. Example: state OFFLINE with mesh "" shows the offline
        // toast and fails; state OFFLINE with a non-empty mesh still binds.
        if(info.state != CmdRouterListAResult.DevInfo.OnlineState.ONLINE && TextUtils.isEmpty(info.mesh)){
            CustomToast.ShowCustomToast(NetWorkUtils.getInstence().getMain().getString(R.string.network_tip_routeroffline));
            failRetryConnect();
        }  else {
            SocketManagerAssignServer.getInstance().resetSocket();
            // The device-server socket is pointed at the ip and port the cloud list returned for
            // this router. The bind request that follows relies on this connection.
            SocketManagerDevicesServer.getInstance().resetSocket(info.addr.ip, info.addr.port);
            // An empty mesh id means a single router bound by serial number (request 211).
            // Otherwise a mesh bind (request 299) sends both the mesh id and the serial number.
            if(TextUtils.isEmpty(info.mesh)) {
                getRequestService().cloudBindRouteQ(info.sn, new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The link type is set before the parked wrappers run, so the requests
                        // they re-offer are queued after the link is marked CLOUD_DIRECT_LINK.
                        // Each wrapper's onSuccess puts its original request back into the queue.
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        for (ICompletionListener listener1 : mCatcheListener) {
                            listener1.onSuccess(result);
                        }
                        mCatcheListener.clear();
                        // The guard is released last. retryGeneration is left as it is, and the
                        // pending timer then sees the flag false and does nothing.
                        retryDevicesServers = false;
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // Any bind failure, including a failed doAuth on the device server, ends
                        // the attempt the same way as a timeout.
                        failRetryConnect();
                    }
                });
            } else {
                // The mesh bind's success path is the same as the single-router path above.
                getRequestService().cloudBindMeshRouteQ(info.mesh, info.sn, new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        for (ICompletionListener listener1 : mCatcheListener) {
                            listener1.onSuccess(result);
                        }
                        mCatcheListener.clear();
                        retryDevicesServers = false;
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        failRetryConnect();
                    }
                });
            }
        }
    }
    /**
     * Picks the router this app is bound to out of the cloud list. Each entry is tested in order;
     * the first match is connected and the scan stops. Reaching the last entry without a match, an
     * empty list, or a null result each fails the attempt.
     */
    private void tryConnectDevice(CmdRouterListAResult result) {
        // The serial number and mesh id come from the cached base info. The sn must be non-null,
        // because sn.equals is called on it for every entry.
        String sn = NetWorkUtils.getInstence().getBaseInfo().sn;
        String mesh_id = NetWorkUtils.getInstence().getBaseInfo().mesh_id;
        if (result != null) {
            for (CmdRouterListAResult.DevInfo devInfo : result.devs) {
                // An entry matches on equal serial number, or on equal mesh id when the cached
                // mesh id is non-empty. An empty cached mesh id never matches on mesh, even
                // against an entry whose mesh is also empty.
                if (sn.equals(devInfo.sn) || (!TextUtils.isEmpty(mesh_id) && mesh_id.equals(devInfo.mesh))) {
                    connectDeviceSevice(devInfo);
                    // This check runs after connectDeviceSevice. For an offline entry without a
                    // mesh id, that call has already failed the attempt, and the offline-tips
                    // click listener is then invoked with a null view.
                    if(devInfo.state.equals(CmdRouterListAResult.DevInfo.OnlineState.OFFLINE)) {
                        if(TextUtils.isEmpty(devInfo.mesh) && NetWorkUtils.getInstence().getOfflineTips()!=null){
                            NetWorkUtils.getInstence().getOfflineTips().onClick(null);
                        }
                    }
                    break;
                }else if(result.devs.indexOf(devInfo) == result.devs.size() - 1){
                    failRetryConnect();
                }
            }
            // With an empty list the loop body never runs, so this check is the only way that case
            // ends the attempt.
            if(result.devs.size() == 0){
                failRetryConnect();
            }
        }else{
            failRetryConnect();
        }
    }

    /**
     * Variant that accepts a local 0x0100-style parser result as well as the cloud list. A parser
     * whose sn equals the given sn wins outright; otherwise the cloud list is searched by serial
     * number only. No match, or no input at all, fails the attempt.
     */
    private void tryConnectDevice(CmdRouterListAResult result,Protocal0100Parser parser,String sn){

        if (result != null || parser!=null) {
            // A local parser match switches to LOCAL_LINK and hands the parser itself to every
            // parked wrapper. Each wrapper re-queues its request, and the list and guard are then
            // cleared as after a cloud bind.
            if (parser!=null && parser.sn.equals(sn)) {
                NetWorkUtils.getInstence().setmLinkType(Constants.LinkType.LOCAL_LINK);
                for(ICompletionListener listener : mCatcheListener){
                    listener.onSuccess(parser);
                }
                mCatcheListener.clear();
                retryDevicesServers = false;

            }else if(result != null){
                for (CmdRouterListAResult.DevInfo devInfo : result.devs) {
                    // Unlike the one-argument version, this search compares serial numbers only;
                    // mesh ids are not used to match.
                    if (sn.equals(devInfo.sn)) {
                        connectDeviceSevice(devInfo);
                        if(devInfo.state.equals(CmdRouterListAResult.DevInfo.OnlineState.OFFLINE)) {
                            if(TextUtils.isEmpty(devInfo.mesh) && NetWorkUtils.getInstence().getOfflineTips()!=null){
                                NetWorkUtils.getInstence().getOfflineTips().onClick(null);
                            }
                        }
                        break;
                    }else if(result.devs.indexOf(devInfo) == result.devs.size() - 1){
                        // When no entry matches, this variant also shows the not-bound toast
                        // before failing. The empty-list case below shows the offline toast
                        // instead.
                        CustomToast.ShowCustomToast(NetWorkUtils.getInstence().getMain().getString(R.string.aconnect_one_push_tip_no_bind));
                        failRetryConnect();
                    }
                }
                if(result.devs.size() == 0){
                    CustomToast.ShowCustomToast(NetWorkUtils.getInstence().getMain().getString(R.string.network_tip_routeroffline));
                    failRetryConnect();
                }
            }else{
                failRetryConnect();
            }
        }else{
            failRetryConnect();
        }
    }

    /**
     * Each method builds one BaseRequestData and posts it to mRequestHandler. Cloud requests carry
     * a String-keyed map and are posted from a doAuth success callback; router requests use main
     * id 213 with a sub id and protobuf bytes, or null for no payload, and are posted at once.
     */
    class RequestService implements IRequestService {
        @Override
        public void requestMeshLoginRouter(String account, String qrmsg, ICompletionListener listener) {
            // Mesh login sends a LoginMsg with account and QR text through sendMeshMessage, so a
            // timestamp field, if LoginMsg has one, is prefixed to the bytes.
            sendMeshMessage((short) 213,(short) 6145,
                    Device.LoginMsg.newBuilder().setAccount(account)
                            .setQrmsg(qrmsg).build(),listener);
        }

        // Messages with a "timestamp" field are sent with that timestamp prepended to the payload
        private void sendMeshMessage(short protocal_id, short sub_id, GeneratedMessage message, ICompletionListener listener) {
            // A null message leaves the payload null, which is how the parameterless getters below
            // send an empty body.
            byte[] bytes = null;
            if(message!=null){
                // The field is looked up by name on the message's descriptor. The cast assumes it
                // holds a Long, as an int64 field does. Example: timestamp 1000 gives the bytes of
                // longToByte(1000) followed by the full serialized message, which still contains
                // the timestamp field too.
                Descriptors.FieldDescriptor fieldDesc = message.getDescriptorForType().findFieldByName("timestamp");
                if(fieldDesc != null){
                    long timestamp = (long)message.getField(fieldDesc);
                    bytes = BytesUtils.byteArrayJoin(BytesUtils.longToByte(timestamp),message.toByteArray());
                } else {
                    bytes = message.toByteArray();
                }
            }
            BaseRequestData reqData = new BaseRequestData(protocal_id, sub_id, bytes, listener);
            // The protobuf object is kept on the request alongside its bytes; only this path and
            // its callers attach it.
            reqData.setMessage(message);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }
        @Override
        public void requestMeshPwdSta(ICompletionListener listener) {
            // Asks the mesh router for its password state. The message is null, so no timestamp
            // prefix and no payload.
            sendMeshMessage((short) 213,(short) 6144, null,listener);
        }

        @Override
        public void requestNotification(ICompletionListener listener) {
            // An empty map, not null, is sent. The request is posted only after CLOUD_ACCOUNT_AUTH
            // succeeds on the assign server. An auth failure goes straight to the listener, before
            // any id is taken, so nothing is registered for it.
            HashMap<String,Object> map = new HashMap<>();
            final BaseRequestData reqData = new BaseRequestData((short)282,(short)-1, map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void setNotification(int notifications, int dontDisturb, ICompletionListener listener) {
            // Both values are sent as given, under the keys Notifications and DontDisturb. The
            // request follows the same auth-then-post pattern as requestNotification.
            HashMap<String, Object> map = new HashMap<>();
            map.put("Notifications", notifications);
            map.put("DontDisturb", dontDisturb);
            final BaseRequestData reqData = new BaseRequestData((short)284, (short)-1, map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void addCloudShareAccount(String mesh, String email, ICompletionListener listener) {
            // The email argument is sent under the key "name", the same key delCloudShareAccount
            // uses for the account to remove.
            HashMap<String,Object> map = new HashMap<>();
            map.put("mesh",mesh);
            map.put("name",email);
            final BaseRequestData reqData = new BaseRequestData((short)334, (short)-1, map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudShareAccounts(String mesh, ICompletionListener listener) {
            // Lists share accounts for one mesh id after CLOUD_ACCOUNT_AUTH; an auth failure
            // reaches the listener directly.
            HashMap<String,Object> map = new HashMap<>();
            map.put("mesh",mesh);
            final BaseRequestData reqData = new BaseRequestData((short)332, (short)-1, map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }



        @Override
        public void delCloudShareAccount(String mesh, String name, ICompletionListener listener) {
            // The mesh id and name together select the share to delete; the request goes out only
            // once assign-server auth has succeeded.
            HashMap<String, Object> map = new HashMap<>();
            map.put("mesh", mesh);
            map.put("name", name);
            final BaseRequestData reqData = new BaseRequestData((short)336, (short)-1, map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void getSysBaisicInfo(ICompletionListener listener) {
            // A plain ICompletionListener makes this request eligible for parking while the cloud
            // device link is down, unlike the LocalICompletionListener overloads below.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 256, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }
        /**
         * 获取路由器基本信息
         * @param listener
         * @param isPopLoading
         */
        @Override
        public void getSysBaisicInfo(LocalICompletionListener listener, boolean isPopLoading) {
            // With isPopLoading, the network observer is started first and the request is delayed
            // by 500 ms; otherwise the timer waits 0 ms. Either way the request reaches the
            // handler from the timer's thread, not the caller's.
            long times = 0;
            if(isPopLoading){
                NetWorkUtils.getInstence().initNetWorkObserver();
                times = 500;
            }
            // A timer error is only printed, and the request is then never sent, so the listener
            // gets no callback.
            Observable.timer(times, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    BaseRequestData reqData = new BaseRequestData((short) 213,
                            (short) 256, (byte[]) null, listener);
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }

        @Override
        public void getSysBaisicInfo(LocalICompletionListener listener) {
            // A LocalICompletionListener is exempt from parking in handleMessage, so this request
            // is queued at once even when the cloud link is unauthenticated.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 256, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getSysAdvanceInfo(ICompletionListener listener) {
            // Sub id 257 with no payload asks the router for its advanced info; the reply goes to
            // the registered listener.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 257, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestSysReset(ICompletionListener listener) {
            // The reset request carries no payload; like every type 213 request it may be parked
            // during a cloud reconnect.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 258, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestSysReBoot(ICompletionListener listener) {
            // The reboot request also carries no payload and follows the same route as the reset
            // above.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 259, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setSysTimeZome(String time_zome, ICompletionListener listener) {
            // The zone string is placed as given in proto_sys_time_zone. The builder is assumed to
            // reject null, as generated protobuf setters do, so time_zome must be non-null.
            byte[] bytes = UcMSystem.proto_sys_time_zone.newBuilder()
                    .setTimeZone(time_zome).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 260, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestLoginRouter(String username, String passwd, ICompletionListener listener) {
            // User name and password travel inside the login protobuf; this request is not wrapped
            // by sendMeshMessage, so no timestamp prefix is added.
            byte[] bytes = UcMLogin.login.newBuilder().setUsername(username)
                    .setPassword(passwd).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1024, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestPwdSta(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1026, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestUpdatePwd(String username, String oldPwd, String newPwd, ICompletionListener listener) {
            // The old and new passwords are built into one update_pwd message; only the user name
            // is logged.
            UcMLogin.update_pwd request_pwd = UcMLogin.update_pwd.newBuilder().setUsername(username)
                    .setOldPwd(oldPwd)
                    .setNewPwd(newPwd).build();
            byte[] bytes = request_pwd.toByteArray();
            LogUtil.v("密码修改", "username: " + username);
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1025, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestUpdateCloudAccount(String username, ICompletionListener listener) {
            try {
                byte[] bytes = UcMCloudManage.cloud_account.newBuilder().setAccount(username).build().toByteArray();

                BaseRequestData reqData = new BaseRequestData((short) 213,
                        (short) 788, bytes, listener);

                Message msg = new Message();
                msg.obj = reqData;
                mRequestHandler.sendMessage(msg);
            } catch (NullPointerException e) {
                e.printStackTrace();
                byte[] bytes = UcMCloudManage.cloud_account.newBuilder().setAccount(username).build().toByteArray();

                BaseRequestData reqData = new BaseRequestData((short) 213,
                        (short) 788, bytes, listener);

                Message msg = new Message();
                msg.obj = reqData;
                mRequestHandler.sendMessage(msg);
            }
        }


        @Override
        public void requestCloudAccount(ICompletionListener listener) {
            // Reads the cloud account currently set on the router; there is no payload.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 786, (byte[]) null, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudRouterList(final AuthAssignServerManager.AuthMode authmode, final Object[] macs, final ICompletionListener listener) {
            // The map is null when macs is empty, so the whole router list is requested. Otherwise
            // the array itself is stored under DEV_SN. Example: macs of length 0 gives map null;
            // macs {"A"} gives {DEV_SN: ["A"]}.
            HashMap<String, Object> map = null;
            if (macs.length > 0) {
                map = new HashMap<>();
                map.put("DEV_SN", macs);
            }
            final BaseRequestData reqData = new BaseRequestData((short) 201, (short) -1,
                    map, listener);
            // The caller chooses the auth mode. The request is posted only after the assign server
            // accepts it, and an auth failure is logged with its code and forwarded.
            AuthAssignServerManager.getInstance().doAuth(authmode, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    LogUtil.i("onAuthFailed", "cloudRouterList" + errCode);
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudRouterList(final AuthAssignServerManager.AuthMode authmode, final Object[] macs, final CloudICompletionListener listener) {
            // Same request as the overload above; only the listener type differs. A
            // CloudICompletionListener is exempt from parking, which is why directBindDevice calls
            // this one.
            HashMap<String, Object> map = null;
            if (macs.length > 0) {
                map = new HashMap<>();
                map.put("DEV_SN", macs);
            }
            final BaseRequestData reqData = new BaseRequestData((short) 201, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(authmode, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errorCode) {
                    LogUtil.i("onAuthFailed", "cloudRouterList" + errorCode);
                    listener.onFailure(errorCode);
                }
            });
        }

        @Override
        public void cloudBindRouteQ(String mac, final ICompletionListener listener) {
            // The bind goes through AuthDeviceServerManager rather than the assign server, so it
            // runs on the device-server socket that connectDeviceSevice just pointed at the
            // router's address.
            HashMap<String, Object> map = new HashMap<>();
            map.put("DEV_SN", mac);
            final BaseRequestData reqData = new BaseRequestData((short) 211, (short) -1,
                    map, listener);

            AuthDeviceServerManager
                    .getInstance()
                    .doAuth(AuthDeviceServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,
                            new AuthDeviceServerManager.OnAuthSuccessListener() {
                                @Override
                                public void onAuthSuccess() {
                                    Message msg = new Message();
                                    msg.obj = reqData;
                                    mRequestHandler.sendMessage(msg);
                                }

                                @Override
                                public void onAuthFailed(int errCode) {
                                    LogUtil.i("onAuthFailed", "cloudBindRouteQ" + errCode);
                                    listener.onFailure(errCode);
                                }
                            });
        }

        @Override
        public void cloudBindMeshRouteQ(String mesh,String dev_mac, final ICompletionListener listener) {
            // The mesh bind sends both the mesh id and the serial number, and also authenticates
            // with the device server before posting.
            HashMap<String, Object> map = new HashMap<>();
            map.put("DEV_MESH", mesh);
            map.put("DEV_SN",dev_mac);
            final BaseRequestData reqData = new BaseRequestData((short) 299, (short) -1,
                    map, listener);

            AuthDeviceServerManager
                    .getInstance()
                    .doAuth(AuthDeviceServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,
                            new AuthDeviceServerManager.OnAuthSuccessListener() {
                                @Override
                                public void onAuthSuccess() {
                                    Message msg = new Message();
                                    msg.obj = reqData;
                                    mRequestHandler.sendMessage(msg);
                                    LogUtil.i("meshBind", "cloudBindMeshRouteQ onAuthSuccess");
                                }

                                @Override
                                public void onAuthFailed(int errCode) {
                                    LogUtil.i("meshBind", "cloudBindRouteQ" + errCode);
                                    listener.onFailure(errCode);
                                }
                            });
        }

        @Override
        public void cloudPartyLogin(String type, JSONObject data, CloudICompletionListener listener) {
            // The JSONObject is stored as a map value unchanged. Auth uses VERSION_AUTH with false
            // as its second argument, unlike most cloud calls here.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("os", ANDROID);
            map.put("data", data);
            final BaseRequestData reqData = new BaseRequestData((short) 297, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.VERSION_AUTH, false, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudWhereRouterQ(AuthAssignServerManager.AuthMode authMode, CmdRouterListAResult.DevInfo devInfo, final ICompletionListener listener) {
            // A cached address on the list entry is returned synchronously through onSuccess, with
            // no request at all. Only when addr is null does this fall back to a where-router
            // query by serial number.
            CmdWhereRouteAResult addr = devInfo.addr;
            if (addr != null) {
                listener.onSuccess(addr);
            } else {
                cloudWhereRouterQ(authMode, devInfo.sn, listener);
            }
        }

        @Override
        public void cloudWhereRouterQ(AuthAssignServerManager.AuthMode authmode, String sn, final ICompletionListener listener) {
            // Looks up a router's address by serial number after auth in the caller's chosen mode.
            HashMap<String, Object> map = new HashMap<>();
            map.put("DEV_SN", sn);
            final BaseRequestData reqData = new BaseRequestData((short) 232, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(authmode, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    LogUtil.i("onAuthFailed", "cloudWhereRouterQ" + errCode);
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void pushRegister(AuthAssignServerManager.AuthMode authMode, String vs, String devtoken, String os, String language, String autoLogin, ICompletionListener listener) {
            // Posted without a doAuth step. autoLogin must be a decimal integer string, since
            // Integer.valueOf throws NumberFormatException otherwise; example "1" becomes 1. DevID
            // comes from NetWorkUtils, and the time zone and push OS come from Utils.
            HashMap<String,Object> map = new HashMap<String,Object>();
            map.put("UserID", vs);
            map.put("DevToken", devtoken);
            map.put("DevID", NetWorkUtils.getInstence().getDeviceId());
            map.put("OS", os);
            map.put("LANGUAGE", language);
            map.put("AutoLogin",Integer.valueOf(autoLogin));
            map.put("TimeZone",Utils.getUTCtimeZone());
            map.put("PushOs", Utils.getPushOS());
            final BaseRequestData reqData = new BaseRequestData((short) 265, (short) -1, map,
                    listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
            LogUtil.e("registe", map.toString());
        }

        @Override
        public void pushRegister(String vs, String devID, String os, String language, String autoLogin, ICompletionListener listener) {
            // Same registration, but the caller supplies the device id and no DevToken is sent.
            HashMap<String,Object> map = new HashMap<String,Object>();
            map.put("UserID", vs);
            map.put("DevID", devID);
            map.put("OS", os);
            map.put("LANGUAGE", language);
            map.put("AutoLogin",Integer.valueOf(autoLogin));
            map.put("TimeZone",Utils.getUTCtimeZone());
            map.put("PushOs", Utils.getPushOS());


            final BaseRequestData reqData = new BaseRequestData((short) 265, (short) -1, map,
                    listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);

            LogUtil.e("registe", map.toString());
        }

        @Override
        public void pushUnRegister(AuthAssignServerManager.AuthMode authMode, String userID, String devID, String OS, String language, ICompletionListener listener) {
            // Unregistration uses the four-argument doAuth form, true then false, and is posted
            // only on success.
            HashMap<String,Object> map = new HashMap<String, Object>();
            map.put("UserID",userID);
            map.put("DevID",devID);
            map.put("OS",OS);
            map.put("LANGUAGE",language);
            map.put("PushOs", Utils.getPushOS());
            final BaseRequestData reqData = new BaseRequestData((short) 267, (short) -1, map,
                    listener);

            AuthAssignServerManager.getInstance().doAuth(authMode, true, false, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                    LogUtil.e("wuwuuwu", "认证陈工");
                }

                @Override
                public void onAuthFailed(int errCode) {
                    LogUtil.e("wuwuuwu", "认证失败" + errCode);
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudVaSmsReq(String phone, int op, ICompletionListener listener) {
            // The assign socket is reset first unless the auth state is AUTH_SUCCESS or NOT_AUTH,
            // so any other state starts over before VERSION_AUTH. Example: AUTH_SUCCESS keeps the
            // socket; any other state resets it.
            HashMap<String, Object> map = new HashMap<>();
            map.put("PHONE", phone);
            map.put("OP", op);
            final BaseRequestData reqData = new BaseRequestData((short) 236, (short) -1,
                    map, listener);

            AuthAssignServerManager instance = AuthAssignServerManager.getInstance();
            if (!(instance.getAuthState() == AuthAssignServerManager.AuthState.AUTH_SUCCESS || instance.getAuthState() == AuthAssignServerManager.AuthState.NOT_AUTH)) {
                SocketManagerAssignServer.getInstance().resetSocket();
            }

            instance.doAuth(AuthAssignServerManager.AuthMode.VERSION_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    LogUtil.i("onAuthFailed", "cloudVaSmsReq" + errCode);
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudVaUpdatePasswordReq(String phone, String oldPassword, String newPassword, ICompletionListener listener) {
            // OP is fixed at 5 for this request, and the phone number plus both passwords go in
            // one map under CLOUD_ACCOUNT_AUTH.
            HashMap<String, Object> map = new HashMap<>();
            map.put("PHONE", phone);
            map.put("OLD_PASSWORD", oldPassword);
            map.put("NEW_PASSWORD", newPassword);
            map.put("OP", 5);

            final BaseRequestData reqData = new BaseRequestData((short) 242, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudAppCloudAuthQ(CloudICompletionListener listener) {
            // These handshake requests are posted without a doAuth wrapper. The version string and
            // OS value are fixed. A CloudICompletionListener also exempts them from parking.
            HashMap<String, Object> map = new HashMap<>();
            map.put("VERSION", "MelnolorApp1.0.0");
            map.put("OS", ANDROID);
            final BaseRequestData reqData = new BaseRequestData((short) 14, (short) -1,
                    map, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppCloudAuthQ(DevicesICompletionListener listener) {
            // A DevicesICompletionListener is not exempt by type, but this request's type is 14,
            // not 213, so handleMessage never parks it either.
            HashMap<String, Object> map = new HashMap<>();
            map.put("VERSION", "MelnolorApp1.0.0");
            map.put("OS", ANDROID);
            final BaseRequestData reqData = new BaseRequestData((short) 14, (short) -1,
                    map, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppCloudAuthK(byte[] pdata, CloudICompletionListener listener) {
            // The caller's raw bytes are sent unchanged as the payload, with no map and no auth
            // step.
            final BaseRequestData reqData = new BaseRequestData((short) 16, (short) -1,
                    pdata, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppCloudAuthK(byte[] pdata, DevicesICompletionListener listener) {
            // Device-server variant of the same step; as type 16 it is queued directly.
            final BaseRequestData reqData = new BaseRequestData((short) 16, (short) -1,
                    pdata, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppEncryptQ(CloudICompletionListener listener) {
            // The encryption query sends the same fixed version and OS map as the cloud auth
            // query, under type 18.
            HashMap<String, Object> map = new HashMap<>();
            map.put("VERSION", "MelnolorApp1.0.0");
            map.put("OS", ANDROID);
            final BaseRequestData reqData = new BaseRequestData((short) 18, (short) -1,
                    map, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppEncryptQ(DevicesICompletionListener listener) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("VERSION", "MelnolorApp1.0.0");
            map.put("OS", ANDROID);
            final BaseRequestData reqData = new BaseRequestData((short) 18, (short) -1,
                    map, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }


        @Override
        public void cloudAppEncryptK(byte[] pdata, CloudICompletionListener listener) {
            // The encryption key step forwards the caller's bytes unchanged, as the auth key step
            // does.
            final BaseRequestData reqData = new BaseRequestData((short) 20, (short) -1,
                    pdata, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppEncryptK(byte[] pdata, DevicesICompletionListener listener) {
            // Device-server variant; its type is 20, so it is never parked.
            final BaseRequestData reqData = new BaseRequestData((short) 20, (short) -1,
                    pdata, listener);

            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void cloudAppDirectAuthQ(String router, String password, ICompletionListener listener) {
            // Sends the router serial number and its password to the assign server once
            // VERSION_AUTH succeeds.
            HashMap<String, Object> map = new HashMap<>();
            map.put("DEV_SN", router);
            map.put("PASSWORD", password);
            final BaseRequestData reqData = new BaseRequestData((short) 234, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.VERSION_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudAppNewVerQ(AuthAssignServerManager.AuthMode authMode, ICompletionListener listener) {
            // OS_VER is the SDK level as a string (SDK 33 becomes "33"), and LANGUAGE comes from
            // Utils.getLanguageAndLocation.
            HashMap<String, Object> map = new HashMap<>();
            map.put("SOFT_VER", "MelnolorApp1.0.0");
            map.put("OS_TYPE", ANDROID);
            map.put("OS_VER", Integer.toString(Build.VERSION.SDK_INT));
            map.put("LANGUAGE", Utils.getLanguageAndLocation());
            final BaseRequestData reqData = new BaseRequestData((short) 261, (short) -1,
                    map, listener);


            AuthAssignServerManager.getInstance().doAuth(authMode, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudSnListDelQ(String[] meshes, String[] macs, ICompletionListener listener) {
            // Both arrays are sent as given, under DEV_SN and DEV_MESH, in one request after
            // account auth.
            HashMap<String, Object> map = new HashMap<>();
            map.put("DEV_SN", macs);
            map.put("DEV_MESH", meshes);
            final BaseRequestData reqData = new BaseRequestData((short) 246, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudVaEmailReq(String email, String password, int msgtype, String urlStr, ICompletionListener listener) {
            // urlStr is sent under the LANGUAGE key; email, password and OP go alongside it.
            HashMap<String, Object> map = new HashMap<>();
            map.put("EMAIL", email);
            map.put("PASSWORD", password);
            map.put("OP", msgtype);
            map.put("LANGUAGE", urlStr);

            final BaseRequestData reqData = new BaseRequestData((short) 240, (short) -1,
                    map, listener);

            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.VERSION_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void cloudVaSmsMatchReq(String phone, String password, String sms, int msgtype, ICompletionListener listener) {
            // Uses the four-argument doAuth with VERSION_AUTH, false, false. The phone, password,
            // code and OP are sent together.
            HashMap<String, Object> map = new HashMap<>();
            map.put("PHONE", phone);
            map.put("PASSWORD", password);
            map.put("VERIFY_CODE", sms);
            map.put("OP", msgtype);
            final BaseRequestData reqData = new BaseRequestData((short) 238, (short) -1,
                    map, listener);
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.VERSION_AUTH, false, false, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthSuccess() {
                    Message msg = new Message();
                    msg.obj = reqData;
                    mRequestHandler.sendMessage(msg);
                }

                @Override
                public void onAuthFailed(int errCode) {
                    LogUtil.i("onAuthFailed", "cloudVaSmsMatchReq" + errCode);
                    listener.onFailure(errCode);
                }
            });
        }

        @Override
        public void GetMeshIdInfo(ICompletionListener listener) {
            // The mesh getters below pass a null message to sendMeshMessage, so they send no
            // payload and no timestamp prefix.
            sendMeshMessage((short) 213,(short) 4101, null,listener);
        }

        @Override
        public void GetDiagLogUpload(ICompletionListener listener) {
            // Same empty-payload route as GetMeshIdInfo, with sub id 4102.
            sendMeshMessage((short) 213,(short) 4102, null,listener);
        }

        @Override
        public void GetIsSuilt(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4096, null,listener);
        }
        @Override
        public void SetGuideDone(ICompletionListener listener) {
            // Marks the guide as done with an empty payload.
            sendMeshMessage((short) 213,(short) 4100, null, listener);
        }


        @Override
        public void SetSysTime(BasicInfo.TimeInfo timeInfo,ICompletionListener listener) {
            // Setters that go through sendMeshMessage get a timestamp prefix whenever their
            // message type declares a field named timestamp; messages without one are sent as
            // plain protobuf.
            sendMeshMessage((short) 213,(short) 4098, timeInfo,listener);
        }

        @Override
        public void SetSysTimeZone(BasicInfo.MeshTimeZone timeZone, ICompletionListener listener) {
            // The time-zone message is sent as built by the caller, through the same timestamp
            // check.
            sendMeshMessage((short) 213,(short) 4097, timeZone,listener);
        }
        @Override
        public void GetQOS(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5896, null,listener);
        }

        @Override
        public void SetQOS(Advance.QosRule qosRule, ICompletionListener listener) {

            // The whole QosRule message is forwarded; this setter pairs with GetQOS.
            sendMeshMessage((short) 213,(short) 5897, qosRule,listener);
        }


        @Override
        public void SetLang(BasicInfo.APPLang lang, ICompletionListener listener) {
            // Language setting for the mesh, passed through sendMeshMessage.
            sendMeshMessage((short) 213,(short) 4099, lang,listener);
        }

        @Override
        public void GetNodeStatus(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4352, null,listener);
        }

        @Override
        public void SetNodeLocation(Node.NodeLocation location, ICompletionListener listener) {
            // Node location is forwarded as built by the caller.
            sendMeshMessage((short) 213,(short) 4355, location,listener);
        }

        @Override
        public void GrantNodeAdd(Node.MxpManageList mxpManageList, ICompletionListener listener) {
            // GrantNodeAdd and GrantNodeDel send the same MxpManageList message type and differ
            // only in sub id.
            sendMeshMessage((short) 213,(short) 4353, mxpManageList,listener);
        }

        @Override
        public void GrantNodeDel(Node.MxpManageList mxpManageList, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4354, mxpManageList,listener);

        }

        @Override
        public void QuerryNodeRslt(Node.MxpInfo mxpInfo, ICompletionListener listener) {
            // Queries the result for one node identified by the caller's MxpInfo.
            sendMeshMessage((short) 213,(short) 4357, mxpInfo,listener);
        }

        @Override
        public void SetLedStatus(Node.NodeLedStatus nodeLedStatus, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4356, nodeLedStatus,listener);
        }

        @Override
        public void AddNote(Node.ManualNodeInfo info, ICompletionListener listener) {
            // Manual node info is forwarded unchanged.
            sendMeshMessage((short) 213,(short) 4359, info,listener);
        }

        @Override
        public void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t fw_multi_upgrade_info_t, ICompletionListener listener) {
            // The multi-node upgrade description is forwarded through sendMeshMessage.
            sendMeshMessage((short) 213,(short) 4358,fw_multi_upgrade_info_t,listener);
        }
        @Override
        public void GetWlanCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4865, null,listener);
        }
        @Override
        public void SetWlanCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener) {
            // Wireless settings go out as one WlanCfgAll message; the guest setter below reuses
            // the same message type.
            sendMeshMessage((short) 213,(short) 4864, wlanCfgAll,listener);
        }
        @Override
        public void GetGuestCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4867, null,listener);
        }

        @Override
        public void SetGuestCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4866, wlanCfgAll,listener);
        }

        @Override
        public void GetWlRoaming(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4868, null,listener);
        }

        @Override
        public void SetWlRoaming(Wlan.WlanRoaming wlanRoaming, ICompletionListener listener) {
            // The roaming setting message is forwarded as built by the caller.
            sendMeshMessage((short) 213,(short) 4869, wlanRoaming,listener);
        }
        @Override
        public void GetWanStatus(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4608, null,listener);
        }

        @Override
        public void GetWanCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4610, null,listener);
        }

        @Override
        public void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener listener) {
            // SetWanCfg and SetDnsCfg both send a WanCfg message and differ only in sub id.
            sendMeshMessage((short) 213,(short) 4609, wanCfg,listener);
        }

        @Override
        public void GetWanDetect(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4611, null,listener);

        }

        @Override
        public void GetWanDiag(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4612, null,listener);
        }

        @Override
        public void GetDnsCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4613, null,listener);

        }

        @Override
        public void SetDnsCfg(Wan.WanCfg wanCfg, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4614, wanCfg,listener);
        }

        @Override
        public void IsWanLineUp(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4615, null,listener);
        }

        @Override
        public void GetTrafficInfo(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 4616, null,listener);
        }
        @Override
        public void GetRemarklist(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5122, null,listener);
        }

        @Override
        public void SetHostMarks(Onhosts.DeviceMarkList deviceMarkList, ICompletionListener listener) {
            // Host remarks go out as one DeviceMarkList.
            sendMeshMessage((short) 213,(short) 5121, deviceMarkList,listener);
        }
        @Override
        public void GetHostList(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5120, null,listener);
        }
        @Override
        public void GetMacfilter(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5376, null,listener);
        }

        @Override
        public void SetMacfilter(Macfilter.mf_lists mf_listss, ICompletionListener listener) {
            // The MAC filter lists are forwarded unchanged.
            sendMeshMessage((short) 213,(short) 5377, mf_listss,listener);
        }
        @Override
        public void GetTimeGrp(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5632, null,listener);
        }

        @Override
        public void SetTimeGrp(Family.TimeGroup timeGroup, ICompletionListener listener) {
            // Time, family and user groups each have a getter and setter pair, and the setters
            // forward the caller's message.
            sendMeshMessage((short) 213,(short) 5633, timeGroup,listener);
        }
        @Override
        public void GetFmlyGrp(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5636, null,listener);
        }

        @Override
        public void SetFmlyGrp(Family.familyGroup familyGroup, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5637, familyGroup,listener);
        }
        @Override
        public void GetUsrGrp(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5634, null,listener);
        }

        @Override
        public void SetUsrGrp(Family.UserGroup userGroup, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5635, userGroup,listener);
        }

        @Override
        public void GetUPnPCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5890, null,listener);
        }

        @Override
        public void SetUPnPCfg(Advance.UPnPCfg uPnPCfg, ICompletionListener listener) {
            // UPnP, port forward, auto maintain, DHCP and link settings follow the same getter and
            // setter pattern.
            sendMeshMessage((short) 213,(short) 5891, uPnPCfg,listener);
        }
        @Override
        public void GetPortFwdCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5888, null,listener);

        }

        @Override
        public void SetPortFwdCfg(Advance.PortFwdList portFwdList, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5889, portFwdList,listener);
        }

        @Override
        public void GetAutoMaintainCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5892, null,listener);
        }

        @Override
        public void SetAutoMaintainCfg(Advance.AutoMaint autoMaint, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5893, autoMaint,listener);
        }

        @Override
        public void GetDhcpsCfg(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5894, null,listener);
        }

        @Override
        public void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5895, dhcpCfg,listener);
        }

        @Override
        public void GetElink(ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5901, null,listener);
        }

        @Override
        public void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5902, elinkConfig,listener);
        }

        @Override
        public void GetDevAssistantCfg(Advance.DeviceAssistant deviceAssistant, ICompletionListener listener) {
            // The current clock in milliseconds is prefixed here, not a field of the message. This
            // bypasses sendMeshMessage, so the protobuf object is not attached to the request.
            byte[] bytes = BytesUtils.byteArrayJoin(BytesUtils.longToByte(System.currentTimeMillis()), deviceAssistant.toByteArray());
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 5898, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);

        }

        @Override
        public void SetDevAssistantCfg(Advance.DeviceAssistant deviceAssistant, ICompletionListener listener) {
            // The setter prefixes the clock the same way, so two calls in the same millisecond
            // carry equal prefixes.
            byte[] bytes = BytesUtils.byteArrayJoin(BytesUtils.longToByte(System.currentTimeMillis()), deviceAssistant.toByteArray());
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 5899, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }


        @Override
        public void SetHighDeviceConfig(Advance.HighDeviceConfig deviceConfig, ICompletionListener listener) {
            // The high device config setter goes through sendMeshMessage and its timestamp check.
            sendMeshMessage((short) 213,(short) 5904, deviceConfig,listener);
        }

        @Override
        public void GetHighDeviceConfig( ICompletionListener listener) {
            sendMeshMessage((short) 213,(short) 5903, null,listener);
        }

        @Override
        public void getAllHosts(ICompletionListener listener) {
            // Requests the full host list, with no payload; getOlHosts below asks for the online
            // hosts.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2561, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);

        }

        @Override
        public void getOlHosts(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2560, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getSingleHost(String mac, ICompletionListener listener) {
            // The single MAC is placed as the only entry of a repeated mac field.
            byte[] bytes = UcMOlHost.single_mac_info_msg.newBuilder().addMac(mac).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2562, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void delectedSingleHostAllRules(String mac, ICompletionListener listener) {
            // The same one-MAC message as getSingleHost, sent under a different sub id to delete
            // that host's rules.
            byte[] bytes = UcMOlHost.single_mac_info_msg.newBuilder().addMac(mac).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2563, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setNickname(final String nickid, String nick, ICompletionListener listener) {
            // The count is set to 1 to match the single name pair added.
            UcDev.name_pair_t namePair = UcDev.name_pair_t.newBuilder().setId(nickid).setNickname(nick).build();
            byte[] bytes = UcDev.nickname_info_t.newBuilder().setCnt(1).addNamePairs(namePair).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 512, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setParentControl(UcMParentControl.parent_control_rule rule, ICompletionListener listener) {
            // This overload always uses the SET_UPDATE option with the caller's prebuilt rule.
            byte[] bytes = UcMParentControl.parent_control_set_param.newBuilder()
                    .setOpt(UcMParentControl.parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE)
                    .setRule(rule).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3073, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setParentControl(UcMParentControl.parent_control_set_param_opt opt,
                                     int pc_flag, String mac, String days, String time_desc, int restricted, String urls,ICompletionListener listener) {
            // The rule is built from individual fields, and the caller chooses the option.
            UcMParentControl.parent_control_rule rule = UcMParentControl.parent_control_rule.newBuilder()
                    .setPcFlag(pc_flag)
                    .setMac(mac)
                    .setDays(days)
                    .setTimeDesc(time_desc)
                    .setRestricted(restricted)
                    .setUrls(urls).build();
            byte[] bytes = UcMParentControl.parent_control_set_param.newBuilder()
                    .setOpt(opt)
                    .setRule(rule).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3073, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }


        @Override
        public void setParentControl(UcMParentControl.parent_control_set_param_opt opt,
                                     int pc_flag, String mac, String days, String time_desc, int restricted, String urls, int urlType, ICompletionListener listener) {
            // Same as the overload above, plus the URL limit type.
            UcMParentControl.parent_control_rule rule = UcMParentControl.parent_control_rule.newBuilder()
                    .setPcFlag(pc_flag)
                    .setMac(mac)
                    .setDays(days)
                    .setTimeDesc(time_desc)
                    .setRestricted(restricted)
                    .setUrls(urls)
                    .setUrlLimitType(urlType).build();
            byte[] bytes = UcMParentControl.parent_control_set_param.newBuilder()
                    .setOpt(opt)
                    .setRule(rule).build().toByteArray();

            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3073, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }


        @Override
        public void getParentControl(UcMParentControl.parent_control_get_param_opt opt, ICompletionListener listener) {
            // The get request carries only the option; the overload below adds a MAC.
            byte[] bytes = UcMParentControl.parent_control_get_param.newBuilder().setOpt(opt).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3072, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getParentControl(UcMParentControl.parent_control_get_param_opt opt, String mac, ICompletionListener listener) {
            // Adds the MAC to the get parameter for per-device queries.
            byte[] bytes = UcMParentControl.parent_control_get_param.newBuilder().setOpt(opt).setMac(mac).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3072, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getLoveControlAllRull(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3840, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlCustomUrl(int urlId, String UrlPath,int op,ICompletionListener listener) {
            // The URL info carries only a path; the next overload also sets a display name.
            byte[] bytes = UcMLoveControl.url_set.newBuilder().setId(urlId).setUrl(UcMLoveControl.url_info.newBuilder().setUrlPath(UrlPath).build()).setOp(op).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3844, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlCustomUrl(int urlId, String UrlPath, String UrlName, int op, ICompletionListener listener) {
            byte[] bytes = UcMLoveControl.url_set.newBuilder().setId(urlId).setUrl(UcMLoveControl.url_info.newBuilder().setUrlPath(UrlPath).setUrlName(UrlName).build()).setOp(op).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3844, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlMacSwitch(String mac, int flag, ICompletionListener listener) {
            // The switch flag is sent as an int field, as given.
            byte[] bytes = UcMLoveControl.mac_set.newBuilder().setMac(mac).setSwitchOn(flag).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3845, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlTime(String timeDesc, String days, ICompletionListener listener) {
            // A single time entry is wrapped in effect_time; setLoveControlTimeList sends a full
            // list under the same sub id.
            byte[] bytes = UcMLoveControl.effect_time.newBuilder().addTime(UcMLoveControl.time_info.newBuilder().setTimeDesc(timeDesc).setDays(days).build())
                    .build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3843, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlTimeList(UcMLoveControl.effect_time time, ICompletionListener listener) {
            byte[] bytes = time.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3843, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlAppSwitch(String appName, int flag, int id, ICompletionListener listener) {
            // The app name, switch flag and id are sent in one app_info.
            byte[] bytes = UcMLoveControl.app_info.newBuilder().setName(appName).setSwitchOn(flag).setId(id).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3841, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLoveControlLibrarySwitch(int id, int flag, int isStatic, ICompletionListener listener) {
            // The library id, switch flag and static flag are sent in one url_group.
            byte[] bytes = UcMLoveControl.url_group.newBuilder().setId(id).setSwitchOn(flag).setIsStatic(isStatic).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3842, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setRubNetStatus(int status, ICompletionListener listener) {
            // The status int is forwarded in rub_net_status.
            byte[] bytes = UcMRubNet.rub_net_status.newBuilder().setStatus(status).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2306, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getRubNetStatus(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2305, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setGlobleMacControl(UcMRubNet.globel_mac_filter status, ICompletionListener listener) {
            // The caller's global MAC filter message is sent unchanged.
            byte[] bytes = status.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2312, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getGlobleMacControl(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2311, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void SetRubNetAccessUserOperate(String mac, UcMRubNet.rub_net_opt opt, ICompletionListener listener) {
            // Applies the chosen operation to one MAC.
            byte[] bytes = UcMRubNet.access_user.newBuilder().setMac(mac).setOp(opt).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2304, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void addRubWitheList(String mac, ICompletionListener listener) {
            // Adding and removing whitelist entries send the same one-MAC message under different
            // sub ids.
            byte[] bytes = UcMRubNet.access_list_set.newBuilder().addMac(mac).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2314, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void removeRubWitheList(String mac, ICompletionListener listener) {
            byte[] bytes = UcMRubNet.access_list_set.newBuilder().addMac(mac).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2315, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void removeAllRubWitheList(String mac, ICompletionListener listener) {
            // The remove-all request carries no payload.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2316, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getRubNetHistoryList(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2307, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestRubNetHistoryListClear(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2308, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestRubBlackList(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2309, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestRubWitheList(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2313, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void deleteAllRubBlackList(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2310, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getAutoSafeStates(ICompletionListener listener) {
            // Safety-check getters carry no payload; setAutoSafeStates forwards a guard_info
            // message.
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3330, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setAutoSafeStates(UcMSafeCheck.guard_info guard_info, ICompletionListener listener) {
            byte[] bytes = guard_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3331, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getSafeCheckStatus(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3328, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setDnsOptimize(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3329, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getHandQos(String macAddr, ICompletionListener listener) {
            // A null MAC asks for all QoS rules; any other value asks for that one device.
            // Example: null gives GET_ALL with no mac; "aa" gives GET_SPEC with mac "aa".
            byte[] bytes = macAddr == null ? UcMHandQos.hand_qos_get_param.newBuilder().setOpt(UcMHandQos.hand_qos_get_param_opt.HAND_QOS_OPT_GET_ALL).build().toByteArray() :
                    UcMHandQos.hand_qos_get_param.newBuilder().setOpt(UcMHandQos.hand_qos_get_param_opt.HAND_QOS_OPT_GET_SPEC).setMac(macAddr).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2816, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, int enable, String macAddr, float uRate, float dRate, ICompletionListener listener) {
            // One rule is wrapped in a set parameter, and that parameter is the only entry of
            // set_info.
            final UcMHandQos.hand_qos_rule rule = UcMHandQos.hand_qos_rule.newBuilder()
                    .setEnable(enable)
                    .setMacAddr(macAddr)
                    .setURate(uRate)
                    .setDRate(dRate)
                    .build();

            final UcMHandQos.hand_qos_set_param param = UcMHandQos.hand_qos_set_param.newBuilder()
                    .setOpt(opt)
                    .setRule(rule)
                    .build();

            final UcMHandQos.hand_qos_set_info set_info = UcMHandQos.hand_qos_set_info.newBuilder().addSetRule(param).build();
            LogUtil.v("verbose", param.toString());
            byte[] bytes = set_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2817, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, UcMHandQos.qos_rules rules, ICompletionListener listener) {
            // toBuilder copies the rules, so the caller's message is left unchanged while the copy
            // gets the option.
            byte[] bytes = rules.toBuilder().setOpt(opt).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2817, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setHandQosEnable(int enable, String macs, ICompletionListener listener) {
            // Only enable and MAC are set, with the UPDATE option; the rate fields stay unset.
            final UcMHandQos.hand_qos_rule rule = UcMHandQos.hand_qos_rule.newBuilder()
                    .setEnable(enable)
                    .setMacAddr(macs)
                    .build();

            final UcMHandQos.hand_qos_set_param param = UcMHandQos.hand_qos_set_param.newBuilder()
                    .setOpt(UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_UPDATE)
                    .setRule(rule)
                    .build();

            final UcMHandQos.hand_qos_set_info set_info = UcMHandQos.hand_qos_set_info.newBuilder().addSetRule(param).build();
            LogUtil.v("verbose", param.toString());
            byte[] bytes = set_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2817, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getQosGlobleInfo(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2821, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setQosGlobleInfo(UcMHandQos.globle_qos_info globle_qos_info, ICompletionListener listener) {
            byte[] bytes = globle_qos_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2822, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getSpeedControlGlobal(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2818, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setSpeedControlGlobal(int globle_en, ICompletionListener listener) {
            // The global enable value is forwarded as an int.
            byte[] bytes = UcMHandQos.hand_qos_global_en.newBuilder().setGlobalEn(globle_en).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2819, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getQosSpeedMax(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2820, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getTestSpeed(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 821, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getTestSpeedInfo(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 822, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getUpdateInfo(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 792, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getUpdateStatus(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 796, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void requestWifiChannelOpti(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1284, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWifiChannelStatus(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1285, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setWifiPower(int power, ICompletionListener listener) {
            // Only the 2G power field is filled from the given value.
            byte[] bytes = UcMWifi.proto_wifi_power.newBuilder().setWifi2GPower(power).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1286, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWifiPower(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1287, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setHideTotalTime(UcMWifi.proto_ssid_hide_info hide_info, ICompletionListener listener) {
            byte[] bytes = hide_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1289, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getHideTotalAndRemainTime(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1290, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setWirelessTimer(boolean bEnable, int start_time, int end_time, int day, ICompletionListener listener) {
            // The boolean becomes 1 for true and 0 for false; start, end and day are sent as
            // given.
            final UcMEnergy.energy_timer energy_timer = UcMEnergy.energy_timer.newBuilder()
                    .setStatus(bEnable ? 1 : 0)
                    .setStartTime(start_time)
                    .setEndTime(end_time)
                    .setDay(day)
                    .build();
            LogUtil.v("verbose", "sendSocket:" + energy_timer.toString());
            byte[] bytes = energy_timer.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1795, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWirelessTimer(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1794, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setEnergyMode(int status, ICompletionListener listener) {
            // The energy mode status int is forwarded.
            byte[] bytes = UcMEnergy.energy_mode.newBuilder().setStatus(status).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1797, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getEnergyMode(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1796, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setLedStatus(boolean status, ICompletionListener listener) {
            // The LED flag is sent as 1 or 0.
            byte[] bytes = UcMEnergy.energy_led.newBuilder().setStatus(status ? 1 : 0).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1793, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getLedStatus(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1792, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getConflictIPInfo(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1541, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setWanConnectType(int currentType, UcMWan.proto_wan_basic_detail[] wan_list, ICompletionListener listener) {
            // WAN entries are added in array order; an empty array sends none. currentType goes
            // into skip_setup.
            UcMWan.proto_wan_basic_info.Builder builder = UcMWan.proto_wan_basic_info.newBuilder();
            for (UcMWan.proto_wan_basic_detail proto_wan_detail_info : wan_list) {
                builder.addWan(proto_wan_detail_info);
            }
            final UcMWan.proto_wan_basic_info wan_info = builder.setSkipSetup(currentType).build();

            byte[] bytes = wan_info.toByteArray();

            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1536, bytes, listener);
            Message msg1 = new Message();
            msg1.obj = reqData;
            mRequestHandler.sendMessage(msg1);
        }

        @Override
        public void getWanConnectType(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1537, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWanSpeedRate(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1538, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWhiteOrBlackListType(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 3074, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getwanDetetctType(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1539, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setAppLangugeToRouter(ICompletionListener listener) {
            // Only the exact "zh-CN" sends "zh_cn"; any other locale, such as "zh-TW", sends
            // "other".
            byte[] bytes = Utils.getLanguageAndLocation().equals("zh-CN")
                    ? UcMWan.proto_language_message.newBuilder().setLanguageMessage("zh_cn").build().toByteArray()
                    : UcMWan.proto_language_message.newBuilder().setLanguageMessage("other").build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1540, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }


        @Override
        public void setWifiBasic(UcMWifi.proto_wifi_basic basic, ICompletionListener listener) {
            // The bytes are parsed back only to log the message. A parse error is printed, and the
            // request is still sent.
            byte[] bytes = basic.toByteArray();
            try {
                final UcMWifi.proto_wifi_basic safe = UcMWifi.proto_wifi_basic.parseFrom(bytes);
                LogUtil.v("verbose", safe.toString());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1280, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWifiBasic(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1281, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setWifiGuestNet(int guestEnable, String guestSSid2G, String guestSSid5G, String passwd, ICompletionListener listener) {
            // Both bands get the same enable flag and password; the 2G detail is added before the
            // 5G one.
            final UcMWifi.proto_guest_detail guest_detail_2g = UcMWifi.proto_guest_detail.newBuilder()
                    .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                    .setGuestEnable(guestEnable)
                    .setGuestSsid(guestSSid2G)
                    .setGuestPasswd(passwd)
                    .build();

            final UcMWifi.proto_guest_detail guest_detail_5g = UcMWifi.proto_guest_detail.newBuilder()
                    .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                    .setGuestEnable(guestEnable)
                    .setGuestSsid(guestSSid5G)
                    .setGuestPasswd(passwd)
                    .build();

            final UcMWifi.proto_guest_info guest_info = UcMWifi.proto_guest_info.newBuilder()
                    .addGuestDetail(guest_detail_2g)
                    .addGuestDetail(guest_detail_5g).build();

            LogUtil.v("verbose", "guest enable: " + guestEnable + ", ssid: " + guestSSid2G + " / " + guestSSid5G);
            byte[] bytes = guest_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1282, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setWifiGuestNet(UcMWifi.proto_guest_info guest_info, ICompletionListener listener) {
            // The prebuilt guest info is sent unchanged under the same sub id as the four-field
            // overload.
            LogUtil.v("verbose", "guest details: " + guest_info.getGuestDetailCount());
            byte[] bytes = guest_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1282, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getWifiGuestNet(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 1283, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setScheduleReboot(UcMSystem.proto_schedule_reboot_info reboot_info, ICompletionListener listener) {
            // The reboot schedule is forwarded as built by the caller.
            byte[] bytes = reboot_info.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 262, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getScheduleReboot(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 263, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getRouterAuthKey(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 261, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getCloudEnable(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2054, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setCloudEnable(int enable, ICompletionListener listener) {
            // The enable int is wrapped in cloud_manage.
            byte[] bytes = UcMCloudManage.cloud_manage.newBuilder().setEnable(enable).build().toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 2055, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getAppInfo(ArrayList<String> list,  ICompletionListener listener) {

            // Each loop rebuilds an immutable message with one more MAC. The result equals adding
            // every MAC to one builder; an empty list sends an empty message.
            UcMHistoryApp.history_app_mac.Builder mac_list = UcMHistoryApp.history_app_mac.newBuilder();
            UcMHistoryApp.history_app_mac mac_list_builder = mac_list.build();

            for(String mac : list){
                mac_list_builder = mac_list_builder.toBuilder().addMac(mac).build();
            }

            byte[] bytes = mac_list_builder.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 4096, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void setPluginsCommon(String name,int isInstall, ICompletionListener listener) {
            // The isInstall int is the plugin option, paired with the package name, as the only
            // entry.
            UcMPlugin.plugin_opt param = UcMPlugin.plugin_opt.newBuilder().setOpt(isInstall).setPkgName(name).build();
            UcMPlugin.proto_plugin_opt pp = UcMPlugin.proto_plugin_opt.newBuilder().addPluginOpt(param).build();
            byte[] bytes = pp.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 4353, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getInstallPlugins(ICompletionListener listener) {
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 4352, (byte[]) null, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

        @Override
        public void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t fw_upgrade_info_t, ICompletionListener listener) {
            // The caller's upgrade info is serialized unchanged.
            byte[] bytes = fw_upgrade_info_t.toByteArray();
            BaseRequestData reqData = new BaseRequestData((short) 213,
                    (short) 856, bytes, listener);
            Message msg = new Message();
            msg.obj = reqData;
            mRequestHandler.sendMessage(msg);
        }

    }

}
