/*
 * Runs as a started background service that takes queued request objects and sends each one
 * through one of three socket managers, and reports failed connections to the requester and the
 * user. onStartCommand fetches the three socket-manager singletons and starts two endless consumer
 * threads: one drains NetWorkUtils.mRequestDeque through sendRequest, which routes by listener
 * type and message type, and the other drains a private local deque into the local socket. When
 * connect() fails, the request is kept in a soft reference and an error code is posted to a
 * Handler that calls the listener's onFailure. A receiver registered in onCreate resets all three
 * sockets when the active network stops being mobile or the Wi-Fi SSID changes.
 * connectedFailedDialog offers a retry that resubmits the last failed request.
 */
package com.melnolor.MelnolorRouter.service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.About.AboutActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetEmailActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.melnolor.MelnolorRouter.activity.Anew.MobilePhotoAlbumBackupActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SignalAmplifierActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.util.NotificationUtils;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;

import java.lang.ref.SoftReference;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 负责连接相关的信息管理和ui显示
 */
public class ConnectionService extends Service{

    private TenApplication mApp;

    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy.
     */
    private ConnectionReceiver mReceiver;

    /**
     * The three managers stay null until the first onStartCommand, which is why the receiver
     * checks all three before resetting.
     */
    private SocketManagerAssignServer mSoMgr;
    private SocketManagerLocal mSoMgrLocal;
    private SocketManagerDevicesServer mSoMgrCloudRouter;
    /**
     * One dialog instance is reused; every successful send on any of the three paths dismisses it
     * if it is showing.
     */
    private CustomDialog mConnectFailedDialog;
    /**
     * Both consumer threads are recreated only when null or no longer alive, so repeated
     * onStartCommand calls do not start duplicate consumers.
     */
    private Thread mSendThread;
    private Thread mLocalSendThread;

    /**
     * Holds the request from the most recent failed connect on any of the three paths, so only
     * that request is retried; as a soft reference it may be cleared by the garbage collector
     * before a retry reads it.
     */
    private SoftReference<BaseRequestData> mTmpReqData;

