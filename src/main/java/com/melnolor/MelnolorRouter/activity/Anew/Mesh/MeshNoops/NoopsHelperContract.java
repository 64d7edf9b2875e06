/*
 * Declares the view and presenter interfaces for the smart assistant screen. The presenter reads
 * and writes the assistant config. The view shows the read result, a read failure, or the outcome
 * of a write.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class NoopsHelperContract {
    interface noopsHelperPresenter extends BasePresenter{
        void getConnectInfo(String mac);
        void setConnectInfo(String ip);
    }

    interface noopsHelperView extends BaseView<noopsHelperPresenter> {
        void showConnectInfo(Advance.DeviceAssistant deviceAssistant);
        void showGetFailed();
        void  setFailed();
        void showSetSuccess();
    }
}
