/*
 * Pairs the presenter and view interfaces for the port rule list screen. The presenter fetches
 * device remarks and port forwarding rules. The view gets results through showRemarks and
 * showPortList, or error codes through showError and showRemarksFailed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class PortListContract
{
    interface portPresenter extends BasePresenter
    {
        void getRemarks();

        void getPortList();
    }

    interface portView extends BaseView<portPresenter>
    {
        void showError(int errCode);

        void showRemarks(List<Onhosts.DevicMarks> marks);

        void showRemarksFailed(int err);

        void showPortList(List<Advance.PortFwdCfg> ruleList);
    }
}