    /**
     * Unbounded deque filled by sendRequest for locally routed requests and drained only by
     * mLocalSendThread, so local sends happen one at a time in arrival order.
     */
    private LinkedBlockingDeque<BaseRequestData> mLocalRequestDeque = new LinkedBlockingDeque<BaseRequestData>();
    /**
     * Created together with the service, so failures posted from the sender threads are delivered
     * on this handler's looper rather than on the sender thread; msg.what carries the error code,
     * while arg1 and arg2 are filled by the senders but not read here.
     */
    private Handler resultErrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ICompletionListener listener = (ICompletionListener) msg.obj;
            int errorCode = msg.what;
            // A null listener means the failure is dropped without any callback.
            if (listener != null) {
                listener.onFailure(errorCode);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns true only when a top activity exists and it is none of the listed classes; a null
     * top activity or a listed one returns false, which makes connectedFailedDialog show nothing.
     * For example, with MainActivity on top the dialog is suppressed.
     */
    private boolean isNeedFresh() {
        Activity theLastActvity = ActivityStackManager.getTheLastActvity();
        if (theLastActvity != null) {
            if(theLastActvity instanceof AboutActivity
                    ||theLastActvity instanceof CloudAccountForgetPasswordActivity
                    ||theLastActvity instanceof CloudAccountLoginActivity
                    ||theLastActvity instanceof CloudAccountRegisterActivity
                    ||theLastActvity instanceof CloudAccountResetEmailActivity
                    ||theLastActvity instanceof CloudAccountResetPhonePasswordActivity
                    ||theLastActvity instanceof HelpFeedBackActivity
                    ||theLastActvity instanceof PersonalCenterActivity
                    ||theLastActvity instanceof MobilePhotoAlbumBackupActivity
                    ||theLastActvity instanceof SignalAmplifierActivity
                    ||theLastActvity instanceof SplashActivity
                    ||theLastActvity instanceof GuideNoWanActivity
                    ||theLastActvity instanceof NetworkDetailActivity
                    ||theLastActvity instanceof GuideWiFiActivity
                    ||theLastActvity instanceof WiFiSettingActivity
                    ||theLastActvity instanceof DhcpActivity
                    ||theLastActvity instanceof InternetSettingNewActivity
                    ||theLastActvity instanceof GuideWelcomeActivity
                    ||theLastActvity instanceof WifiSettingsActivity
                    ||theLastActvity instanceof GuideDHCPActivity
                    ||theLastActvity instanceof GuidePPPoEActivity
                    ||theLastActvity instanceof GuideStaticActivity
                    ||theLastActvity instanceof GuideCheckingWanActivity
                    ||theLastActvity instanceof MainActivity
                    ||theLastActvity instanceof MeshMainActivity
                    ||theLastActvity instanceof MeshRoutersActivity
                    ||theLastActvity instanceof UpdateControlActivity
                    ) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Compares each connectivity broadcast with the previous network snapshot to decide whether
     * the open sockets are still valid.
     */
    private class ConnectionReceiver extends BroadcastReceiver {

        private NetworkInfo mLastNetworkInfo;
        private String mLastSSID;

        /**
         * True only when the previous active network was mobile and the new one exists and is not
         * mobile; a null previous snapshot, as on the first broadcast, or a null new network, as
         * when no network is active, gives false.
         */
        private boolean isTurnOffMobile(NetworkInfo newNetworkInfo) {
            if (mLastNetworkInfo == null) {
                return false;
            }
            if (mLastNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (newNetworkInfo != null
                        && newNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }

        /**
         * TextUtils.equals treats two nulls as equal, so null to null is not a change, while a
         * name to null or null to a name is.
         */
        private boolean isWifiChanged(String newSSID) {
            return !TextUtils.equals(mLastSSID, newSSID);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                return;
            }

            // getSystemService here is the outer service's method, reached from the inner
            // receiver.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            String ssid = WifiClient.getSSID(context);
            if (isTurnOffMobile(ni) || isWifiChanged(ssid)) {
                LogUtil.i("Error", "ConnectionService isTurnOffMobile(ni)");
                // Resets happen only after onStartCommand has set all three managers; earlier
                // broadcasts only update the snapshot.
                if (mSoMgr != null && mSoMgrLocal != null && mSoMgrCloudRouter != null) {
                    mSoMgr.resetSocket();
                    mSoMgrLocal.resetSocket();
                    mSoMgrCloudRouter.resetSocket();
                }
            }
            // The snapshot is updated on every connectivity broadcast, whether or not a reset
            // happened, so each broadcast is compared only with the one before it.
            mLastNetworkInfo = ni;
            mLastSSID = ssid;
        }
    }


    public static ICompletionListener getListenerById(int id) {
        return NetWorkUtils.getListenerById(id);
    }

    /**
     * Calls connect() before every send; on success it sends the data and dismisses the failure
     * dialog, and on failure it saves the request for retry and posts code 4098 with the listener
     * found by request id.
     */
    private void sendAssignServerMessgae(BaseRequestData data) {
        if (mSoMgr.connect()) {
            if (data != null) {
                mSoMgr.send(data);
                if (mConnectFailedDialog != null && mConnectFailedDialog.isShowing()) {
                    mConnectFailedDialog.dismiss();
                }
            }
        } else {
            mTmpReqData = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            LogUtil.i("Error","ConnectionService 1 4098");
            msg.what = 4098;
            // The listener comes from the id registry rather than from data.getListener().
            msg.obj = getListenerById(data.getId());
            LogUtil.i("listener", data.getListener().toString());
            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultErrHandler.sendMessage(msg);
        }
    }

    /**
     * Same connect, send or report pattern as sendAssignServerMessgae, but against the
     * devices-server manager; the posted message differs only in its log tag.
     */
    private void sendMessageDeviceServer(BaseRequestData data) {
        if (mSoMgrCloudRouter.connect()) {
            if (data != null) {
                mSoMgrCloudRouter.send(data);
                if (mConnectFailedDialog != null && mConnectFailedDialog.isShowing()) {
                    mConnectFailedDialog.dismiss();
                }
            }
        } else {
            mTmpReqData = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            LogUtil.i("Error","ConnectionService 3 4098");
            msg.what = 4098;
            msg.obj = getListenerById(data.getId());
            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultErrHandler.sendMessage(msg);
        }
    }

    /**
     * Same pattern against the local socket manager; it is called only from mLocalSendThread,
     * which serializes local sends.
     */
    private void sendMessageLocalServer(BaseRequestData data) {
        if (mSoMgrLocal.connect()) {
            if (data != null) {
                mSoMgrLocal.send(data);
                if (mConnectFailedDialog != null && mConnectFailedDialog.isShowing()) {
                    mConnectFailedDialog.dismiss();
                }
            }
        } else {
            mTmpReqData = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            LogUtil.i("Error","ConnectionService 2 4098");
            msg.what = 4098;
            msg.obj = getListenerById(data.getId());
            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultErrHandler.sendMessage(msg);
        }
    }

    /**
     * Routing order matters: a LocalICompletionListener is checked first, so it goes to the local
     * deque even when the message type is 211. Next, a DevicesICompletionListener or type 211 goes
     * to the devices server, and type 213 goes to the local deque on a LOCAL_LINK and to the
     * devices server otherwise. Everything else uses the assign server. Example: type 213 with a
     * plain listener while not on a local link ends in sendMessageDeviceServer.
     */
    private void sendRequest(BaseRequestData data) {
        try {
            if (data.getListener() instanceof LocalICompletionListener) {
                mLocalRequestDeque.offer(data);
            } else if (data.getListener() instanceof DevicesICompletionListener
                    || data.getMessageType() == 211) {
                sendMessageDeviceServer(data);
            } else if (data.getMessageType() == 213) {
                if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                    mLocalRequestDeque.offer(data);
                } else {
                    sendMessageDeviceServer(data);
                }
            } else {
                sendAssignServerMessgae(data);
            }
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    /**
     * Guards run in order: a suppressing top activity, a null or finishing activity, then the
     * Wi-Fi check, before the generic retry dialog is shown.
     */
    public void connectedFailedDialog(final Activity a) {

        if (!isNeedFresh()) {
            return;
        }

        if (a == null || a.isFinishing()) {
            return;
        }

        // On a local link with Wi-Fi down, a Wi-Fi specific dialog replaces the retry dialog,
        // except when the given activity is MainActivity or MeshMainActivity, which fall through
        // to the retry dialog.
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK
                && !WifiClient.isWifiConnected(a)
                && !a.getClass().equals(MainActivity.class)
                && !a.getClass().equals(MeshMainActivity.class)) {
            NotificationUtils.showWifiConnectedFailedDialog(a);
            return;
        }

        // Holds string resource ids, cancel then retry, passed to CustomDialog.
        int[] colorIds = {R.string.cancel, R.string.commom_retry};
        // A new dialog is built only when none exists or the current one is hidden, so repeated
        // failures while a dialog is showing do not stack dialogs.
        if (mConnectFailedDialog == null || !mConnectFailedDialog.isShowing() || a == null || a.isFinishing()) {
            mConnectFailedDialog =
                    new CustomDialog(a,
                            R.string.commom_connect_failed,
                            R.string.commom_problem_on_connection,
                            colorIds);
            mConnectFailedDialog.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The resend runs on a new thread because the click callback runs on
                            // the main thread and sendRequest performs the socket connect and
                            // send.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Resends whatever request the soft reference still holds at
                                    // click time, which is the latest failure on any path.
                                    sendRequest(mTmpReqData.get());
                                }
                            }).start();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });

            mConnectFailedDialog.show();
        }
    }

    /**
     * Obtains the NetWorkUtils instance before initializing its id queue; onCreate calls this
     * first.
     */
    public void initIdQueue() {
        NetWorkUtils.getInstence();
        NetWorkUtils.initIdQueue();
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initIdQueue();
        mApp = (TenApplication) getApplication();

        mReceiver = new ConnectionReceiver();
        // Seeding the last SSID before registering keeps the first broadcast from counting as a
        // Wi-Fi change when the SSID is the same, and leaving the network snapshot null keeps that
        // first broadcast from counting as leaving mobile.
        mReceiver.mLastSSID = WifiClient.getSSID(getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The managers are fetched again on every start command.
        mSoMgr = SocketManagerAssignServer.getInstance();
        mSoMgrLocal = SocketManagerLocal.getInstance();
        mSoMgrCloudRouter = SocketManagerDevicesServer.getInstance();
        NetWorkUtils.getInstence().initNetWorkObserver();

        // take() blocks until a request arrives; an interrupt is printed and the loop continues,
        // so this thread never exits.
        if (mSendThread == null || !mSendThread.isAlive()) {
            mSendThread = new Thread(new Runnable() {
                public void run() {
                    BaseRequestData data;
                    while (true) {
                        try {
                            data = NetWorkUtils.mRequestDeque.take();
                            sendRequest(data);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mSendThread.start();
        }

        if (mLocalSendThread == null || !mLocalSendThread.isAlive()) {
            mLocalSendThread = new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        try {
                            // Each local request is taken and sent serially on this thread, so one
                            // slow connect delays the requests queued behind it.
                            sendMessageLocalServer(mLocalRequestDeque.take());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mLocalSendThread.start();
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
