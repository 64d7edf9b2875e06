/*
 * Pairs a presenter that reads and writes a QoS rule with a view that shows the fetched rule and
 * reports the save result; BaseView's type parameter ties each view to this presenter type.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshQOS;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2308Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class NoopsycheContract {
    interface noopsPresenter extends BasePresenter {
        void getQos();

        void setQos(Advance.QosRule qosRule);
    }

    interface noopsView extends BaseView<noopsPresenter> {
        void setView(Protocal2308Parser protocal2308Parser);
        void saveSuccess();
        void saveFail(int mErrorCode);
    }
}
