/*
 * Pairs the Wi-Fi off-time screen's two sides. The presenter saves a Protocal0702Parser. The view
 * converts between the 7-bit day value, minutes from midnight and picker values, and opens the day
 * chooser.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0702Parser;

public interface WifiCloseTimeContract {
    interface Presenter extends BasePresenter {

        void saveWifiCloseTime(Protocal0702Parser timerParser);
    }
    interface View extends  BaseView<Presenter> {

        int TwoToTen(int[] mBooleanDates);
        void initCheckDays(int day);

        String initDay(int decimal);

        int[] initTime(int timeMinutes);
        void showChooseDayDialog();
    }
}
