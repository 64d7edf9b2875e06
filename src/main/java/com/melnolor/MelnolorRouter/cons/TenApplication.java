/*
 * Holds the process-wide application object and the router, cloud and setup-wizard state that
 * screens share through its static accessor. onCreate runs first: it records the instance, gives
 * the network singleton the screen and service classes plus the device's Android ID, then starts
 * the crash handler and Fresco and sizes the picture limit from the heap. Router basic info and
 * the account name and password are not only stored here: their setters pass them on to the
 * network singleton, and the account getter reads back from it. Most other members are plain
 * fields that screens write and later read, with no checks.
 */
package com.melnolor.MelnolorRouter.cons;

import android.app.Application;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.RequestManager;
import com.melnolor.MelnolorRouter.service.ConnectionService;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: wires the network layer, crash handler and Fresco at start, and keeps the
 * state screens share (current router, cloud support lists, wizard input ...).
 */
public class TenApplication extends Application {

    /**
     * Set in onCreate; getApplication returns null if called before the system has created the
     * application.
     */
    private static TenApplication instance;

    public CustomDialog updateDialog;

    /**
     * Local copy of the router's basic info that only setBasicInfo writes, so a value handed to
     * the network singleton some other way is not seen by getBasicInfo.
     */
    private Protocal0100Parser basicInfo;
    private CmdAppNewVerAResult cmdAppNewVerAResult;
    private JSONObject jsonObject;
    private String mSsid;
    private String mSupport;
    private String mCloudSupport;
    private String mProduct;
    private String routerId;
    /** mesh work mode, -1 while unknown */
    private int mode = -1;
    private int pwdIsNone;
    private int familyId;
    private int connectionType;
    private int mConnectType;
    private boolean shared;
    /**
     * Starts true and stays so until a screen calls setShowGuide(false).
     */
    private boolean showGuide = true;
    private boolean connectNet;
    private boolean mHasCustomService;
    /** largest picture (MiB) the USB viewer opens */
    private int limitCache;
    /**
     * These list and object fields keep whatever reference a setter received, so later changes to
     * that list are seen by every reader; each is null until set.
     */
    private List<Onhosts.DevicMarks> marksList;
    private List<Family.DeviceInfo> allDev;
    private List<Family.familyRule> familyRules;
    private List<Advance.PortFwdCfg> mRules;
    private Onhosts.hostInfo mCurrDev;
    private Protocal1800Parser.WanPortStatus wanPortStatus;
    /**
     * Last SMS send time per phone number, in milliseconds since 1970; keys match exactly, so one
     * number written in two forms gives two entries.
     */
    private final Map<String, Long> sendSMSTimes = new HashMap<>();
    /**
     * Setup-wizard input, filled in groups by SetWizardStatic and SetWizardPppoe; each value is
     * null until its group is set.
     */
    private String wizardIP, wizardMask, wizardGateway, wizardDns1, wizardDns2;
    private String wizardPppoeUser, wizardPppoePwd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getApplication already returns this object while the
        // remaining startup steps run.
        instance = this;
        // Hands the network singleton the screen and service classes it works with, and the
        // Android ID as this device's ID.
        NetWorkUtils.getInstence().bindApplication(this)
                .addSplashActivity(SplashActivity.class)
                .addloginActivity(CloudAccountLoginActivity.class)
                .setForgetPasswordActivity(CloudAccountForgetPasswordActivity.class)
                .addPersonnelActivity(PersonalCenterActivity.class)
                .setMeshRoutersActivity(MeshRoutersActivity.class)
                .setConnectOneActivity(ConnectedOneDeviceActivity.class)
                .addConnectClass(ConnectionService.class)
                .setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        CrashHandler.getInstance().init(this);
        Fresco.initialize(this);
        // Heap limit in bytes divided by 1 MiB gives MiB, then one eighth of that with integer
        // division: a 256 MiB heap gives 32, a 100 MiB heap gives 12.
        limitCache = (int) (Runtime.getRuntime().maxMemory() / (1024 * 1024) / 8);
    }

    public static TenApplication getApplication() {
        return instance;
    }

    /**
     * Asks the request manager on every call instead of caching, so callers get whatever service
     * it holds at that moment.
     */
    public IRequestService getRequestService() {
        return RequestManager.getRequestManager().getRequestService();
    }

    public Protocal0100Parser getBasicInfo() {
        return basicInfo;
    }

    /** Also the network layer's current router, which its command checks read. */
    public void setBasicInfo(Protocal0100Parser basicInfo) {
        this.basicInfo = basicInfo;
        NetWorkUtils.getInstence().setBaseInfo(basicInfo);
    }

    /** The cloud account the network layer signs in with. */
    public String getUsername() {
        // Reads from the network singleton, so a name set there by other code shows here too.
        return NetWorkUtils.getInstence().getUserName();
    }

    public void setUsername(String username) {
        NetWorkUtils.getInstence().setUserName(username);
    }

    /**
     * The password is kept only by the network singleton; this class offers no getter for it.
     */
    public void setPassword(String password) {
        NetWorkUtils.getInstence().setPassWord(password);
    }

    public CmdAppNewVerAResult getCmdAppNewVerAResult() {
        return cmdAppNewVerAResult;
    }

    public void setCmdAppNewVerAResult(CmdAppNewVerAResult cmdAppNewVerAResult) {
        this.cmdAppNewVerAResult = cmdAppNewVerAResult;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getmSsid() {
        return mSsid;
    }

    public void setmSsid(String mSsid) {
        this.mSsid = mSsid;
    }

    public String getmSupport() {
        return mSupport;
    }

    public void setmSupport(String mSupport) {
        this.mSupport = mSupport;
    }

    public String getmCloudSupport() {
        return mCloudSupport;
    }

    public void setmCloudSupport(String mCloudSupport) {
        this.mCloudSupport = mCloudSupport;
    }

    public String getmProduct() {
        return mProduct;
    }

    public String getRouterId() {
        return routerId;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPwdIsNone() {
        return pwdIsNone;
    }

    public void setPwdIsNone(int pwdIsNone) {
        this.pwdIsNone = pwdIsNone;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setmConnectType(int mConnectType) {
        this.mConnectType = mConnectType;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isConnectNet() {
        return connectNet;
    }

    public void setConnectNet(boolean connectNet) {
        this.connectNet = connectNet;
    }

    public boolean ismHasCustomService() {
        return mHasCustomService;
    }

    public void setmHasCustomService(boolean mHasCustomService) {
        this.mHasCustomService = mHasCustomService;
    }

    /**
     * Computed once in onCreate, so it reads 0 before that.
     */
    public int getLimitCache() {
        return limitCache;
    }

    public List<Onhosts.DevicMarks> getMarksList() {
        return marksList;
    }

    public void setMarksList(List<Onhosts.DevicMarks> marksList) {
        this.marksList = marksList;
    }

    public List<Family.DeviceInfo> getAllDev() {
        return allDev;
    }

    public void setAllDev(List<Family.DeviceInfo> allDev) {
        this.allDev = allDev;
    }

    public List<Family.familyRule> getFamilyRules() {
        return familyRules;
    }

    public void setFamilyRules(List<Family.familyRule> familyRules) {
        this.familyRules = familyRules;
    }

    public List<Advance.PortFwdCfg> getmRules() {
        return mRules;
    }

    public void setmRules(List<Advance.PortFwdCfg> mRules) {
        this.mRules = mRules;
    }

    public Onhosts.hostInfo getmCurrDev() {
        return mCurrDev;
    }

    public void setmCurrDev(Onhosts.hostInfo mCurrDev) {
        this.mCurrDev = mCurrDev;
    }

    public Protocal1800Parser.WanPortStatus getWanPortStatus() {
        return wanPortStatus;
    }

    public void setWanPortStatus(Protocal1800Parser.WanPortStatus wanPortStatus) {
        this.wanPortStatus = wanPortStatus;
    }

    /** Remembers when a verification SMS went to this phone number. */
    public void saveSendSMSTime(String phone) {
        // A later call for the same number replaces the earlier time.
        sendSMSTimes.put(phone, System.currentTimeMillis());
    }

    /**
     * Each call replaces all five static-address values at once, nulls included, and leaves the
     * PPPoE values as they are.
     */
    public void SetWizardStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        wizardIP = ip;
        wizardMask = mask;
        wizardGateway = gateway;
        wizardDns1 = dns1;
        wizardDns2 = dns2;
    }

    /**
     * Overwrites both PPPoE values together, leaving the static-address values untouched.
     */
    public void SetWizardPppoe(String user, String pwd) {
        wizardPppoeUser = user;
        wizardPppoePwd = pwd;
    }

    public String getWizardIP() {
        return wizardIP;
    }

    public String getWizardMask() {
        return wizardMask;
    }

    public String getWizardGateway() {
        return wizardGateway;
    }

    public String getWizardDns1() {
        return wizardDns1;
    }

    public String getWizardDns2() {
        return wizardDns2;
    }
}
