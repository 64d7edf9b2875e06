/*
 * Sends WLAN configuration requests through the inherited mRequestService and turns each
 * asynchronous reply into one call on the view given to the constructor. A read reports either a
 * parsed reply or an error code. A save reports success or the failure code and never inspects the
 * reply.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

public class WiFiSettingPresenter extends BaseModel implements WiFiSettingContract.wifiSettingPresenter {
    /**
     * Set in the constructor; every callback below reports to this view.
     */
    WiFiSettingContract.wifiSettingView view;

    public WiFiSettingPresenter(WiFiSettingContract.wifiSettingView wifiSettingView) {
        this.view = wifiSettingView;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult data) {
                // The reply is cast to the 1901 parser type. A null reply passes the cast and is
                // reported as failure code 546, so it never reaches getSuccess.
                Protocal1901Parser parser = (Protocal1901Parser) data;
                if (parser!=null){
                    view.getSuccess(parser);
                }else {
                    view.getFaild(546);
                }
            }

            @Override
            public void onFailure(int error) {
                view.getFaild(error);
            }
        });
    }

    @Override
    public void setWlanCfg(Wlan.WlanCfgAll cfgAll) {
        mRequestService.SetWlanCfg(cfgAll, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult data) {
                // Any successful reply counts as saved; its data is not read.
                view.saveSuccess();
            }

            @Override
            public void onFailure(int error) {
                view.saveFailed(error);
            }
        });
    }
}
