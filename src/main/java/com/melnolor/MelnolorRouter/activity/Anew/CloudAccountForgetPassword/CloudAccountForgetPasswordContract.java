/*
 * Defines both sides of the forgotten-password screen: the presenter takes the account and
 * requests a code, and the view toggles the next button, shows a verify-code dialog and navigates
 * with the account.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

import java.lang.reflect.Method;

public interface CloudAccountForgetPasswordContract {
    interface Presenter extends BasePresenter {
        void requestRestAccount(String userName);

        void getVerifyCode(String userName);
    }

    interface View extends BaseView<Presenter> {
        void setNextBtnEnable(boolean b);
        void showVeryCodeDialog(Method method, String username);
        void toNextActivity(Class v, String username);
    }
}
