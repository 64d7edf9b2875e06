/*
 * Forwards the screen's three requests to mRequestService and routes each completion back to the
 * view it was constructed with. getWifiInfo records whether two Wi-Fi entries exist, and on
 * failure falls through to getSignalStrength. setSignalStrength treats a small set of error codes
 * as a completed save.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SignalStrength;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0507Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

public class SignalStrengthPresenter extends BaseModel  implements SignalStrengthContract.Presenter {
    private final SignalStrengthContract.View mView;

    public SignalStrengthPresenter(SignalStrengthContract.View mview) {
        this.mView = mview;
    }

    @Override
    public void getWifiInfo() {
        mRequestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser parser = (Protocal0501Parser) result;
                // Sets the shared HAS_5G flag from the entry count, so exactly two entries sets it
                // true.
                Constants.HAS_5G = parser.wifiDetail.length == 2;
                mView.handleWifiInfo(parser);
            }

            @Override
            public void onFailure(int errorCode) {
                // After reporting the error, the presenter still requests the strength so the
                // slider can load.
                mView.ErrorHandle(errorCode);
                getSignalStrength();
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getSignalStrength() {
        // A successful reply is cast straight to Protocal0507Parser and passed to the view, and a
        // failure is sent to ErrorHandle.
        mRequestService.getWifiPower(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0507Parser parser = (Protocal0507Parser) result;
                mView.handleSignalStrength(parser);
            }

            @Override
            public void onFailure(int errorCode) {
                mView.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void setSignalStrength(int mProgress) {
        LogUtil.e("wifi_2g", mProgress + "");
            mRequestService.setWifiPower(mProgress, new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    mView.handleSetStrengthSuccess();
                }

                @Override
                public void onFailure(int errorCode) {
                    // Codes 82 to 85 are reported as success. Any other code triggers both the
                    // save-failure handler and the general ErrorHandle, in that order.
                    if (errorCode != 82 &&
                            errorCode != 83 &&
                            errorCode != 84 &&
                            errorCode != 85) {
                        mView.handleSetStrengthFailur(errorCode);
                        mView.ErrorHandle(errorCode);
                    } else {
                        mView.handleSetStrengthSuccess();
                    }
                }
            });
    }
}
