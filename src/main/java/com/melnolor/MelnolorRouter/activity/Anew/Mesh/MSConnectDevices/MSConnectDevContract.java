/*
 * Declares the view and presenter interfaces for the connected-devices screen. The presenter
 * fetches hosts and remark names and reports back through the view's show callbacks, which include
 * a numeric error state and a ready-formatted online-count string.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class MSConnectDevContract {

    interface msConnectDevView extends BaseView<msConnectDevPresenter>{
        void showHostList(List<Onhosts.hostInfo> list);
        void showRemarks(List<Onhosts.DevicMarks> marksList);
        void showError(int state);
        void showOnlineNum(String onlineNum);
        void showRemarksFailed(int code);
    }
    interface msConnectDevPresenter extends BasePresenter{
        void getHostList();
        void getRemarks();
    }
}
