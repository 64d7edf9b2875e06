/*
 * Pairs the presenter and view interfaces for a single-device screen. The presenter fetches user
 * groups, family groups, remarks and the blacklist, and can add a blacklist entry. The view
 * receives each result list or an error state.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class OneDeviceContract {
    interface oneDevicePresent extends BasePresenter {
        void getUserGroup();

        void getFamilyGroup();

        void getRemarkList();

        void getBlackList();

        /**
         * The outcome is expected back through showAddSuccess or showAddError.
         */
        void addBlackList(Macfilter.mf_lists macfilter);
    }

    interface oneDeviceView extends BaseView<oneDevicePresent> {

        void showSuccess(List<Onhosts.hostInfo> list);

        void showUser(List<Family.DeviceInfo> users);

        void showFamily(List<Family.familyRule> family);

        void showRemarks(List<Onhosts.DevicMarks> marks);

        void showBlackList(List<Macfilter.mf_rule> blackList);

        /**
         * Reports a fetch failure as an integer state, separately from showBlackError for
         * blacklist failures.
         */
        void showGetError(int state);

        void showAddSuccess();

        void showAddError();

        void showBlackError(int state);
    }
}
