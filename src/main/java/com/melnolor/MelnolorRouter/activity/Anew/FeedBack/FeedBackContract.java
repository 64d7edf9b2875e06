/*
 * Pairs the feedback screen with its presenter: the view shows picked images, the progress dialog
 * and the success result, while the presenter sends feedback, resolves the server address and
 * uploads logs.
 */
package com.melnolor.MelnolorRouter.activity.Anew.FeedBack;

import android.content.Intent;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

import java.util.ArrayList;

public interface FeedBackContract {

    interface View extends BaseView<Presenter> {
        void showCameraBitmap(Intent data);

        void showPictureBitmap(Intent data);

        void saveFeedback();

        void showActionSheet();

        void feedbackSuccess();

        /**
         * These bracket one upload: the presenter shows the dialog before sending and dismisses it
         * in both the success and failure callbacks.
         */
        void showFbDialog();
        void dismissFbDialog();

    }

    interface Presenter extends BasePresenter {
       void feedback(String et_feedback, String et_contact, ArrayList<String> pictures);

       void getIp();

       void upLoadLog();
    }

}
