/*
 * Declares the calls between the group-selection screen and its presenter: the presenter sends
 * family and user groups, and the screen receives one success callback for each.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.UserGroup;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.familyGroup;

public class GroupSelecteContract {

    interface groupContract extends BaseView<groupPresenter> {


        void setFamilySuccess();

        void setUserSuccess();
    }

    interface groupPresenter extends BasePresenter {


        void setFamilGroup(familyGroup fg);

        void setUserGroup(UserGroup ug);

    }
}
