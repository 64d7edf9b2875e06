/*
 * Pairs a view and a presenter for the WLAN configuration: getWlanCfg answers through getSuccess
 * or getFaild, and setWlanCfg answers through saveSuccess or saveFailed, each failure carrying an
 * int error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

public class WiFiSettingContract {

    interface wifiSettingView extends BaseView<wifiSettingPresenter> {
        void getSuccess(Protocal1901Parser parser);

        void getFaild(int error);

        void saveSuccess();

        void saveFailed(int error);
    }


    interface wifiSettingPresenter extends BasePresenter {
        void getWlanCfg();

        void setWlanCfg(Wlan.WlanCfgAll wlanCfgAll);
    }
}
