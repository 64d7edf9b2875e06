/*
 * Process-wide static state for reaching the router: the current link mode (local, cloud direct,
 * cloud relay), a pool of request ids, pending reply listeners with a 10-second timeout, and the
 * routers heard through mesh UDP, keyed by IP. Replies and timeouts both claim a listener through
 * getListenerById, so each listener is removed once and its id goes back to the pool. Timeout
 * failures are posted to a main-looper Handler. Switching to LOCAL_LINK starts the
 * NetworkObserver, whose callback feeds addRouter. The chained setters store app classes,
 * credentials and the Application that later prefs reads need.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.mesh.udp.NetworkObserver;
import com.melnolor.MelnolorRouter.network.net.mesh.udp.TlvMeshUdp;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.RequestManager;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 1.配置网络环境，现在网络处于：本地，云直联，云转发
 * 2.入口馆长
 */
public class NetWorkUtils {

    public static LinkedBlockingDeque<BaseRequestData> mRequestDeque = new LinkedBlockingDeque<>();
    /**
     * Pool of free request ids, filled by initIdQueue with the 255 non-zero values from -128 to
     * 127. It stays null until getInstence or initIdQueue runs.
     */
    public static LinkedBlockingQueue<Integer> mIdQueue;
    /**
     * Pending reply listeners keyed by request id. It is only touched inside the class-locked
     * putListener and getListenerById.
     */
    private static HashMap<Integer, ICompletionListener> mListenerMap = new HashMap<>();
    public static NetWorkUtils netWorkUtils;
    /**
     * Static, though it is set through the instance method setBaseInfo. getBaseInfo creates an
     * empty one on demand.
     */
    private static Protocal0100Parser baseInfo; // 路由器基本信息
    private Class mainActivity;  //程序入口，路由器首页
    private View.OnClickListener offlineTips; //离线一键修复
    private Class meshRoutersActivity;  //mesh从机列表
    private Class forgetPasswordActivity; //忘记密码
    private Class loginActivity;  //登录界面
    private Class connectOneActivity; //wifi下单设备界面
    private String pushToken;
    private Class splashActivity;
    private RequestManager mRequestManager = null;
    /**
     * Replaced by initNetWorkObserver whenever it is null or reports it is no longer alive.
     */
    private NetworkObserver networkObserver = null;
    /** mesh udp报文接收的路由，以ip为键 */
    private static HashMap<String,RouterData> routerDatas = new HashMap<>();
    /** 当前登录的用户名 */
    private static String userName;
    /** 当前登录的密码 */
    private static String passWord;
    /** 本地路由列表 */
    private static ArrayList<RouterData> localRouters = new ArrayList<>();
    /** 当前连接模式的状态，默认是本地环境 */
    private static Constants.LinkType mLinkType = Constants.LinkType.LOCAL_LINK;
    /** 当前智能设备id */
    private static  String mRouterId;
    /** 当前智能设备密码 */
    private static String mRouterCloudPsw;
    /** 单个消息超时监听，如果10秒内没有收到消息，统统通知上层接收消息的监听，超时 */
    public static  Looper looper = Looper.getMainLooper();
    /**
     * Bound to the main looper, so onFailure always runs on the main thread. msg.what carries the
     * failure code, for example 4097 for a timeout.
     */
    private static Handler errHandler = new Handler(looper) {
        @Override
        public void handleMessage(Message msg) {
            ICompletionListener listener = (ICompletionListener) msg.obj;
            if (listener != null)
                listener.onFailure(msg.what);
            super.handleMessage(msg);
        }
    };
    /** app 入口 */
    private static Application main;
    private String deviceId;
    private Class connectService;
    private Class personelActivity;

