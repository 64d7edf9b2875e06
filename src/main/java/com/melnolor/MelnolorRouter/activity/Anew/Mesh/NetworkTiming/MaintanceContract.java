/*
 * Contract pairing a presenter that reads and writes the auto-maintain configuration with a view
 * that receives the outcome of each get and set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2304Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class MaintanceContract {
    interface maintancePresenter extends BasePresenter
    {

        void getMaintance();
        /**
         * The given config is sent as is; on success the view is told and the config is read
         * again.
         */
        void setMaintance(Advance.AutoMaint maint);
    }
    interface maintanceView extends BaseView<maintancePresenter>
    {
        /**
         * Receives the whole response parser instead of a config extracted from it.
         */
        void showGetSuccess(Protocal2304Parser protocal2304Parser);
        void showGetFailed(int code);
        void showSetFailed(int code);
        void showSetSuccess();
    }
}
