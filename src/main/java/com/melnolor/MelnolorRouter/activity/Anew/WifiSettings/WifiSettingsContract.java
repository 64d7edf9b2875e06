/*
 * Declares how the Wi-Fi settings screen and its presenter talk to each other. The presenter
 * fetches and saves the basic Wi-Fi configuration. The view receives the fetched parser, gets the
 * saved values back to redisplay, and is told to close its saving dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiSettings;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

public interface WifiSettingsContract {
    interface View extends BaseView<Presenter>{
        void handleWifiInfo(Protocal0501Parser parser);
        void showEncryModeDialog(int type);
        void refeshWifiInfo(UcMWifi.proto_wifi_basic wifiBasic);
        void saveWifiSettings();
        void hideSaveingDialog();
    }

    interface Presenter extends BasePresenter{
        void requestWifiInfo();
        void saveWifiSettings(UcMWifi.proto_wifi_basic wifiBasic);
    }
}
