/*
 * Contract for the Wi-Fi timer switch screen: the presenter loads and saves the on/off state, and
 * the view shows the summary and closes its saving dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface WifiTimeSwitchContract {
    interface View extends BaseView<Presenter>{
        void showWifiCloseTime(String text,boolean isOn);
        void hideSaveingDialog();
    }

    interface Presenter extends BasePresenter{
        void saveWifiCloseTime(boolean isOn);
        void getWifiCloseTime();

    }
}
