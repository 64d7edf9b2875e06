/*
 * Defines the interfaces the guest network screen and its presenter use to talk to each other. The
 * presenter owns the Protocal0503Parser that the view reads with getGUestInfo and replaces with
 * setGUestInfo after each limit choice.
 */
package com.melnolor.MelnolorRouter.activity.Anew.GuestNet;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;

public class GuestNetContract {
    interface GuestNetView extends BaseView<GuestNetPresente>{
        void showForbidGuestNet();
        void initGuestNetInfo(Protocal0503Parser info);
        void hideSaveingDialog();
        void finishActivity();
        void showLimitTimeTip(int position);
        void showLimitSpeedTip(int position);
        void showSaveingDialog();
        void showWifiRebootDialog();
        void hideWifiRebootDialog();
    }
    interface GuestNetPresente extends BasePresenter{
        Protocal0503Parser getGUestInfo();
        /**
         * open is 1 or 0, and the activity passes each name with its prefix already prepended.
         */
        void saveGUestSetting(int open, String ssid24G, String ssid5G,String passwd);
        void setGUestInfo(Protocal0503Parser info);
    }
}
