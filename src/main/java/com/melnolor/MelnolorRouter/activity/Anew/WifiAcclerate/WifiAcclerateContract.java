/*
 * Pairs the Wi-Fi channel screen's two sides. The presenter fetches channel status and starts an
 * optimisation. The view receives the Protocal0505Parser result, an animation state, a background
 * and a check progress value.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0505Parser;

public interface WifiAcclerateContract {
    interface Presenter extends BasePresenter {

      void  getWifiChanelStatus();

        void optimzeChanel();
    }
    interface View extends  BaseView<Presenter> {


        void handleWifiStatus(Protocal0505Parser result);

        void showOptimzeAnimator(int state);

        void showBackground(int bg);
        void showCheckProcess(int pro);
    }
}
