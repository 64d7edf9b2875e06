/*
 * Defines the two sides of the password change screen. The presenter receives the form texts and a
 * flag saying whether to skip the current-password check, and the view shows or hides the saving
 * dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.AdminPassword;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface AdminPasswordContract {

    interface Presenter extends BasePresenter {
       void modifyRouterPwd(boolean isCurrPwdNull,
                                String oldPwd,
                                String newPwd,
                                String cfmPwd);
    }

    interface View extends BaseView<Presenter> {
        void showSaveingDialog();

        void dismissSaveDialog();
    }
}
