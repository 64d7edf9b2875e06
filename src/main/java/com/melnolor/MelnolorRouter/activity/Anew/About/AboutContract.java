/*
 * Declares the two sides of the about screen: the presenter requests update checks and app
 * lookups, and the view shows results and dialogs.
 */
package com.melnolor.MelnolorRouter.activity.Anew.About;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;

/**
 * 契约类
 */

public interface AboutContract {


    interface View extends BaseView<AboutContract.Presenter> {
        void showAppNewVersion();

        /**
         * clsName is empty when no launcher activity matched the package.
         */
        void showOpenAppDialog(int position, String clsName);

        void showUpdateDialog(CmdAppNewVerAResult result);

    }

    interface Presenter extends BasePresenter {


        void requestUpdate();

        void checkApp(int postion, String pkg);
    }


}
