/*
 * Declares the contract for the login screen: the view's loading and navigation callbacks, and the
 * presenter's credential, third-party login and push-registration entry points.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface CloudAccountLoginContract {
    interface View extends BaseView<Presenter>{
        void toNextActivityAndFinish(Class activity);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }
    interface Presenter extends BasePresenter{
        void pushRegister(String uid);
        void loginCloudAccount(String username, String password);
        void mThirdLogin(String name, String type);
    }
}
