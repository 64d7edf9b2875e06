/*
 * Finds a router to reconnect to and hands the result to the offline view. autoConnnectRouter
 * tries the cloud router list when a cloud account is logged in and otherwise scans the local
 * network; cloud failures and empty results fall back to the local scan. A cloud candidate passes
 * through switchRouters, which first checks whether the Wi-Fi gateway is that same router, and
 * then through connectCloudRouter, which binds it via the device server. The last managed sn and
 * mesh id, read from shared preferences, decide which router is preferred in both paths.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.text.TextUtils;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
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
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;

import rx.Subscriber;

public class OfflineNovaFragmentPresenter extends BaseModel implements OfflineNovaFragmentContract.OfflineNovaPresenter {
    OfflineNovaFragmentContract.OfflineNovaView view;
    public OfflineNovaFragmentPresenter(OfflineNovaFragmentContract.OfflineNovaView view){
        this.view=view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
    /**
     * Returns the first router whose sn equals lastSn or, when lastMesh is non-empty, whose mesh
     * equals lastMesh; an empty list or no match gives null. For example, with lastSn "B" and
     * routers with sn A then B, the second router is returned.
     */
    private RouterData chooseRouterData(ArrayList<RouterData> routers,String lastSn,String lastMesh){
        if(!routers.isEmpty()){
            for(RouterData router:routers){
                if(lastSn.equals(router.getSn())||(!TextUtils.isEmpty(lastMesh)&&lastMesh.equals(router.getMesh()))){
                    return router;
                }
            }
            return null;
        }
        return null;


    }
    @Override
    public void autoConnnectRouter() {
        LogUtil.d("jiang8","offline autoConnnectRouter");
        if(Utils.isLoginCloudAccount()){
            selectCloudRouter();
        }else {
            getAllLocalRouter();
        }

    }

    public void getAllLocalRouter() {
        // Does nothing unless the view still reports isCuntinueSend as true, so no scan starts
        // after the fragment stops retrying.
        if(view.isCuntinueSend()==true) {
            MainPresenterUtils.getInstence().getAllLocalRouter(new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {

                }

                // Scan errors are dropped; no retry is made here, and the next attempt comes only
                // from another call to this method.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<RouterData> routerDatas) {
                    // Stored in NetWorkUtils before any choice is made, including when no router
                    // is then picked.
                    NetWorkUtils.getInstence().setLocalRouters(routerDatas);
                    String lastSn= SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    String lastMesh=SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                    // With no remembered router: an empty result does nothing, several routers are
                    // shown through showLocalRouters, and exactly one router is connected
                    // directly.
                    if(TextUtils.isEmpty(lastSn)&&TextUtils.isEmpty(lastMesh)){
                        if (!routerDatas.isEmpty()) {
                            if (routerDatas.size()>1) {
                                view.showLocalRouters();
                            }else{
                                RouterData routerData = routerDatas.get(0);
                                // The link type is set and the local socket pointed at the
                                // router's ip before the view is told to navigate.
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                                if(TextUtils.isEmpty(routerData.getMesh())){//no mesh
                                    view.toNextActivity(MainActivity.class);
                                }else{
                                    view.connectedRouter();
                                }
                            }
                        }
                    }else{
                        RouterData routerData=chooseRouterData(routerDatas,lastSn,lastMesh);
                        if(routerData!=null){
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
                            if(TextUtils.isEmpty(routerData.getMesh())){//no mesh
                                view.toNextActivity(MainActivity.class);
                            }else{
                                view.connectedRouter();
                            }
                        }else{
                            LogUtil.d("jiang","can not connect the last device");
                            // Fallback when the remembered router is absent: the first router with
                            // guide_done equal to 0 becomes the remembered router and is
                            // connected; if no router has guide_done 0, nothing happens.
                            for(RouterData routerData1:routerDatas){
                                if(routerData1.guide_done==0){
                                    // Saving sn and mesh first means later scans choose this
                                    // router through chooseRouterData.
                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, routerData1.getSn());
                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, routerData1.getMesh());
                                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                    SocketManagerLocal.getInstance().resetSocket(routerData1.getAddr().ip);
                                    if(TextUtils.isEmpty(routerData1.getMesh())){//no mesh
                                        view.toNextActivity(MainActivity.class);
                                    }else{
                                        view.connectedRouter();
                                    }
                                    break;
                                }

                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * Points the device-server socket at the router's cloud address and resets the assign-server
     * socket, then binds: a router without a mesh id through cloudBindRouteQ, which opens the old
     * main screen, and a mesh router through cloudBindMeshRouteQ, which switches to the cloud
     * direct link. Either bind failure resets the assign-server socket again and falls back to the
     * local scan.
     */
    private void connectCloudRouter(RouterData routerData, boolean isNetworkAvailable) {
        CmdWhereRouteAResult routeAResult = routerData.getAddr();
        // Without a reachable address there is nothing to bind, so it falls back to the local scan.
        if (routeAResult == null||TextUtils.isEmpty(routeAResult.ip)) {
            LogUtil.e("jiang", "routeAResult =" + routeAResult);
            getAllLocalRouter();
            return;
        }

        SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);
        SocketManagerAssignServer.getInstance().resetSocket();
        if(TextUtils.isEmpty(routerData.getMesh())) {
            mRequestService.cloudBindRouteQ(routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onFailure(int code) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode( code);
                    // 4097: request timed out
                    if (code == 4097) {
                        CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    }
                    SocketManagerAssignServer.getInstance().resetSocket();
                    getAllLocalRouter();
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    //goto main
                    view.goToOldMain( routerData);
                }
            });
        }else{
            mRequestService.cloudBindMeshRouteQ( routerData.getMesh(),routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onFailure(int code) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode( code);
                    SocketManagerAssignServer.getInstance().resetSocket();
                    getAllLocalRouter();
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    // Set before connectedRouter is called, so both are in place when the view is
                    // told the router is connected.
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    mApp.setShared(routerData.isShared);
                    view.connectedRouter();
                }
            });
        }
    }
    /**
     * Requests the router list under cloud-account auth, passing an empty sn array.
     */
    private void selectCloudRouter() {
       ArrayList<String> sns = new ArrayList<>();

        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, sns.toArray(), new CloudICompletionListener() {
            @Override
            public void onFailure(int code) {
                // Only the other-app-online code, 9000 plus that enum constant's ordinal, is
                // passed to handleErrorCode; every failure then falls back to the local scan.
                if (code == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000) {
                    com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode( Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000);
                }
                getAllLocalRouter();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                CmdRouterListAResult routerListAResult = (CmdRouterListAResult) baseResult;
                // An empty list starts the local scan; the loop below then runs zero times, so no
                // second scan starts.
                if (routerListAResult.devs.size() == 0) {
                    getAllLocalRouter();

                }
                String lastSn= SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String lastMesh=SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                for (CmdRouterListAResult.DevInfo devInfo : routerListAResult.devs) {
                    // A router is a candidate when it is online or has a mesh id, so an offline
                    // mesh router still counts.
                    if(devInfo.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE)||(!TextUtils.isEmpty(devInfo.mesh))){
                        // A candidate is taken when no sn is remembered, or its sn matches lastSn,
                        // or its mesh matches a non-empty lastMesh; only the first such router is
                        // switched to.
                        if(TextUtils.isEmpty(lastSn)||lastSn.equals(devInfo.sn)||(!TextUtils.isEmpty(lastMesh)&&lastMesh.equals(devInfo.mesh))){
                            RouterData routerData = new  RouterData();
                            routerData.setLocal(false).setSn(devInfo.sn).setShared(devInfo.isShared).setMesh(devInfo.mesh).setAddr(devInfo.addr);
                            switchRouters(routerData,true);
                            break;
                        }

                    }
                    // Reached only when the current entry was not taken, so on the last entry it
                    // means nothing matched. For example, with devs [A offline without mesh, B
                    // online with sn equal to lastSn], A is skipped and is not last, then B
                    // matches and the loop breaks before this check; with only A, index 0 equals
                    // size minus 1 and the local scan runs.
                    if(routerListAResult.devs.indexOf(devInfo)==routerListAResult.devs.size()-1){
                        getAllLocalRouter();
                        break;
                    }



                }
            }
        });
    }

    /**
     * For a router without a mesh id, when a network is available and mobile data is not in use,
     * this checks whether the current gateway is that router: the local socket is pointed at the
     * gateway and basic system info is requested. A matching sn opens the old main screen over the
     * local link; otherwise the previous local host is restored and the cloud bind is tried. Mesh
     * routers, mobile data or no network go straight to connectCloudRouter.
     */
    public void switchRouters(RouterData routerData,boolean isNetworkAvailable){
        if(!Utils.isUseMobileData(ActivityStackManager.getTheLastActvity())&&Utils.isNetworkAvailable(ActivityStackManager.getTheLastActvity())&&TextUtils.isEmpty(routerData.getMesh())) {
            // The current host is kept so it can be restored when the gateway turns out to be
            // another router or the request fails.
            String localhost = SocketManagerLocal.getInstance().getSocketHost();
            String gaywayAddress = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
            SocketManagerLocal.getInstance().resetSocket(gaywayAddress);
            mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                    String sn = protocal0100Parser.sn;
                    if(sn.equals(routerData.getSn())&&TextUtils.isEmpty(routerData.getMesh())) {
                        //go to main
                        RouterData routerData = new RouterData();
                        routerData.setLocal(true);
                        view.goToOldMain(routerData);

                    }else{
                        //重新设置socket的host
                        SocketManagerLocal.getInstance().resetSocket(localhost);
                        connectCloudRouter(routerData, isNetworkAvailable);
                    }
                }

                @Override
                public void onFailure(int code) {
                    // A failure is handled like a mismatch: the host is restored and the cloud
                    // bind is tried.
                    SocketManagerLocal.getInstance().resetSocket(localhost);
                    connectCloudRouter(routerData, isNetworkAvailable);
                }
            });

        }else{
            connectCloudRouter(routerData, isNetworkAvailable);
        }

    }

}
