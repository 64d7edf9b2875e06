/*
 * Defines the presenter-view contract for the connected-devices list. The presenter can refresh
 * data and stop fetching hosts. The view shows the host list, the device count, the WAN speeds and
 * the speed layout visibility, and handles the offline and retry cases.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public class ConnectDevicesListContract {
    interface ContractPrenter extends BasePresenter {
        void refreshDatas();
        void stopGetHosts();
    }

    /**
     * ContractView is public while ContractPrenter is package-private.
     */
    public interface ContractView extends BaseView<ContractPrenter> {
        public void refreshRecycleListView(ArrayList<OlHostDev> hosts);
        public void retryConnectOtherRouter();
        public void  setDeviceCount(String  text);
        void setWanSpeed(int upSpeed,int downSpeed);
        /**
         * Takes a View visibility constant; the base presenter passes View.GONE when command 602
         * is not available.
         */
        void  showSpeedLayout(int  visiability);
        void  showRouterOffline();
    }

}
