/*
 * Declares the two interfaces the static-IP guide screen and its presenter talk through. The
 * presenter receives a WanCfg, and the view is told to move on, show an error, open
 * trouble-shooting or hide the popup.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class GuideStaticContract {

    interface guideStaticView extends BaseView<guideStaticPresenter> {
        void showNextStep(String meshID);
        void showErroCode(int statusCode);
        void showTroubleType(int conn_type ,int showType);
        void hidePopWindow();
    }

    interface guideStaticPresenter extends BasePresenter {
        void setWanCfg(Wan.WanCfg wanCfg);
    }
}
