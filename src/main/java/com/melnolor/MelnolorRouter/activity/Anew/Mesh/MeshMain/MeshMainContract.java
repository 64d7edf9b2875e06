/*
 * Declares the two package-private interfaces that link the mesh main presenter and activity. The
 * presenter side offers login, SSID lookup and connect steps. The view side lists the screen
 * states the presenter can switch to and the visibility queries it can make. MeshMainActivity
 * implements mainView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;

public class MeshMainContract {


    interface mainPresenter extends BasePresenter {


        void loginRoute(String ssid, int linkType, String enptPsword, String ethMac, boolean isOnclick);

        String getSsid();

        void initLogin(String sn, boolean isAutoLogin);

        void initConnectRouter();

    }


    interface mainView extends BaseView<mainPresenter> {
        void showLocalRouters();

        void showNoLoginTips();

        void showNodevices();

        void dissmissTips();



        boolean getUnLoginFragmentVisibile();

        void showSetupWizardTips(boolean isNet);

        void showMeshHomePage();


        void showRouterOfflineTips();

        void showNoLoginRouterTips();

        void reConnectRouter();

        void dissmissLoginDialog();

        boolean getLoginDialogVisibile();

        /**
         * MeshMainActivity answers false only when its home fragment shows both the no-connect and
         * local router views.
         */
        boolean shouldInitConnectRouter();


        void initWanState();


        void goToOldMain(RouterData data);

        void hideBottomLayout();



        void showBottomLayout();
    }
}
