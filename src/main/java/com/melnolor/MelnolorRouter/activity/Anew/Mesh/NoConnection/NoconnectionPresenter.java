/*
 * Runs the startup connection flow for the no-connection screen. Once started, and only while the
 * device has network, it loads the saved cloud credentials, checks for an app update, may log in
 * to the cloud and fetch the router list, then picks and binds a router, sets the local or
 * cloud-direct link type and opens the mesh or regular main activity. Each step is an asynchronous
 * callback chain on the inherited request service, and most failures fall back to the local link
 * instead of stopping. start() and pause() set the shared started flag, and delaySubscriber reruns
 * initNetWork after 6 seconds whenever the network is down or the final basic-info query fails.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NoConnection;

import android.text.TextUtils;
import android.util.Log;

import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager.OnAuthSuccessListener;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import static com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH;
import static com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager.AuthMode.VERSION_AUTH;
import static com.melnolor.MelnolorRouter.network.net.Constants.LinkType.CLOUD_DIRECT_LINK;
import static com.melnolor.MelnolorRouter.network.net.Constants.LinkType.LOCAL_LINK;

/**
 * Presenter behind the no-connection view; mApp, mRequestService and mContext come from BaseModel.
 */
public class NoconnectionPresenter extends BaseModel implements NoconnectionContract.Presenter {

    /**
     * Receives every navigation and update callback; handle also casts it to BaseActivity, so that
     * path needs the view to be one.
     */
    private final NoconnectionContract.View mView;

    /**
     * The pending 6-second retry timer, assigned in the subscriber's onStart so that delayTime,
     * initNetWork and pause can cancel it; null until the first timer starts.
     */
    Subscriber delaySubscriber;

    /**
     * True between start() and pause(); while it is false delayTime schedules nothing and a timer
     * that fires does nothing.
     */
    boolean started;

    /**
     * Reloaded from preferences on each initNetWork that has network, with the account lowercased;
     * initUpdateInfo checks both to choose the auth mode, while autoLoginCloud checks only the
     * password.
     */
    String username;
    String password;


    public NoconnectionPresenter(NoconnectionContract.View view) {
        this.mView = view;
    }


