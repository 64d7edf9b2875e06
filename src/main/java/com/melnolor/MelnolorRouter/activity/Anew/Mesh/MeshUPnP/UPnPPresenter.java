/*
 * Carries UPnP get and set requests from the view to the inherited mRequestService and reports
 * each outcome through the view callbacks. A successful set reports showSetSuccess and then calls
 * getUpnp, so the view next receives showGetSuccess or showFailed with the router's value.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class UPnPPresenter extends BaseModel implements UPnPContract.upnpPresenter {
    UPnPContract.upnpView view;
    public UPnPPresenter(UPnPContract.upnpView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getUpnp() {
        mRequestService.GetUPnPCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The cast assumes the service answers a get request with a Protocal2302Parser.
                Protocal2302Parser parser = (Protocal2302Parser) baseResult;
                view.showGetSuccess(parser);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showFailed(errorCode);
            }
        });
    }

    @Override
    public void setUpnp(Advance.UPnPCfg uPnPCfg) {
        mRequestService.SetUPnPCfg(uPnPCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showSetSuccess();
                getUpnp();
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed set reports only showSetFailed and does not reload the setting.
                view.showSetFailed(errorCode);
            }
        });
    }
}
