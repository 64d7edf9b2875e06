/*
 * Declares the two sides of this step's MVP pair. GuideWiFiActivity implements the view interface
 * and calls the presenter interface's five requests; the presenter reports results through the
 * view callbacks. createWiFi receives the WlanCfgAll that the activity builds with one config per
 * band.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

/**
 * 记录：设置基础WiFi相关网络的契约类
 */

public class GuideWiFiContract {

    interface guideWiFiView extends BaseView<guideWiFiPresenter> {

        // 获取数据
        void showInfo(List<Wlan.WlanCfg> wlans);

        // 创建成功
        void showCreateOk();

        void showCreateError(int createNetworkFailed);

        void getMeshId(String meshId);

        void getErroId(int error_code);

        void showInfoError(int error_code);

        void setGuideDoneError(int error_code);

        void setGuideDoneSuccess();

        void showIsSuite(boolean is_suit);

        void suiteError(int error_code);
    }

    interface guideWiFiPresenter extends BasePresenter {
        void createWiFi(Wlan.WlanCfgAll wlans);

        void requestWiFiInfo();

        void getBaseInfo();

        void setGuideDone();

        void getIsSuit();
    }
}
