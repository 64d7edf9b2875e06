/*
 * Connects the internet-settings view to the request service inherited from BaseModel. Each public
 * method starts one asynchronous request and returns the outcome to the view. Fetch results are
 * cast to their parser types and passed to the view's handlers, and failures go to the view's
 * ErrorHandle. Saving shows a dialog first and hides it on either outcome. It then shows a toast
 * and, on success, moves to MainActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.InternetSettings;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class InternetSettingsPresenter extends BaseModel implements InternetSettingsContract.Presenter {
    /**
     * Set only by the constructor and used by every callback, so the view must exist before any
     * request is started.
     */
    private final InternetSettingsContract.View mView;


    public InternetSettingsPresenter(InternetSettingsContract.View View) {
        mView = View;
    }

    /**
     * Empty, as is pause, so lifecycle calls from the view neither start nor cancel requests here.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void getIpInfo() {
        mRequestService.getConflictIPInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                // The cast assumes the service delivers a Protocal0605Parser for this request; any
                // other BaseResult subtype would throw ClassCastException inside the callback.
                mView.handleIpInfo((Protocal0605Parser) body);
            }

            @Override
            public void onFailure(int errorCode) {
                mView.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void getWanInfo() {
        mRequestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                // Same cast rule as getIpInfo, here for Protocal0601Parser.
                Protocal0601Parser data = (Protocal0601Parser) body;
                mView.handleWanInfo(data);
            }

            @Override
            public void onFailure(int errorCode) {
                mView.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void saveInternetSettings(UcMWan.proto_wan_basic_detail[] data){
        // Shown before the request and hidden first in both callbacks, so the dialog stays up only
        // while the save is pending.
        mView.showSaveingDialog();
        mRequestService.setWanConnectType(1, data, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                mView.hideSaveingDialog();
                CustomToast.ShowCustomToast(R.string.save_successfully);
                mView.toNextActivity(MainActivity.class);
            }

            @Override
            public void onFailure(int errorCode) {
                mView.hideSaveingDialog();

                // Maps the six recognised codes 11, 12, 13, 21, 22 and 23 to their own messages.
                // For example, 22 shows ser_guest_invalid, while any other code, such as 5, falls
                // to save_failed.
                switch (errorCode){
                    case   11:
                        CustomToast.ShowCustomToast(R.string.wan_lan_invalid);
                        break;
                    case  12:
                        CustomToast.ShowCustomToast(R.string.wan_guest_invalid);
                        break;
                    case   13:
                        CustomToast.ShowCustomToast(R.string.wan_vpn_invalid);
                        break;
                    case  21:
                        CustomToast.ShowCustomToast(R.string.ser_lan_invalid);
                        break;
                    case   22:
                        CustomToast.ShowCustomToast(R.string.ser_guest_invalid);
                        break;
                    case  23:
                        CustomToast.ShowCustomToast(R.string.ser_vpn_invalid);
                        break;
                    default:
                        CustomToast.ShowCustomToast(R.string.save_failed);
                        break;
                }

                // Runs after the toast for every code, including the recognised ones, so the view
                // always applies its generic error handling as well.
                mView.ErrorHandle(errorCode);
            }
        });
    }
}
