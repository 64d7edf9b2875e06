/*
 * Sends the edited off-time schedule to the device through mRequestService, which is inherited
 * from BaseModel, and reports the outcome to the view. On success it calls toNextActivity; on
 * failure it shows a save-failed toast and passes the code to ErrorHandle.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch.WifiTimeSwitchActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0702Parser;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class WifiCloseTimePresenter extends BaseModel implements WifiCloseTimeContract.Presenter {
    private final WifiCloseTimeContract.View mView;

    public WifiCloseTimePresenter(WifiCloseTimeContract.View mView) {
        this.mView = mView;

    }
    @Override
    public void saveWifiCloseTime(Protocal0702Parser timerParser) {
            // timerParser must not be null. Its status, its start_time and end_time in minutes,
            // and its 7-bit day go out as separate arguments.
            mRequestService.setWirelessTimer(timerParser.status,
                    timerParser.start_time, timerParser.end_time, timerParser.day, new ICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // WifiCloseTimeActivity ignores the class argument and simply
                            // finishes.
                            mView.toNextActivity(WifiTimeSwitchActivity.class);
                        }

                        @Override
                        public void onFailure(int error) {
                            CustomToast.ShowCustomToast(R.string.save_failed);
                            mView.ErrorHandle(error);
                        }
                    });
    }

    /**
     * Neither pause nor start does anything in this presenter.
     */
    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }
}
