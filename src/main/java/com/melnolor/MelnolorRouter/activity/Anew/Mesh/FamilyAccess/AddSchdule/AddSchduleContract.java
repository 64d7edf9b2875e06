/*
 * Pairs the schedule edit view with its presenter: each presenter get or set call answers through
 * the matching view callback on success.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

/**
 * Contract between the schedule edit screen and its presenter; failures reach the view through
 * ErrorHandle.
 */
public class AddSchduleContract {

    interface addSchduleView extends BaseView<addSchdulePresenter> {
        /**
         * Receives only the time rules, not the group that holds them.
         */
        void getTimeGroupSuccess(List<Family.TimeRule> timeList);

        void getFamilyGroupSuccess(List<Family.familyRule> familyList);

        /**
         * Success callbacks for the set calls carry no data.
         */
        void setTimeGroupSuccess();

        void setFamliyGroupSuccess();
    }

    interface addSchdulePresenter extends BasePresenter {
        void getTimeGroup();

        void setTimeGroup(Family.TimeGroup timeGroup);

        void getFamliyGroup();

        void setFamliyGroup(Family.familyGroup familyGroup);
    }
}
