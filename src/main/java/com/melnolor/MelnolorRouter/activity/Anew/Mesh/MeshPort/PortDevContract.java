/*
 * Declares the view and presenter interfaces for the port device screen. The presenter fetches the
 * host list. The view receives the list, a host list error, or another error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class PortDevContract {
    interface portDevView extends BaseView<portDevPresenter> {
        void showError(int code);
        void showHostList(List<Onhosts.hostInfo> list);
        void showHostError(int code);
    }

    interface portDevPresenter extends BasePresenter {
        void getHostList();
    }
}
