/*
 * Forwards three router requests for the DHCP screens and routes each result to the view. Each
 * method starts one asynchronous call on mRequestService. In its callback it casts the result to
 * that call's parser and passes it on. start and pause do nothing, so the view decides when
 * getDhcp, setDhcp and getWlanCfg run.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2306Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

/**
 * Reads and writes the LAN/DHCP server config and reads the Wi-Fi config for the DHCP screens.
 */
public class DhcpPresenter extends BaseModel implements DhcpContract.dhcpPresenter {
    /**
     * Receives every callback. It is set once in the constructor and never cleared, so callbacks
     * that arrive after the screen closes still reach it.
     */
    DhcpContract.dhcpView view;

    public DhcpPresenter(DhcpContract.dhcpView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getDhcp() {
        mRequestService.GetDhcpsCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes GetDhcpsCfg answers with a Protocal2306Parser; any other result
                // type throws a ClassCastException here.
                view.showGetSuccess((Protocal2306Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showFailed(errorCode);
            }
        });
    }

    @Override
    public void setDhcp(Advance.DhcpCfg dhcp) {
        mRequestService.SetDhcpsCfg(dhcp, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSetSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                // Read and write failures of the DHCP config both end in showFailed, so the view
                // cannot tell them apart from the callback alone.
                view.showFailed(errorCode);
            }
        });
    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.getSuccess((Protocal1901Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                // Wi-Fi config results go to their own pair of view methods, getSuccess and
                // getFaild, not to the DHCP ones.
                view.getFaild(errorCode);
            }
        });
    }
}
