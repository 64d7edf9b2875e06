/*
 * Pairs a presenter that registers an account and password or starts third-party logins with a
 * view that can toggle the sign button, show or hide its registering and loading dialogs, and
 * leave for another activity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface CloudAccountRegisterMailContract {

  interface Presenter extends BasePresenter {

    void registerAccount(String account, String password);

    void mQQLogin();

    void mWeixinLogin();
    void mFacebookLogin();
    void mTwitterLogin();
    void mSinaLogin();
    void mThirdLogin(String type, String response);
  }

  interface View extends BaseView<Presenter> {
    void setSignBtnEnable(boolean b);

    void dismissRegisterDialog();

    void showRegisterDialog();

    void toNextActivityAndFinish(Class activity);

    void dismissLoadingDialog();

    void showLoadingDialog();
  }
}
