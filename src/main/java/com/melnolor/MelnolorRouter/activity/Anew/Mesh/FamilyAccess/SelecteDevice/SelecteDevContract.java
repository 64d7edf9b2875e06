/*
 * Defines the two interfaces that connect the device selection screen's presenter and view. The
 * presenter loads devices and sends family group and user group settings, and the view receives
 * the resulting lists, the online count and success or error codes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class SelecteDevContract {

    interface selecetDevPresenter extends BasePresenter {
        public void getMainDev();
        public void setFamilyGroup(Family.familyGroup mFmlyGrp);
        public void setUserGroup(Family.UserGroup userGroup);
    }

    interface selectDevView extends BaseView<selecetDevPresenter> {
        public void showUserGroup(List<Family.DeviceInfo> mDevList);
        public void showHostList(List<Onhosts.hostInfo> hostList);
        /**
         * Receives the integer error code from a failed host list or user group request.
         */
        public void showHostError(int error);
        public void showSetSuccess();
        public void showSetFailed(int error);
        public void showOnlineNum(String num);
    }
}
