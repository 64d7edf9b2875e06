/*
 * Declares a pair of interfaces for the mesh main screen: ContractView holds the display, dialog
 * and state-query calls, and ContractPrenter holds the router, login, binding and WAN operations.
 * The view interface is typed to its presenter through BaseView<ContractPrenter>, so each side is
 * defined against the other. Views report screen state back through boolean queries like
 * isContextFinish and isShouldRefeshData.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;

/**
 * 主界面契约
 */
public class MeshMainFragmentContract {
    /**
     * Besides show and dismiss calls, this interface also carries setters for data read from the
     * router, such as the 1700 node list, device count and WAN speeds.
     */
    interface ContractView extends BaseView<ContractPrenter> {
        void goToOldMain(RouterData routerData);

        void showAllrouters(ArrayList<RouterData> list_routers, boolean isNeedShowLoading);

        void addNewRouteDialog(String ssid);

        void dismissAllRouterDialog();

        /**
         * 添加新路由后查询到新的nova设备
         *
         * @param basicInfo
         * @param password
         */
        void showFoundNewNova(Protocal0100Parser basicInfo, String password);

        void dismissLoadingDialog();

        void dismissLoginDialog();

        void showNoTendaRouteDialogPlus();

        void showNodevice();

        void showNotSupportDialog();

        void showRealAdd();

        void showMeshHomePage();

        void showLoginRouterDialogPlus(String name);

        void showAddSuccess();

        void showAddFailed();

        void showRealFailed(int statusCode);

        void showSsid(String ssid);

        void showLoadingDialog();

        /**
         * Count of devices to display; the int carries no unit or range here.
         */
        void setDevNum(int devNum);

        boolean isContextFinish();

        void setMeshNodeList(Protocal1700Parser parser);

        void dismissBindToast();

        void showBindToast();

        void showCloudTip();

        /**
         * @param wanSpeed
         * @param lanSpeed
         * @param wanType
         */
        void setWanSpeed(int wanSpeed, int lanSpeed, int wanType);

        /**
         * The trouble category uses the TROUBLETYPE enum nested in MeshMainFragment, alongside two
         * plain int codes.
         */
        void wanErrHandle(MeshMainFragment.TROUBLETYPE troubleType, int type, int wanType);

        void addRouterItem(RouterData data);

        /**
         * 停止设备获取数据
         */
        void stopGetHosts();

        boolean isShouldRefeshData();

        boolean isNoconnectShown();

        boolean isLocalRoutersShown();

        void dismissMenuDialog();
    }

    /**
     * Inherits its lifecycle calls from BasePresenter and adds router discovery, switching, login,
     * binding and WAN diagnostics.
     */
    interface ContractPrenter extends BasePresenter {
        void getSsid();

        /**
         * 查询路由器支持类型
         */
        void getSupportType();

        /**
         * The listener type is nested in MeshMainFragmentPresente, so implementations depend on
         * that class.
         */
        void setFragmentListener(MeshMainFragmentPresente.FragmentListener fragmentListener);

        void getAllRouters();

        /**
         * The boolean selects whether data is refreshed after switching to the given router.
         */
        void switchRouters(RouterData data, boolean isRefush);

        void upCloudAcount();

        /**
         * 检测是否入网异常
         */
        void checkNewRouter();

        void querryNodeResult(Node.MxpInfo s);

        /**
         * 登录发现的新路由
         *
         * @param data
         * @param clearData
         */
        void loginAndBindNewRouter(String data, String password, boolean clearData, boolean notAutoLogin);

        void addNova(Node.MxpManageList mxpmanageList);

        void autoConnnectRouter();

        void mThirdLogin(String username, String password);

        void initWanInfo();

        /**
         * 开启wan口诊断
         */
        void GetWanDiag();

        /**
         * Takes the selected routers as a list; the flag controls whether login is skipped.
         */
        void unbindRouters(ArrayList<RouterData> list_selected, boolean notLogin);
    }
}
