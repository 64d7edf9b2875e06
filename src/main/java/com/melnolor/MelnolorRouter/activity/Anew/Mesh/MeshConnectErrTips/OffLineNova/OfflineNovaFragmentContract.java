/*
 * Declares the two sides of the offline screen: the view, which the presenter drives to navigate,
 * list routers and report whether retries should continue, and the presenter, whose single call
 * starts an automatic router connection.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;

public class OfflineNovaFragmentContract {
    interface OfflineNovaView extends BaseView<OfflineNovaPresenter>{
        void connectedRouter();
        void goToOldMain(RouterData routerData);
        void showLocalRouters();
        boolean isCuntinueSend();
    }

    interface OfflineNovaPresenter extends BasePresenter{
        void autoConnnectRouter();
    }
}
