/*
 * Pairs a presenter contract with a view contract. The presenter reads, writes and checks the WAN
 * configuration and fetches WLAN info. The view receives the outcomes as text, connection status,
 * parsed data or int error codes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class InternetSettingContract {
    public InternetSettingContract() {
    }

    /**
     * Declared without an access modifier, so only classes in this package can implement or
     * reference it.
     */
    interface internetSettingPresenter extends BasePresenter {
        void getWlanInfo();
        void getWanCfg();
        void setWanCfg(Wan.WanCfg wanCfg);
        void checkWan();
    }

    /**
     * The BaseView type argument binds this view to the presenter interface above.
     */
    interface internetSettingView extends BaseView<internetSettingPresenter> {
        void showSuccessSetData();
        void showWlanInfo(String content);
        void showStatus(Wan.MESH_CONN_STA status);
        void showSuccessResult(Protocal1802Parser data);
        void ShowErrorResult(int errCode);
        void showSetFailed(int errorCode);
    }
}
