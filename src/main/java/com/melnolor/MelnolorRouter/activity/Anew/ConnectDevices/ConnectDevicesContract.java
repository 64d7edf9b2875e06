/*
 * Declares the contract between the router-connection screen's presenter and its view.
 * ContractPrenter lists the actions the view can ask for: listing, switching, unbinding, logging
 * in to and binding routers, cloud account work, and WAN, SSID and support-type queries.
 * ContractView lists the callbacks the presenter uses to show results, errors and dialogs. Both
 * interfaces are package-private, so only classes in this package can implement them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;

import java.util.ArrayList;

public class ConnectDevicesContract {

    /**
     * Every method here returns void, so a call only starts work, and any result must reach the
     * screen through the ContractView callbacks.
     */
    interface ContractPrenter extends BasePresenter {
        void getAllRouters();
        void switchRouters(RouterData routerData, boolean isShowTip);
        void  unbindRouters(ArrayList<RouterData> unBindRouters , boolean isShowTip );
        void loginAndBindNewRouter(String password, boolean isShowTip, boolean isBind);
        void upCloudAcount(); //上传云账号信息
        void  mThirdLogin(String cloudAccount ,String cloudRouterSn);
        void autoConnnectRouter();
        void checkNewRouter();
        void initWanInfo();     //触发wan信息提示
        /**
         * The listener type is nested in ConnectDevicesPresente, so this contract depends on that
         * presenter class.
         */
        void setFragmentListener(ConnectDevicesPresente.FragmentListener fragmentlisten);//注册Fragment监听
        void getSsid();
         void getSupportType();
    }

    /**
     * BaseView is parameterised with ContractPrenter, so an implementing view is typed to receive
     * exactly this presenter.
     */
    interface ContractView extends BaseView<ContractPrenter> {
        void addRouterItem(RouterData routerData);
        void addNetERR();
        void addNetConnectting();
        void  addServicesNoResponse();
        void  addNoWan();
        void addAuthFailed();
        void  addNewRouteDialog(final String ssid);
        void  replaceFragment(final BaseFragment fragement);
        void  stopGetHosts();
        void  showCloudTip();
        void  addDeviceList(final boolean isAutoConnectRouter);
        /**
         * This is the only method in the view that returns a value, a boolean the presenter can
         * read; every other method is a void UI action.
         */
        boolean  isShouldRefeshData();
        void  goToMeshMain(int gotoPage);
        void  showF9ApMode();
        void  showLoginRouterDialogPlus( final String message);
        void  dismissLoginDialog();
        void  dismissMenuDialog();
        void  showNoTendaRouteDialogPlus();
        void  showBindToast();
        void  dismissBindToast();
        void  showFoundNewNova(final Protocal0100Parser protocal0100 ,final String message  );
        void  showAllrouters( ArrayList<RouterData>  drouters  ,boolean  hideMenu);
        void  showNotSupportDialog();
        void   showSsid(final String ssid);
        void   showNodevice();
        void   showLoadingDialog();
        void   dismissLoadingDialog();
        void   dismissAllRouterDialog();

    }
}
