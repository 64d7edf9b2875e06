/*
 * Declares both halves of a presenter/view split for phone sign-up. The presenter takes user
 * actions: five fixed third-party login entry points plus a generic one, code requests and account
 * registration. The view exposes what the presenter drives back: button enabling, an
 * image-verification dialog, loading and register dialogs, navigation and error display.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

/**
 * Contract between the phone registration screen and its presenter.
 */
public interface CloudAccountRegisterPhoneContract {

  interface Presenter extends BasePresenter {

    void mFacebookLogin();
    void mTwitterLogin();
    void mSinaLogin();
    void mQQLogin();
    void mWeixinLogin();
    /**
     * Takes the platform and party names as strings, unlike the five fixed entry points above.
     */
    void mThirdLogin(String platformName, String partyName);

    void requestVaCode(String mobileNum);

    void registerAccount(String mobileNum, String password, String vaCode);

    void getVaCode(String phone);
  }

  interface View extends BaseView<Presenter> {
    void requestVaCodeSuccess();

    void Errorhand(int error);

    void setSendCodeBtnEnable(boolean enable);

    void setSignBtnEnable(boolean enable);

    void initImageVerifyDialog();

    void showImageVerifyDialog();

    void toNextActivityAndFinish(Class activity);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void changeDialogContent();

    void showRegisterDialog();

    void dissmissDialog();
  }
}
