/*
 * Defines the splash presenter and view: the view reports the token, shows app-update prompts and
 * starts the next activity, while the presenter saves the route type, jumps to main and runs cloud
 * auto-login.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Splash;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;

public interface SplashContract {
    interface Presenter extends BasePresenter {
          void saveRouteType();
        void jumpTomain();
        void autoLoginCloud(boolean logined);
    }

    interface View extends BaseView<Presenter> {
        void showUpdateInfo(CmdAppNewVerAResult result) ;
        void toNextActivity(Class clazz, int hasConnected) ;
        String getToken();

    }
}
