/*
 * Connects the guest network view to the router requests. start and pause do nothing, so the view
 * drives every call. A successful getGuestCfg passes the Protocal1903Parser to showSetting. A
 * successful setGuestCfg first reports success and then starts getGuestCfg, whose reply arrives
 * later through showSetting.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1903Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Reads and writes the guest Wi-Fi config; after a save the config is read again so the view
 * shows the router's state and remaining time.
 */
public class GuestNetPresenter extends BaseModel implements GuestNetContract.guestNetPresenter {
    GuestNetContract.guestNetView view;

    public GuestNetPresenter(GuestNetContract.guestNetView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getGuestCfg() {
        mRequestService.GetGuestCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSetting((Protocal1903Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                // Only read failures pass on the error code; a failed save calls showSaveFailed
                // without it.
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void setGuestCfg(Wlan.WlanCfgAll guestCfg) {
        mRequestService.SetGuestCfg(guestCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
                // If this follow-up read fails, showError runs after showSaveSuccess has already
                // been shown.
                getGuestCfg();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showSaveFailed();
            }
        });
    }
}
