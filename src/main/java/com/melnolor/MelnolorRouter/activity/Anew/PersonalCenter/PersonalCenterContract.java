/*
 * Defines how the personal center screen and its presenter talk to each other. The presenter
 * measures and deletes the cache folder and handles the cloud account, and the view swaps between
 * its logged-in and logged-out layouts.
 */
package com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

import java.io.File;

public interface PersonalCenterContract {

    interface Presenter extends BasePresenter {
        Long getCacheSize(File file);

        boolean deleteFile(File file);

        void logoutCloudAccount();

        void autoLoginCloudAccount();

        void saveQuestion();
    }

    interface View extends BaseView<Presenter> {

        void showViewAccountLogin();

        void showViewAccountUnLogin();

    }


}
