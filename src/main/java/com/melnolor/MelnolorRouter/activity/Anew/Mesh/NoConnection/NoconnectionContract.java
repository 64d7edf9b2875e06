/*
 * Pairs the presenter and view operations of the no-connection screen. NoConnectionActivity
 * implements View and drives Presenter through start and autoLoginCloud.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NoConnection;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;

public interface NoconnectionContract {

    interface Presenter extends BasePresenter {
        /**
         * NoConnectionActivity calls this with false after the update dialog is declined or
         * cancelled.
         */
        void autoLoginCloud(boolean hangUp);
        void jumpTomain();
    }

    interface View extends BaseView<Presenter> {
        String getToken();
        void jumpToWifiSettings();
        void showUpdateInfo(CmdAppNewVerAResult result);
        void toNextActivity(Class clazz, boolean isfull);
    }
}