    /**
     * Records the router sn as router id, binds it through the cloud and sets the link type; every
     * outcome ends in jumpTomain. An empty mesh field means a single router bound by sn, otherwise
     * the mesh id and sn are bound together.
     */
    private void bindDevice(CmdRouterListAResult.DevInfo devInfo) {

        mApp.setRouterId(devInfo.sn);

        if(TextUtils.isEmpty(devInfo.mesh)) {
            mRequestService.cloudBindRouteQ(devInfo.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    // A failed bind falls back to the local link.
                    setmLinkType(LOCAL_LINK);
                    jumpTomain();
                }

                @Override
                public void onSuccess(BaseResult response) {
                    LogUtil.i("success bind", "bind Success" + mApp.getRouterId());
                    mApp.setShared(devInfo.isShared);
                    // After binding, the router reachable over the local path is asked for its
                    // basic info; if it reports the bound sn the link is local, otherwise
                    // cloud-direct. Example: bound sn "A" with a local reply of sn "B" gives
                    // CLOUD_DIRECT_LINK.
                    mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(final int responseCode) {
                            // No local reply at all means the bound router is only reachable
                            // through the cloud.
                            setmLinkType(CLOUD_DIRECT_LINK);
                            jumpTomain();
                            Log.v("time1234", "fail");

                        }

                        @Override
                        public void onSuccess(BaseResult response) {
                            Protocal0100Parser protocal0100Parser = (Protocal0100Parser) response;
                            if (devInfo.sn.equals(protocal0100Parser.sn)) {
                                setmLinkType(LOCAL_LINK);
                            } else {
                                setmLinkType(CLOUD_DIRECT_LINK);
                            }
                            Log.v("time1234", "bindSuccess");
                            jumpTomain();
                        }


                    });

                }
            });


        }else{
            // Mesh branch: binds by mesh id plus sn, then applies the same sn comparison to choose
            // the link type.
            mRequestService.cloudBindMeshRouteQ(devInfo.mesh, devInfo.sn, new DevicesICompletionListener() {

                @Override
                public void onFailure(int responseCode) {

                    setmLinkType(LOCAL_LINK);
                    jumpTomain();
                    LogUtil.i("time1234","responseCode ="+responseCode+" " + devInfo.mesh+" sn ="+devInfo.sn);

                }

                @Override
                public void onSuccess(BaseResult response) {
                    LogUtil.i("success bind", "bind Success" + mApp.getRouterId());
                            mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                                @Override
                                public void onFailure(final int responseCode) {
                                    setmLinkType(CLOUD_DIRECT_LINK);
                                    jumpTomain();
                                    Log.v("time1234", "fail");
                                }

                                @Override
                                public void onSuccess(BaseResult response) {
                                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) response;

                                    if (devInfo.sn.equals(protocal0100Parser.sn)) {
                                        setmLinkType(LOCAL_LINK);
                                    } else {
                                        setmLinkType(CLOUD_DIRECT_LINK);
                                    }
                                    Log.v("time1234", "bindSuccess");
                                    jumpTomain();
                                }


                            });

                }
            });



        }


    }

    /**
     * Cancels any pending timer first, so at most one retry is queued, then, only while started,
     * schedules initNetWork after 6 seconds; timer errors are ignored.
     */
    private void delayTime() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed())
            delaySubscriber.unsubscribe();
        if (started)
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onStart() {
                    super.onStart();
                    delaySubscriber = this;
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Checked again because pause may have cleared the flag during the 6 seconds.
                    if (started)
                        initNetWork();
                }
            });
    }


    /**
     * Chooses which router from the cloud list to bind; the first matching entry wins and the loop
     * stops there.
     */
    private void handle(final CmdRouterListAResult cmdRouterListAResult, final String manageSn) {
        boolean isOnline = false;

        // Saved mesh id of the last managed network; a mesh entry matches on it even when its sn
        // differs from manageSn.
        String meshid = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        List<CmdRouterListAResult.DevInfo> devs = cmdRouterListAResult.devs;


        for (int i = 0; i < devs.size(); i++) {
            // Match needs the saved sn or saved mesh id, then either ONLINE state or a non-empty
            // mesh, and an address. Example: manageSn "X", saved mesh "M1"; entry sn "X" offline
            // with no mesh fails, entry sn "Y" with mesh "M1" and an address is chosen.
            if ((devs.get(i).sn.equals(manageSn)||(!TextUtils.isEmpty(devs.get(i).mesh)&&devs.get(i).mesh.equals(meshid)))

                    && (devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(devs.get(i).mesh)) &&
                    devs.get(i).addr != null) {
                isOnline = true;
                LogUtil.e("sn", devs.get(i).sn);
                LogUtil.e("state", String.valueOf(devs.get(i).state));
                // The devices-server socket is pointed at the chosen router's cloud address and
                // the assign-server socket is reset before binding.
                SocketManagerDevicesServer.getInstance().setCloudHost(devs.get(i).addr.ip);
                SocketManagerDevicesServer.getInstance().setCloudPort(devs.get(i).addr.port);

                SocketManagerAssignServer.getInstance().resetSocket();

                bindDevice(devs.get(i));
                break;
            }
        }
        // No saved router matched, so local is assumed and the router is queried directly.
        if (!isOnline) {

            setmLinkType(LOCAL_LINK);
            mRequestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onFailure(int responseCode) {

                    // Local query failed: a second pass takes the first entry that is online or
                    // meshed and has an address, ignoring the saved sn and mesh id; if none exists
                    // the link stays local and jumpTomain takes over, retrying on its own failure.
                    boolean isOnline = false;

                    for (int i = 0; i < devs.size(); i++) {
                        if ((devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(devs.get(i).mesh)) &&
                                devs.get(i).addr != null) {
                            isOnline = true;

                            SocketManagerDevicesServer.getInstance().setCloudHost(devs.get(i).addr.ip);
                            SocketManagerDevicesServer.getInstance().setCloudPort(devs.get(i).addr.port);
                            SocketManagerAssignServer.getInstance().resetSocket();
                            bindDevice(devs.get(i));

                            break;
                        }
                    }
                    if (!isOnline) {

                        setmLinkType(LOCAL_LINK);
                        jumpTomain();

                    }

                }

                @Override
                public void onSuccess(BaseResult response) {
                    // A router answered locally, so its info is stored and passed to the view and
                    // the next activity opens without any cloud bind, using the overload without
                    // the extra true flag.
                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) response;
                    mApp.setBasicInfo(protocal0100Parser);

                    ((BaseActivity) mView).setMainActivity(protocal0100Parser);

                    Class toClass = NetWorkUtils.getInstence().isMeshDevices() ? MeshMainActivity.class : MainActivity.class;
                    mView.toNextActivity(toClass);


                }
            });


        }


    }


    /**
     * Starts each attempt, called from start() and the retry timer; it cancels any queued timer
     * first so two retries never overlap. Without network it only reschedules itself.
     */
    private void initNetWork() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed())
            delaySubscriber.unsubscribe();
        if (Utils.isNetworkAvailable(mApp)) {

            username = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir,
                    CommonKeyValue.CloudInfoAccount).toLowerCase();
            password = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir,
                    CommonKeyValue.CloudInfoPass);
            NetWorkUtils.getInstence().setUserName(username).setPassWord(password);
            initUpdateInfo();
        } else {
            delayTime();
        }
    }

    /**
     * Asks the cloud for the newest app version, using account auth when both username and
     * password are non-empty and version auth otherwise. On success the result is stored and shown
     * by the view and no login follows here; the failure code decides how login continues.
     */
    private void initUpdateInfo() {

        AuthAssignServerManager.AuthMode elected = !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) ? CLOUD_ACCOUNT_AUTH : VERSION_AUTH;


        mRequestService.cloudAppNewVerQ(elected, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Only code 9016 continues to the cloud login (isOnlyLocal false) and also clears
                // the saved "UpdateInfo"/"app" entry; any other code takes the local-only path.
                if(responseCode == 9016){
                    autoLoginCloud(false);
                    SharedPreferencesUtils.saveSharedPrefrences("UpdateInfo", "app",null );
                    Log.v("time1234", "updateFail");
                }else{
                    autoLoginCloud(true);
                }

            }



            @Override
            public void onSuccess(BaseResult response) {
                CmdAppNewVerAResult cmdAppNewVerAResult = (CmdAppNewVerAResult) response;
                mApp.setCmdAppNewVerAResult(cmdAppNewVerAResult);
                mView.showUpdateInfo(cmdAppNewVerAResult);
                Log.v("time1234", "updatesuccess");


            }
        });
    }

    /**
     * Writes the shared link type in NetWorkUtils only when it differs from the current value.
     */
    private void setmLinkType(Constants.LinkType linkType) {
        if (NetWorkUtils.getmLinkType() != linkType)
            NetWorkUtils.setmLinkType(linkType);

    }

    /**
     * The cloud route needs a non-empty password and isOnlyLocal false; it resets the assign
     * socket, authenticates, lists routers, optionally registers for push and then calls handle.
     * Otherwise the link is set local and jumpTomain runs.
     */
    @Override
    public void autoLoginCloud(final boolean isOnlyLocal) {
        // Read up front so every nested callback below hands the same saved sn to handle.
        final String manageSn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        if (!TextUtils.isEmpty(password) && !isOnlyLocal) {

            SocketManagerAssignServer.getInstance().resetSocket();

            AuthAssignServerManager.getInstance().doAuth(CLOUD_ACCOUNT_AUTH, true, new OnAuthSuccessListener() {


                @Override
                public void onAuthFailed(int responseCode) {

                    // A failed login clears the saved "cloud_login" credentials and falls back to
                    // local.
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                    SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                    setmLinkType(LOCAL_LINK);
                    jumpTomain();
                }

                @Override
                public void onAuthSuccess() {
                    // An empty Object array is passed as the extra arguments of the list request.
                    mRequestService.cloudRouterList(CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            Log.v("time1234", "listFail");
                            setmLinkType(LOCAL_LINK);
                            jumpTomain();

                        }

                        @Override
                        public void onSuccess(BaseResult response) {
                            final CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) response;
                            // An empty push token skips registration; when it is present, both
                            // registration callbacks call handle with the same list, so the result
                            // does not change the flow.
                            String token = mView.getToken();
                            LogUtil.e("token", token);
                            if (token.isEmpty()) {
                                handle(cmdRouterListAResult, manageSn);
                            } else {
                                LogUtil.e("tuisong", RegisterManager.getToken(mContext) + "haha");

                                Log.v("time1234", "listSuccess");
                                // Registers with version auth and the app's username lowercased.
                                mRequestService.pushRegister(VERSION_AUTH, mApp.getUsername().toLowerCase(), token, "Android", Utils.getLanguageAndLocation(), "1", new ICompletionListener() {

                                    @Override
                                    public void onFailure(int responseCode) {
                                        Log.v("time1234", "pushFail");
                                        handle(cmdRouterListAResult, manageSn);

                                    }

                                    @Override
                                    public void onSuccess(BaseResult response) {
                                        handle(cmdRouterListAResult, manageSn);
                                        Log.v("time1234", "pushSuccess");
                                    }

                                });
                            }


                        }
                    });


                }
            });

        } else {

            // Local-only route: the link is set local, jumpTomain runs and then the assign-server
            // socket is reset.
            setmLinkType(LOCAL_LINK);
            jumpTomain();
            SocketManagerAssignServer.getInstance().resetSocket();

        }

    }


    @Override
    public void jumpTomain() {

        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                delayTime();
            }

            @Override
            public void onSuccess(BaseResult response) {

                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) response;
                mApp.setBasicInfo(protocal0100Parser);

                Class toClass = NetWorkUtils.getInstence().isMeshDevices() ? MeshMainActivity.class : MainActivity.class;
                mView.toNextActivity(toClass, true);


            }
        });


    }

    @Override
    public void pause() {
        // The flag is cleared before the timer is cancelled, so a timer that fires now skips
        // initNetWork.
        started = false;
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed())
            delaySubscriber.unsubscribe();
    }

    @Override
    public void start() {
        // Set before initNetWork because delayTime needs it to schedule a retry when the network
        // is down.
        started = true;
        initNetWork();
    }


}
