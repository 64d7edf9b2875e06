/*
 * Declares the two halves of the main screen's view–presenter pair: the callbacks a presenter uses
 * to drive the screen, and the requests the screen makes back to it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public class MainContract {
    /**
     * MainActivity implements this view; getLoginDialogVisibile lets the presenter ask whether the
     * user has submitted the login dialog.
     */
    interface mainView extends BaseView<mainPresenter>{
        void showNoLoginTips(String ssid);
        void isShowRadioGroup(int state);
        void goToMeshMain(int isNoConnet);
        void showSetupWizardTips(boolean isChecking);
        void reConnectRouter();
        void initWanState();
        void refreshToolBox();
        void updateSsid(String ssid);
        void showNoLoginRouterTips();
        void showRouterOfflineTips();
        void showNodevices();
        void showBridgeModeTips(String msg);
        void showTryConnectWifi();
        void dissmissLoginDialog();
        void dissmissTips();
        boolean getLoginDialogVisibile();
    }
    /**
     * loginRoute receives the password typed into the login dialog; getSsid supplies the initial
     * header title.
     */
    interface mainPresenter extends BasePresenter{
        void initConnectRouter();
        void loginRoute(String pass);

        String getSsid();
    }
}
