/*
 * Pairs the presenter and view interfaces for the add-or-remove device screen: the presenter is
 * asked for candidate devices, and the view receives that list or an error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class AORContract {

    interface aorPresenter extends BasePresenter{

        void getMainDevice();
    }

    interface aorView extends BaseView<aorPresenter>{
        void showDevices(List<Family.DeviceInfo> deviceInfos);
        void showError(int errorCode);
    }

}
