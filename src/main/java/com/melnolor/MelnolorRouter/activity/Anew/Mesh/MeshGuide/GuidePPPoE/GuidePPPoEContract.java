package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

/**
 * Contract between the PPPoE step of the quick-setup guide and its presenter.
 */
public class GuidePPPoEContract {

    interface guidePPPoEView extends BaseView<guidePPPoEPresenter> {
        /**
         * The router rejected the broadband account or password.
         */
        void showAccountError();

        /**
         * Current config of WAN port 0, or null when it could not be read.
         */
        void showWanPortCfg(Wan.WanPortCfg wanPortCfg);

        /**
         * error is the diagnosis error's ordinal or 0. conn is -1 after server errors, 0 when
         * unplugged, and 3 when dialing never finished.
         */
        void showTroubleType(int error, int conn);

        void hidePopWindow();

        /**
         * Sent only once both the mesh id and the mesh password are non-empty.
         */
        void showNextStep(String meshID);
    }

    interface guidePPPoEPresenter extends BasePresenter {
        void getWanCfg();

        void setWanCfg(Wan.WanCfg wanCfg);
    }
}
