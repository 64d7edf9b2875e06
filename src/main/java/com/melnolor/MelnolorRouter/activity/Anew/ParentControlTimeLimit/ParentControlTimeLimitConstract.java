/*
 * Groups the two interfaces of the time-limit screen: the view takes day and time values and can
 * finish itself, and the presenter saves a days string and a time string.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public class ParentControlTimeLimitConstract {
    interface ParentControlTimeLimitView extends BaseView<ParentControlTimeLimitPresente> {
        void showDays(String days);

        void showNumberPickerTimes(int[] time);

        void finish();

    }


    interface ParentControlTimeLimitPresente extends BasePresenter {
        void saveParentRules(String days, String time);


    }

}
