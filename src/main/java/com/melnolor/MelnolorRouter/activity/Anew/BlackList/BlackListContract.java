/*
 * Defines the blacklist screen's two sides. The presenter fetches the list and removes either one
 * device by MAC or all of them, and the view receives the list and shows or hides the saving
 * dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.BlackList;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public interface BlackListContract {

    interface Presenter extends BasePresenter {
        void requestBlackList();

        void removeBlackDevice(String mac);

        void removeAllBlackDevices();
    }

    interface View extends BaseView<Presenter> {
        void showSaveingDialog();

        void dismissSaveDialog();

        void showBlackListView(ArrayList<OlHostDev> list);
    }
}
