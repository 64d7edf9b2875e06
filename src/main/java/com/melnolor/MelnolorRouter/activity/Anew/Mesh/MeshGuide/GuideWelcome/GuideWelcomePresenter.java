/*
 * Sends the welcome screen's settings to the router and reports the WAN cable state back. The
 * time, timezone, language and default WAN submissions ignore both success and failure. Only
 * getWanLineStatus calls back into the view, with the parsed status or an error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1807Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class GuideWelcomePresenter extends BaseModel implements GuideWelcomeContract.guideWelcomePresenter {

    GuideWelcomeContract.guideWelcomeView view;
    /**
     * Mode value written into the WAN port config to select DHCP.
     */
    private final int DHCP = 0;

    public GuideWelcomePresenter(GuideWelcomeContract.guideWelcomeView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void submitLan(BasicInfo.APPLang appLang) {
        mRequestService.SetLang(appLang, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public void submitSysTime(BasicInfo.TimeInfo currentTime) {
        mRequestService.SetSysTime(currentTime, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public void submitTimeZone(BasicInfo.MeshTimeZone timezone) {
        mRequestService.SetSysTimeZone(timezone, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public void setDefaultWanStatus() {
        // DNS strings are left empty and the automatic flag is set. The config holds a single port
        // at index 0 in DHCP mode and is stamped with the current time.
        Wan.WanDnsCfg wanDnsCfg = Wan.WanDnsCfg.newBuilder().setDns1("").setDns2("").setAutomic(true).build();
        Wan.DynamicCfg dynamicCfg = Wan.DynamicCfg.newBuilder().setDns(wanDnsCfg).build();
        Wan.WanPortCfg wanPortCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(DHCP).setDhcp(dynamicCfg).build();
        Wan.WanCfg wanCfg = Wan.WanCfg.newBuilder().addWan(wanPortCfg).setTimestamp(System.currentTimeMillis()).build();
        // The activity sends the line-status query right after this call without waiting for this
        // reply.
        mRequestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {

            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    @Override
    public void getWanLineStatus() {
        mRequestService.IsWanLineUp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                Protocal1807Parser protocal1807Parser = (Protocal1807Parser) body;
                // A null reply is passed to the view as error code 546, which re-enables the start
                // button.
                if (protocal1807Parser == null) {
                    view.showErrorInfo(546);
                } else {
                    // The status flag is passed to the view unchanged.
                    boolean wanLineStatus = protocal1807Parser.status;
                    view.showWanLineStatus(wanLineStatus);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // The request's error code is passed through, so the view re-enables the button.
                view.showErrorInfo(errorCode);
            }
        });
    }

}