    /**
     * Creates the shared instance on the first call. It also fills the id pool whenever mIdQueue
     * is still null, so static helpers that need ids work after any getInstence call.
     */
    public static NetWorkUtils getInstence(){
        if (netWorkUtils == null)
            netWorkUtils = new NetWorkUtils();
        if (mIdQueue==null)
            initIdQueue();
        return netWorkUtils;
    }
    /**
     * Fetches the RequestManager singleton once per instance.
     */
    public NetWorkUtils(){
        if (mRequestManager==null)
            mRequestManager = RequestManager.getRequestManager();
    }
    /**
     * Each call builds a new full queue, dropping whatever the old queue held.
     */
    public static void initIdQueue() {
        mIdQueue = new LinkedBlockingQueue<>();
        for (int i = Byte.MIN_VALUE; i <= Byte.MAX_VALUE; i++) {
            // Zero is left out, so it is never handed out as a request id.
            if (i != 0)
                mIdQueue.offer(i);
        }
    }
    /**
     * 获得监听消息返回的接口
     *
     * @param id
     * @return
     */
    public static synchronized ICompletionListener getListenerById(int id) {
        // Removing the listener means it is delivered at most once. The id goes back to the pool
        // only if a listener was registered, so a second claim for the same id (reply then
        // timeout) returns null and does not add the id twice.
        ICompletionListener mid = mListenerMap.remove(id);
        if (mid != null)
            mIdQueue.add(id);
        return mid;
    }
    /**
     * Registers the listener and always starts a 10-second timer. The timer is not cancelled when
     * the reply arrives. When it fires, occurException does nothing unless the id still has a
     * listener.
     */
    public static synchronized void putListener(final int id, ICompletionListener listener) {
        mListenerMap.put(id, listener);
        try {
            // RxJava 1 Observable.timer fires on its computation scheduler. Delivery to the
            // listener is moved to the main thread by errHandler.
            Observable.timer(10, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    LogUtil.i("jiang", "SocketManager TIMEOUT 4097" + id);
                    // 4097 is the code passed to onFailure for a timeout.
                    occurException(id, 4097);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("err", e.toString());
        }
    }
    /**
     * 网络请求出现异常通知
     *
     * @param index
     */
    private static void occurException(int index, int flag) {
        // Claiming through getListenerById removes the listener and returns the id to the pool
        // before the failure is sent.
        ICompletionListener mIndex = getListenerById(index);
        if (mIndex != null) {
            Message msg = Message.obtain();
            msg.what = flag;
            msg.obj = mIndex;
            // Posts instead of calling directly, so the listener runs on the main looper whatever
            // thread raised the error.
            errHandler.sendMessage(msg);
        }
    }
    public static boolean isCloudDirectLink() {
        return mLinkType == Constants.LinkType.CLOUD_DIRECT_LINK;
    }
    public static Constants.LinkType getmLinkType() {
        return mLinkType;
    }
    /**
     * Acts only when the mode really changes. For example, LOCAL_LINK → CLOUD_DIRECT_LINK →
     * LOCAL_LINK starts the observer on the second change. Because the default is already
     * LOCAL_LINK, a first call with LOCAL_LINK starts nothing, so initNetWorkObserver must be
     * called directly at startup.
     */
    public static void setmLinkType(Constants.LinkType mLinkType) {
        if (NetWorkUtils.mLinkType != mLinkType) {
            NetWorkUtils.mLinkType = mLinkType;
            if (mLinkType == Constants.LinkType.LOCAL_LINK){
                NetWorkUtils.getInstence().initNetWorkObserver();
            }
        }
    }
    /**
     * 判断当前时候有mesh开关
     * @return true ，mesh 开关 或mesh从机 false no mesh
     */
    public boolean isMeshDevices() {
        // True when command 1501 is alive or the stored base info has a non-empty mesh_id.
        // getBaseInfo never returns null, so this check cannot fail on missing info.
        return Utils.IsModleCmdAlive(1501) ||
                !TextUtils.isEmpty(NetWorkUtils.getInstence().getBaseInfo()
                        .mesh_id);
    }

    /**
     * Same test against the given parser's own modes list. base must be non-null.
     */
    public boolean isMeshDevices(Protocal0100Parser base) {
        return Utils.IsModleCmdAlive(base.modes, 1501) ||
                !TextUtils.isEmpty(base
                        .mesh_id);
    }

    /**
     * Reads a router id and password from the "remote_router" prefs file, then clears that file,
     * so the values are picked up only once. It needs bindApplication to have run first. If the
     * key is absent, both fields stay as they were.
     */
    private void initInfo() {
        SharedPreferences sharedPreferences = main.getSharedPreferences("remote_router",0);
        if (sharedPreferences.contains("router_id")) {
            mRouterId = sharedPreferences.getString("router_id", "");
            mRouterCloudPsw = sharedPreferences.getString("router_psw", "");
            sharedPreferences.edit().clear().apply();
        }

    }
    public String getDeviceId() {
        return deviceId;
    }
    public NetWorkUtils setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public Class getSplashActivity() {
        return splashActivity;
    }

    public NetWorkUtils addSplashActivity(Class splashActivity) {
        this.splashActivity = splashActivity;
        return this;
    }

    public Class getMainActivity() {
        return mainActivity;
    }
    public NetWorkUtils bindApplication(Application mmain){
         main = mmain;
        return this;
    }

    public NetWorkUtils addloginActivity(Class loginActivity){
        this.loginActivity = loginActivity;
        return this;
    }
    public Class getLoginActivity() {
        return loginActivity;
    }
    /**
     * 删除本地路由数据
     *
     * @param routerData
     */
    public void delRouter(RouterData routerData) {

        // Looks the router up by IP but removes it only when the SN also matches. A delete for an
        // IP now held by a different router therefore leaves the newer entry in place.
        RouterData data = routerDatas.get(routerData.getAddr().ip);
        if (data != null) {
            LogUtil.i("jiang5", "delData = " + data.getSn() + " data = " + routerData.getSn());
            if (routerData.getSn().equals(data.getSn())) {
                routerDatas.remove(routerData.getAddr().ip);
            }
        }

    }

    public String getPushToken() {
        return pushToken;
    }
    /**
     * 新增本地路由
     * @param message
     */
    public void addRouter(HashMap<TlvMeshUdp.TlvType,TlvMeshUdp> message){

        // Messages without a LAN IP are ignored, since the IP is the map key.
        if (message.get(TlvMeshUdp.TlvType.TYPE_LANIP) != null){

            // The raw LAN IP bytes become an int and then a dotted string for use as the key and
            // address.
            String ip = Formatter.formatIpAddress(BytesUtils.bytesToInt(message.get(TlvMeshUdp.TlvType.TYPE_LANIP).getValue(), false));
            // Every discovered router is addressed on port 9000.
            CmdWhereRouteAResult cmdWhereRouteAResult = new CmdWhereRouteAResult(ip,  9000);
            // A missing or empty mesh ID is stored as the placeholder "meshId". SN, SSID and model
            // default to empty strings.
            String meshId = "meshId";
            String sn = "";
            String ssid = "";
            String firm = "";
            if (message.get(TlvMeshUdp.TlvType.TYPE_MESHID) != null) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                meshId = new String(message.get(TlvMeshUdp.TlvType.TYPE_MESHID).getValue());
                if(TextUtils.isEmpty(meshId))
                    meshId = "meshId";
            }

            if (message.get(TlvMeshUdp.TlvType.TYPE_SN) != null) {
                sn = new String(message.get(TlvMeshUdp.TlvType.TYPE_SN).getValue());
            }
            if (message.get(TlvMeshUdp.TlvType.TYPE_DEVSSID) != null) {
                ssid = new String(message.get(TlvMeshUdp.TlvType.TYPE_DEVSSID).getValue());
            }
            if (message.get(TlvMeshUdp.TlvType.TYPE_MODEL) != null) {
                firm = new String(message.get(TlvMeshUdp.TlvType.TYPE_MODEL).getValue());
            }
            RouterData routerData = new RouterData();

            routerData.
                    setMesh(meshId)
                    .setSn(sn)
                    .setLocal(true)
                    .setSsid(ssid)
                    .setFirm(firm)
                    .setOnline(true)
                    .setSelected(sn.equals(getBaseInfo().sn) || (!TextUtils.isEmpty(meshId) && meshId.equals(getBaseInfo().mesh_id)))
                    .setAddr(cmdWhereRouteAResult);
            LogUtil.i("jiang5","[ssid] = "+ssid+"[ips] = "+ip+"[meshId] = "+meshId+"[sn] = "+sn+"[firm] = "+firm);

            // One entry per IP: a later message from the same IP replaces the earlier RouterData.
            routerDatas.put(ip,routerData);
        }
    }

