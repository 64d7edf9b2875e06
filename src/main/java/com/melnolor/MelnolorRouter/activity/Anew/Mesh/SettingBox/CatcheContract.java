/*
 * Pairs a firmware update screen's presenter with its view. The presenter fetches WAN and WLAN
 * settings, update info and download status. The view shows update dialogs, download progress, the
 * update state and the WLAN config or an error. CatchePresenter implements the presenter side and
 * calls back into the view from its request listeners.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SettingBox;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

public class CatcheContract {

     interface catchePresenter extends BasePresenter {

        void getConnectMode();
        void getUpdateInfo();
        void requestRouterUpdateInfo();
        void getWlanCfg();
        void download();
    }

     interface catcheView extends BaseView<catchePresenter> {
        void showRouterUpdateDialog(Protocal0324Parser parser);

        void showStartUpdateDialog();

        void showUpdateState(int upgrade_status);

        void showDownLoadDialog(String percent);

        void showDownLoadDialogProgress(int percent, int time);

        void dismissDownLoadDialog();

        void showWlanCfg(Wlan.WlanCfg cfg);

        void showWlanError();
    }
}
