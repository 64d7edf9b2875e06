/*
 * Declares the view and presenter roles for the no-connection screen: the presenter drives
 * reconnect polling, while the view reports whether it is destroyed, reconnects the router and
 * navigates.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface NoconnectionContract {
    interface View extends BaseView<Presenter> {
         void jumpToWifiSettings();
         String getToken();
         void toNextActivity(Class clazz,boolean isClearSelf);
         boolean isDestroyView();
        void reConnectRouter();
    }

    interface Presenter extends BasePresenter {

    }
}
