/*
 * Pairs the UPnP screen's view callbacks with the presenter operations that load and save the UPnP
 * setting; UPnPActivity implements the view and UPnPPresenter the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class UPnPContract {
    interface upnpView extends BaseView<upnpPresenter>{
        void showFailed(int errorCode);
        void showGetSuccess(Protocal2302Parser parser);
        void showSetFailed(int errorCode);
        void showSetSuccess();
    }

    interface upnpPresenter extends BasePresenter{
        void getUpnp();
        void setUpnp(Advance.UPnPCfg uPnPCfg);
    }
}
