/*
 * Presenter that reads and writes the device assistant config through the request service
 * inherited from BaseModel, then reports to the bound view. A read sends a DeviceAssistant holding
 * only the MAC and passes the parsed reply to showConnectInfo or showGetFailed. A write sends one
 * holding only the IP and calls showSetSuccess or setFailed. start and pause do nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2310Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

public class NoopsHelperPresenter extends BaseModel implements NoopsHelperContract.noopsHelperPresenter {
    private String mWiFiMac = "";
    NoopsHelperContract.noopsHelperView view;

    public NoopsHelperPresenter(NoopsHelperContract.noopsHelperView view) {
        this.view = view;
    }

    @Override
    public void getConnectInfo(String mac) {
        this.mWiFiMac = mac;
        Advance.DeviceAssistant deviceAssistant = Advance.DeviceAssistant.newBuilder()
                .setMac(mac).build();
        mRequestService.GetDevAssistantCfg(deviceAssistant, new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                view.showGetFailed();
                LogUtil.v("kami", "获取智能助手信息失败，错误码：" + code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The reply is cast to Protocal2310Parser, and a null assistant in it is handled
                // as a failed read rather than passed to the view.
                Advance.DeviceAssistant deviceAssistant = ((Protocal2310Parser) result).getDeviceAssistant();
                if (deviceAssistant != null) {
                    view.showConnectInfo(deviceAssistant);
                } else {
                    view.showGetFailed();
                }
            }
        });
    }

    @Override
    public void setConnectInfo(String ip) {
        Advance.DeviceAssistant deviceAssistant = Advance.DeviceAssistant.newBuilder()
                .setIp(ip).build();
        LogUtil.v("kami", "---------"+ip);
        // Only failure or success is reported and the reply body is not read, so any successful
        // response counts as a saved config.
        mRequestService.SetDevAssistantCfg(deviceAssistant, new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.setFailed();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showSetSuccess();
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
}
