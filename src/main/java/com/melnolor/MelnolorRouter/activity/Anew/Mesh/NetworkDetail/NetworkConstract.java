/*
 * Declares the calls between the network detail screen and its presenter. The presenter side has
 * three request methods. The view side can show upload and download rates, a WAN diagnosis and WAN
 * port settings, plus error codes for the WAN and diagnosis requests.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class NetworkConstract {

    interface networkView extends BaseView<networkPresenter> {
        void showRate(int up, int down);

        void showDiag(Wan.WanDiag diag);

        void showWanCfg(Protocal1800Parser.WanPortStatus wanPortStatus);

        void showWanErrror(int error);

        void showDiagError(int error);
    }


    interface networkPresenter extends BasePresenter {

        void getNetRate();

        void getWanDialog();

        void getWan();
    }
}
