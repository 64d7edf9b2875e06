/*
 * Defines the presenter and view roles for the notification switch screen. The presenter loads and
 * saves two on/off values as ints, and the view shows them and closes its save dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface NotificationSwitchContract {

    interface Presenter extends BasePresenter {

        void getNotificationSwitch();

        void setNotificationSwitch(int notificationSwitch, int notificationTimeSwitch);

    }

    interface View extends BaseView<Presenter> {
        void hideSaveingDialog();

        void showSwitch(int notificationSwitch, int notificationTimeSwitch);


    }

}
