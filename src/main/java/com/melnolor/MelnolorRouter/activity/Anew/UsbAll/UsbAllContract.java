/*
 * Declares the contract for the USB file-browser screen. The view shows directory listings, a path
 * navigation trail, selection and bottom-button states, and dialogs. The presenter lists a
 * directory or runs a numbered operation on a path, with an optional extra string.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbAll;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.model.usb.UsbDirectory;

public interface UsbAllContract {

    interface View extends BaseView<Presenter> {

        void setUsbHeaderVisibility(int visibility);

        void setUsbBottomViewVisibility(int visibility);

        void setUscChooseHeaderViewVisibility(int visibility);

        void setBottomBtnEnable(UsbAllFragment.bottomBtnEnable btnEnable);

        void requestPartDir(String directory);

        void showDirectory(UsbDirectory directory, String fatherPath);

        void addPathToNavigation(String path);

        void backLastBrowser();

        void stopCheck();

        void setCheckAll(boolean checked);

        void showNoUsbDevices();

        void showUnLoginDialog();

        void setBrowserCanClick(boolean canClick);

        void dataChange();

        boolean onBackKeyDown();

        void hideLoaddialog();

        void hideUsbLoading();

    }

    interface Presenter extends BasePresenter {

        void requestCookie();

        void requestDir(String fatherPath);

        /**
         * what takes one of the UsbAllPresenter.UsbAllOp codes; info carries an extra value, such
         * as the file name for OPEN.
         */
        void request(int what, String fatherPath, String info);

        void request(int what, String fatherPath);

    }


}
