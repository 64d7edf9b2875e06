/*
 * Passes get and set requests for the auto-maintain configuration to the inherited request service
 * and reports each outcome to the view. A successful set triggers a fresh get so the view can show
 * what is now stored. The presenter keeps no state besides the view, so start and pause do
 * nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2304Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class MaintancePresenter extends BaseModel implements MaintanceContract.maintancePresenter {
    MaintanceContract.maintanceView maintanceView;

    public MaintancePresenter(MaintanceContract.maintanceView maintanceView) {
        this.maintanceView = maintanceView;
    }

    /**
     * No polling or subscriptions exist, so the lifecycle hooks have nothing to start or stop.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getMaintance() {
        mRequestService.GetAutoMaintainCfg(new ICompletionListener() {


            @Override
            public void onFailure(int code) {
                maintanceView.showGetFailed(code);

            }

            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the auto-maintain get always answers with a Protocal2304Parser.
                Protocal2304Parser parser = (Protocal2304Parser) result;

                maintanceView.showGetSuccess(parser);

            }
        });


    }

    @Override
    public void setMaintance(Advance.AutoMaint maint) {
        mRequestService.SetAutoMaintainCfg(maint, new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                maintanceView.showSetFailed(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The re-read is only started here; its outcome reaches the view separately
                // through showGetSuccess or showGetFailed.
                getMaintance();
                maintanceView.showSetSuccess();

            }
        });

    }
}
