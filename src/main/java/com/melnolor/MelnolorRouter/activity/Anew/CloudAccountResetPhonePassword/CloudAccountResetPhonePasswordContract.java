/*
 * Defines the reset-password contract: the presenter requests SMS codes and submits the reset, and
 * the view reports back by enabling controls, running the countdown, showing the dialog and
 * handling error codes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface CloudAccountResetPhonePasswordContract {

    interface View extends BaseView<Presenter>{
        void setViewEnable(android.view.View view,boolean Visible);
        void showCountDown();
        void showModifyDialog();
        void hideModifyDialog();
        void Errorhandle(int retCode);
    }
    interface Presenter extends BasePresenter{
        void getVeryCode(android.view.View view,String userName);
        void modify(android.view.View view,String userName,String password,String passwordagain,String code);
    }
}
