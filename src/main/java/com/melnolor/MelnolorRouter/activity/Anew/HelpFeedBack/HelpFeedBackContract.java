/*
 * Declares the presenter and view interfaces for the help and feedback screen; neither adds
 * members to its base.
 */
package com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface HelpFeedBackContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
