/*
 * Connects a screen to its presenter for reading and saving WAN connection settings. The presenter
 * fetches IP and WAN data and passes the parsed results back through the view's handle methods.
 * Saving is wrapped between the view's show and hide dialog calls.
 */
package com.melnolor.MelnolorRouter.activity.Anew.InternetSettings;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;

public interface InternetSettingsContract {



    interface View extends BaseView<Presenter> {
        void showSaveingDialog();
        void hideSaveingDialog();
        void handleIpInfo(Protocal0605Parser data);
        void handleWanInfo(Protocal0601Parser data);
    }

    interface Presenter extends BasePresenter {
        void getIpInfo();
        void getWanInfo();
        void saveInternetSettings(UcMWan.proto_wan_basic_detail[] data);
    }
}
