/*
 * Forwards both channel requests of WifiAcclerateContract to mRequestService, which is inherited
 * from BaseModel. It reports the outcome to the view given to the constructor. A status success is
 * cast to Protocal0505Parser and passed on. Some failure codes also produce a parser with
 * chan_2g_sta set to 20, so the view still gets a status to show.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0505Parser;

public class WifiAccleratePresenter extends BaseModel implements WifiAcclerateContract.Presenter {

    private final WifiAcclerateContract.View mView;

    public WifiAccleratePresenter(WifiAcclerateContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getWifiChanelStatus() {
        mRequestService.getWifiChannelStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the service returns a Protocal0505Parser for this request; any
                // other result type throws ClassCastException here.
                Protocal0505Parser parser = (Protocal0505Parser) result;
                mView.handleWifiStatus(parser);

            }

            @Override
            public void onFailure(int error) {
                // socket failures: report the 2.4G channel with a default state
                if (error == 4098 || error == 4097) {
                    Protocal0505Parser parser = new Protocal0505Parser();
                    parser.chan_2g_sta = 20;
                    mView.handleWifiStatus(parser);
                }
                mView.ErrorHandle(error);

                if (error == 82 || error == 83) {
                    Protocal0505Parser parser = new Protocal0505Parser();
                    parser.chan_2g_sta = 20;
                    mView.handleWifiStatus(parser);
                }

            }
        });
    }

    @Override
    public void optimzeChanel() {
        // A success is ignored, so only failures reach the view, through ErrorHandle.
        mRequestService.requestWifiChannelOpti(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

            }

            @Override
            public void onFailure(int error) {
                mView.ErrorHandle(error);
            }
        });
    }


    /**
     * Neither start nor pause does anything in this presenter.
     */
    @Override
    public void start() {

    }
    @Override
    public void pause() {

    }
}
