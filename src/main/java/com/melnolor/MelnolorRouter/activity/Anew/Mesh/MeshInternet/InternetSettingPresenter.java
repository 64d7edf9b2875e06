/*
 * Turns view requests into router calls for the mesh internet settings screen. Each public method
 * sends one request through the inherited request service, casts the reply to that request's
 * parser and passes the result to the view. Failed reads go to ShowErrorResult, and a failed WAN
 * write goes to showSetFailed. The only state is the view, which the constructor sets.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

/**
 * Reads and writes the WAN config of the mesh internet settings screen.
 */
public class InternetSettingPresenter extends BaseModel implements InternetSettingContract.internetSettingPresenter {
    /**
     * Set once in the constructor and never cleared here, so every callback reports to it whenever
     * its reply arrives.
     */
    InternetSettingContract.internetSettingView view;

    public InternetSettingPresenter(InternetSettingContract.internetSettingView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    /**
     * Passes the SSID of the first band to the view.
     */
    @Override
    public void getWlanInfo() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser = (Protocal1901Parser) result;
                // Both checks guard getWlan(0): a null config or an empty WLAN list leaves the
                // view unchanged and shows no error.
                if (parser.getWlanCfgAll() != null && parser.getWlanCfgAll().getWlanCount() > 0) {
                    view.showWlanInfo(parser.getWlanCfgAll().getWlan(0).getSsid());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.ShowErrorResult(errorCode);
            }
        });
    }

    @Override
    public void getWanCfg() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The whole parser is passed on, so the view picks the WAN fields out of it
                // itself.
                view.showSuccessResult((Protocal1802Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.ShowErrorResult(errorCode);
            }
        });
    }

    @Override
    public void setWanCfg(Wan.WanCfg wanCfg) {
        mRequestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSuccessSetData();
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed write goes to showSetFailed rather than ShowErrorResult, so the view
                // can tell a save error from a load error.
                view.showSetFailed(errorCode);
            }
        });
    }

    /**
     * Passes the connection state of the first WAN port to the view.
     */
    @Override
    public void checkWan() {
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Wan.nWanDiag diag = ((Protocal1804Parser) result).getnWanDiag();
                // This is the same guard as the WLAN read: a null diagnosis or an empty diagnosis
                // list sends no status and no error to the view. Only the first port's status is
                // shown.
                if (diag != null && diag.getDiagsCount() > 0) {
                    view.showStatus(diag.getDiags(0).getStatus());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.ShowErrorResult(errorCode);
            }
        });
    }
}
