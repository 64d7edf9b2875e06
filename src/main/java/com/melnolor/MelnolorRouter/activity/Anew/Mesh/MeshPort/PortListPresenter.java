/*
 * Connects the port forwarding list screen to the router. getRemarks and getPortList each make one
 * request through the inherited request service, cast the reply to its parser and hand the list
 * inside it to the view. The two calls are independent of each other, and each reports failure
 * through its own view method.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2300Parser;

/**
 * Loads the port forwarding rules and the device remarks for the rule list.
 */
public class PortListPresenter extends BaseModel implements PortListContract.portPresenter {
    PortListContract.portView view;

    public PortListPresenter(PortListContract.portView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getRemarks() {
        mRequestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the list of marks is passed on; the parser itself is not kept, and any
                // pairing of marks with rules is done outside this class.
                view.showRemarks(((Protocal2002Parser) result).getDeviceMarkList().getMarksList());
            }

            @Override
            public void onFailure(int errorCode) {
                view.showRemarksFailed(errorCode);
            }
        });
    }

    @Override
    public void getPortList() {
        mRequestService.GetPortFwdCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A failed rule list goes to showError and failed remarks go to showRemarksFailed,
                // so the view can tell which of the two requests failed.
                view.showPortList(((Protocal2300Parser) result).getPortFwdList().getRuleList());
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }
}
