/*
 * Pairs the registration screen's presenter and view types, adding no members beyond BasePresenter
 * and BaseView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public interface CloudAccountRegisterContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
