/*
 * Pairs the router list screen with its presenter. The presenter fetches cloud and local routers,
 * ad info and router switches, and reports back through the view methods that MeshRoutersActivity
 * implements.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;

import java.util.List;

import rx.Subscriber;

public class MeshRoutersContract {

    interface meshRouterView extends BaseView<meshRouterPresenter> {

        void addCloudRouters(List<RouterData> cloudRouters);
        void addLocalRouters(List<RouterData> localRouter, boolean isManual);
        void showNoRouter();
        void showHandDialog();
        void showNoLoginRouterTips(RouterData data);
        void hidePop();
        void showRouters(List<RouterData> routers);
        void toMain(RouterData routerData);
        void showFindingPop();
        void showWeb(String adUrl, String callBack, String id);
    }

    interface meshRouterPresenter extends BasePresenter {
        void getCloudList();
        /**
         * MeshRoutersActivity passes a null Subscriber. isManual comes back as the flag of
         * addLocalRouters, which decides whether the add-device dialog may appear.
         */
        void getAllLocalRouter(Subscriber<java.util.ArrayList<RouterData>> s, boolean isManual);
        void switchRouter(RouterData data);
        void getWebInfo();
        void connectCloudRouter(RouterData data);
    }
}
