/*
 * Wraps five router requests of the Wi-Fi setup step. Each is a single call that forwards its
 * parsed result or error code to a matching view method. The presenter keeps no state beyond the
 * view, so the calls do not depend on each other's order.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1600Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Requests of the quick-setup Wi-Fi step: read and create the Wi-Fi, mark the guide done, ask
 * whether the nodes came as a set, and read the mesh id of the router the phone is on.
 */
public class GuideWiFiPresenter extends BaseModel implements GuideWiFiContract.guideWiFiPresenter {
    /**
     * Receives every callback; set once in the constructor.
     */
    GuideWiFiContract.guideWiFiView view;

    public GuideWiFiPresenter(GuideWiFiContract.guideWiFiView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void createWiFi(Wlan.WlanCfgAll wlans) {
        mRequestService.SetWlanCfg(wlans, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only success is reported; the result body is not read.
                view.showCreateOk();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showCreateError(errorCode);
            }
        });
    }

    @Override
    public void requestWiFiInfo() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Passes the list of Wi-Fi entries on as the router returned it, with no
                // filtering.
                view.showInfo(((Protocal1901Parser) result).getWlanCfgAll().getWlanList());
            }

            @Override
            public void onFailure(int errorCode) {
                view.showInfoError(errorCode);
            }
        });
    }

    @Override
    public void getBaseInfo() {
        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A null mesh id is passed on as an empty string, so the view's getMeshId never
                // gets null from this path.
                String meshId = ((Protocal0100Parser) result).mesh_id;
                view.getMeshId(meshId == null ? "" : meshId);
            }

            @Override
            public void onFailure(int errorCode) {
                view.getErroId(errorCode);
            }
        });
    }

    @Override
    public void setGuideDone() {
        mRequestService.SetGuideDone(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Marks the guide finished on the router; the view learns only of success or the
                // error code.
                view.setGuideDoneSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.setGuideDoneError(errorCode);
            }
        });
    }

    @Override
    public void getIsSuit() {
        mRequestService.GetIsSuilt(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Reads the flag from the IsSuit message nested in the parsed reply and forwards
                // it as is.
                view.showIsSuite(((Protocal1600Parser) result).getIsSuit().getIsSuit());
            }

            @Override
            public void onFailure(int errorCode) {
                view.suiteError(errorCode);
            }
        });
    }
}
