/*
 * Presenter for the WAN and DNS screen. Each public method sends one request through the inherited
 * mRequestService and passes the asynchronous answer to the view, with success going to a show
 * method and failure to an error method. After a save, the config is read again so the view shows
 * what the router now holds.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;

public class DnsPresenter extends BaseModel implements DnsContract.dnsPresenter {

    /**
     * Receives every callback. It is set once in the constructor and never cleared.
     */
    DnsContract.dnsView view;

    public DnsPresenter(DnsContract.dnsView _view) {
        view=_view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getWanStatus() {
        mRequestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                view.showWanStatusError(code);
            }

            @Override
            public void onSuccess(BaseResult msg) {
                // The cast assumes the service delivers a Protocal1800Parser for this request; any
                // other result type throws ClassCastException.
                Protocal1800Parser result=(Protocal1800Parser)msg;
                List<Protocal1800Parser.WanPortStatus> listWan=result.getWan();
                // Only the first WAN port is shown. A null or empty list is reported as code -1
                // through the same callback as a failed request.
                if (listWan!=null && listWan.size()>0){
                    Protocal1800Parser.WanPortStatus status=listWan.get(0);
                    view.showWanStatus(status);
                }else {
                    view.showWanStatusError(-1);
                }
            }
        });
    }

    @Override
    public void getDnsCfg() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                view.showError(code);
            }

            @Override
            public void onSuccess(BaseResult msg) {
                Protocal1802Parser result=(Protocal1802Parser)msg;
                if (result!=null){
                    view.showResult(result);
                }else {
                    view.showError(546);
                }
            }
        });
    }

    @Override
    public void setDnsCfg(Wan.WanCfg cfg) {
        mRequestService.SetWanCfg(cfg, new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                // The failure code is dropped, so the view only learns that saving failed.
                view.showSaveFailed();
            }

            @Override
            public void onSuccess(BaseResult msg) {
                // Starts a second read before announcing success, so showResult or showError
                // arrives later from that request.
                getDnsCfg();
                view.showSaveSucc();
            }
        });
    }
}
