/*
 * Declares the two sides of the guest network screen. The view shows a read config, the duration
 * options, errors and save results. The presenter reads and writes a WlanCfgAll. Both interfaces
 * are package-private, so only classes in this package can implement them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1903Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

/**
 * Contract between the mesh guest network screen and its presenter.
 */
public class GuestNetContract {

    interface guestNetView extends BaseView<guestNetPresenter> {
        void showError(int errorCode);

        void showSetting(Protocal1903Parser parser);

        void showChoiceTime(List<Integer> optionList);

        void showSaveFailed();

        void showSaveSuccess();
    }

    interface guestNetPresenter extends BasePresenter {
        void getGuestCfg();

        void setGuestCfg(Wlan.WlanCfgAll guestCfg);
    }
}