    public View.OnClickListener getOfflineTips() {
        return offlineTips;
    }
    public NetWorkUtils setPushToken(String pushToken) {
        this.pushToken = pushToken;
        return this;
    }
    public Class getPersonelActivity() {
        return personelActivity;
    }
    /**
     * Returns a shallow copy, so callers can iterate while the observer keeps adding routers. The
     * RouterData objects themselves are still shared.
     */
    public HashMap<String,RouterData> getRouterDatas() {
        return (HashMap<String, RouterData>) routerDatas.clone();
    }
    /**
     * 获得当前节点关于设备的基本信息，以 cmd 100 为准
     *
     * @return
     */
    public Protocal0100Parser getBaseInfo() {
        // The empty default sn lets callers call sn.equals without a null check.
        if (baseInfo == null) {
            baseInfo = new Protocal0100Parser();
            baseInfo.sn = "";
        }
        return baseInfo;
    }
    public void setBaseInfo(Protocal0100Parser baseinfo) {
        this.baseInfo = baseinfo;
    }

    public void setOfflineTips(View.OnClickListener offlineTips) {
        this.offlineTips = offlineTips;
    }
    public String getUserName() {
        // Loaded lazily from cloud prefs while null. setUserName(null) forces a reload on the next
        // read.
        if (userName == null){
            userName = SharedPreferencesUtils.getSharedPrefrences(
                    CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
        }
        return userName;
    }
    /**
     * 设置当前用户名
     *
     * @param userName
     */
    public NetWorkUtils setUserName(String userName) {
        this.userName = userName;
        return this;
    }
    public Application getMain() {
        return main;
    }
    public String getPassWord() {
        // Same lazy prefs load as getUserName, using the password key.
        if (passWord == null){
            passWord = SharedPreferencesUtils.getSharedPrefrences(
                    CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
        }
        return passWord;
    }
    /**
     * 设置当前密码
     *
     * @param passWord
     */
    public NetWorkUtils setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }
    public IRequestService getmRequestManager() {

        // Each call asks the manager for its current request service.
        return mRequestManager.getRequestService();
    }
    public ArrayList<RouterData> getLocalRouters() {
        // Returns the live list, not a copy.
        return localRouters;
    }
    public void setLocalRouters(ArrayList<RouterData> localRouters) {
        this.localRouters = localRouters;
    }

    /**
     * Linear search by SN that returns the first match or null. id must be non-null because equals
     * is called on it.
     */
    public RouterData getLocalRouter(String id) {
        if (!localRouters.isEmpty()) {
            for (RouterData router : localRouters) {
                if (id.equals(router.getSn()))
                    return router;
            }
        }

        return null;
    }

    /**
     * Searches the mesh-UDP map by SN. If two IPs report the same SN, which one is returned
     * depends on HashMap iteration order.
     */
    public RouterData getLocalMeshRouter(String id) {
        if (!routerDatas.isEmpty()) {
            for (Map.Entry<String, RouterData> entry : routerDatas.entrySet()) {
                RouterData router = entry.getValue();
                if (id.equals(router.getSn()))
                    return router;
            }
        }

        return null;
    }
    public String getmRouterId() {
        // The reload check is on the password, not the id. While the prefs file has no router_id,
        // the password stays null and each call reads prefs again.
        if (mRouterCloudPsw == null)
            initInfo();
        return mRouterId;
    }
    public void setmRouterId(String mRouterId) {
        this.mRouterId = mRouterId;
    }
    public String getmRouterCloudPsw() {
        // Same one-time prefs load as getmRouterId.
        if (mRouterCloudPsw == null)
            initInfo();
        return mRouterCloudPsw;
    }
    public void setmRouterCloudPsw(String mRouterCloudPsw) {
        this.mRouterCloudPsw = mRouterCloudPsw;
    }
    public NetWorkUtils setForgetPasswordActivity(Class forgetPasswordActivity) {
        this.forgetPasswordActivity = forgetPasswordActivity;
        return this;
    }
    public NetWorkUtils setMainActivity(Class activity){
         mainActivity = activity;
        return this;
    }
    public NetWorkUtils setDerbugMode(boolean onOff){
        LogUtil.setDebugMode(onOff);
        return this;
    }
    public NetWorkUtils addPersonnelActivity(Class activity){
         personelActivity = activity;
        return this;
    }
    public NetWorkUtils addConnectClass(Class connectService){
        this.connectService = connectService;
        return this;
    }
    public NetWorkUtils setMeshRoutersActivity(Class activity){
        meshRoutersActivity = activity;
        return this;
    }
    public Class getMeshRoutersActivity() {
        return meshRoutersActivity;
    }
    public Class getForgetPasswordActivity() {
        return forgetPasswordActivity;
    }
    public NetWorkUtils setConnectOneActivity(Class connectOneActivity) {
        this.connectOneActivity = connectOneActivity;
        return this;
    }

    public Class getConnectOneActivity() {
        return connectOneActivity;
    }

    public Class getConnectService() {
        return connectService;
    }

    /**
     * Builds a new observer only when none exists or the old one is not alive, so repeated calls
     * do not start duplicates. main must already be bound.
     */
    public NetWorkUtils initNetWorkObserver(){
        if (networkObserver == null || !networkObserver.isAlive()){
            networkObserver = new NetworkObserver(main, new NetworkObserver.Listener() {
                @Override
                public void onMesssageReceived(String routerUuid, HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> message) {
                    try {
                        // Every message first registers or refreshes its router in the IP map,
                        // before the mesh checks below.
                        addRouter(message);
                        if (message.get(TlvMeshUdp.TlvType.TYPE_MESHID) != null) {
                            String meshId = new String(message.get(TlvMeshUdp.TlvType.TYPE_MESHID).getValue());
                            String oldMeshId = getBaseInfo().mesh_id;
                            LogUtil.i("NetWorkUtils","meshId = "+meshId+" oldMeshId = "+oldMeshId);
                            // Goes on only when both mesh IDs are non-empty and equal, meaning the
                            // sender belongs to the current mesh.
                            if (!TextUtils.isEmpty(meshId) && !TextUtils.isEmpty(oldMeshId) && meshId.equals(oldMeshId)) {

                                String oldSn = getBaseInfo().sn;
                                if (message.get(TlvMeshUdp.TlvType.TYPE_SN) != null) {
                                    String sn = new String(message.get(TlvMeshUdp.TlvType.TYPE_SN).getValue());
                                    LogUtil.i("NetWorkUtils","sn = "+sn+" oldSn = "+oldSn);
                                    // A different SN in the same mesh means another node of that
                                    // mesh. In local mode, the local socket is pointed at that
                                    // node's IP.
                                    if (!TextUtils.isEmpty(sn) && !TextUtils.isEmpty(oldSn) && !sn.equals(oldSn)) {
                                        if (getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                                            String ip = Formatter.formatIpAddress(BytesUtils.bytesToInt(message.get(TlvMeshUdp.TlvType.TYPE_LANIP).getValue(), false));
                                            SocketManagerLocal.getInstance().setLocalHost(ip);
                                        }

                                        // If the old SN is marked in the managed-SN prefs, the new
                                        // SN is marked too (key and value both the new SN), so the
                                        // mark follows the node.
                                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, oldSn))) {
                                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, sn, sn);
                                        }

                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // Any failure while handling a message is printed and swallowed, so one
                        // bad packet does not stop the observer callback.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLocalIpGet(String ip) { }
            });
            // Observing starts only after the listener is attached, so no early message is missed
            // by it.
            networkObserver.startObserver();
        }
        return this;
    }

}
