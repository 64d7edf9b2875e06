/*
 * Declares both halves of the USB screen's view–presenter pair. The view exposes show and hide
 * calls for layouts, dialogs, the device popup list and the selection header. The presenter logs
 * in, fetches the device list and ejects a device, and it reports every outcome back through the
 * view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;

import org.json.JSONObject;

public interface UsbContract {

    interface View extends BaseView<Presenter> {

        void showNoSupportLayout();

        void setUsbHeaderAndRadioGroupVisibility(int visibility);

        void showUnLogin();

        void showNoUsbDevices();

        void showUsbListPopupWindow();

        void hideUsbListPopupWindow();

        void showUnLoginDialog();

        void hideUnInstallDialog();

        /**
         * Receives the id of the device whose eject the presenter got back with result code 9.
         */
        void showUsbRejectDialog(String id);

        void hideUsbLoading();

        void hideChooseHeaderView();

        void showChooseHeaderView();

        void setChooseHeader(String title);

        boolean onBackKeyDown();

        void setCheckStatus(boolean isChecked);

        void setHeaderTitle(int stringId);

        void clickChooseCancel();

    }

    interface Presenter extends BasePresenter {

        void requestCookie();

        void requestUsbList(HttpListener listener);

        void requestEject(String name, String id, HttpListener<JSONObject> listener);

    }


}
