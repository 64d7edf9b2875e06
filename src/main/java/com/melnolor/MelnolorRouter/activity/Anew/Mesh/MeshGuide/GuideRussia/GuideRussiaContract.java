/*
 * Declares the contract for a WAN setup guide step. The presenter accepts a WAN configuration to
 * submit. The view can hide its popup, advance with a mesh ID, show a trouble type, or toggle an
 * error hint.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class GuideRussiaContract {
    interface guideRussiaPresenter extends BasePresenter {
        void submitWanCfg(Wan.WanCfg wanCfg);
    }
    interface guideRussiaView extends BaseView<guideRussiaPresenter> {

        void hidePopwindow();

        void showNextStep(String meshId);

        void showTroubleType(int enum_type, int dialDiagErrCode);

        void isErrorVisible( int visiblity);
    }
}
