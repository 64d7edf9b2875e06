/*
 * Fetches the router's blacklist and removes devices from it, reporting back through the view.
 * requestBlackList refills mTmpList from the response and hands it to the view, and each remove
 * path refetches after succeeding so the screen shows the router's current state. Removing all
 * uses a single bulk request when the router supports command 906. Otherwise it sends one removal
 * per device in mTmpList, so that path depends on a list having been fetched first.
 */
package com.melnolor.MelnolorRouter.activity.Anew.BlackList;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0905Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BlackListPresenter extends BaseModel implements BlackListContract.Presenter {

    private final BlackListContract.View mView;
    /**
     * Holds the devices from the last successful fetch. The same instance is passed to the view
     * and is cleared and refilled on every fetch.
     */
    private ArrayList<OlHostDev> mTmpList = new ArrayList<>();

    public BlackListPresenter(BlackListContract.View view) {
        mView = view;
    }


    @Override
    public void start() {


    }

    @Override
    public void pause() {

    }

    @Override
    public void removeAllBlackDevices() {
        mView.showSaveingDialog();
        // Use the bulk delete when command 906 is available, otherwise remove each device
        if (Utils.IsModleCmdAlive(mApp.getBasicInfo().modes, 906)) {
            mRequestService.deleteAllRubBlackList(new ICompletionListener() {

                @Override
                public void onFailure(int code) {
                    // The save dialog is left for the view's ErrorHandle to hide.
                    CustomToast.ShowCustomToast(R.string.delete_failure);
                    mView.ErrorHandle(code);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    mView.dismissSaveDialog();
                    CustomToast.ShowCustomToast(R.string.delete_success);
                    requestBlackList();
                }
            });
        } else {
            // A one-element array and an atomic counter are used because the anonymous callbacks
            // can only capture effectively final locals. The counter starts at the device count
            // before any request is sent, so it cannot reach zero early.
            final boolean[] isAllSuccess = {true};
            final int total = mTmpList.size();
            final AtomicInteger pending = new AtomicInteger(total);
            for (OlHostDev dev : mTmpList) {
                mRequestService.SetRubNetAccessUserOperate(dev.getMac(), UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST, new ICompletionListener() {

                    @Override
                    public void onFailure(int code) {
                        isAllSuccess[0] = false;
                        // Each failure also reaches ErrorHandle, which hides the save dialog
                        // before the remaining requests finish.
                        mView.ErrorHandle(code);
                        // Only the callback that brings pending to zero reports. For example, with
                        // three devices and one failure, pending goes 3, 2, 1, 0, and that last
                        // callback calls finishRemoveAll(false) whatever its own outcome.
                        if (pending.decrementAndGet() == 0) {
                            finishRemoveAll(isAllSuccess[0]);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (pending.decrementAndGet() == 0) {
                            finishRemoveAll(isAllSuccess[0]);
                        }
                    }
                });
            }
            // The result is reported once every request has called back; an empty list finishes at once.
            if (total == 0) {
                finishRemoveAll(true);
            }
        }


    }

    private void finishRemoveAll(boolean allSuccess) {
        mView.dismissSaveDialog();
        if (allSuccess) {
            CustomToast.ShowCustomToast(R.string.delete_success);
        } else {
            CustomToast.ShowCustomToast(R.string.delete_failure);
        }
        // Refetches in both cases, since some devices may have been removed even when others
        // failed.
        requestBlackList();
    }

    @Override
    public void removeBlackDevice(String mac) {
        mView.showSaveingDialog();
            mRequestService.SetRubNetAccessUserOperate(mac, UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST, new ICompletionListener() {

                @Override
                public void onFailure(int code) {
                    CustomToast.ShowCustomToast(mApp.getString(R.string.delete_failure));
                    mView.ErrorHandle(code);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    mView.dismissSaveDialog();
                    CustomToast.ShowCustomToast(mApp.getString(R.string.delete_success));
                    requestBlackList();
                }
            });
    }

    @Override
    public void requestBlackList() {

        mRequestService.requestRubBlackList(new ICompletionListener() {

            @Override
            public void onFailure(int code) {
                mView.ErrorHandle(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                    Protocal0905Parser rsp = (Protocal0905Parser) result;
                    HashMap<String, OlHostDev> blackListHash = rsp.blackListHash;
                    // A null map leaves both mTmpList and the view unchanged.
                    if (blackListHash != null) {
                        if (mTmpList.size() != 0) {
                            mTmpList.clear();
                        }
                        // The order follows HashMap iteration, so it is neither sorted nor
                        // guaranteed to match between fetches.
                        for (Map.Entry<String, OlHostDev> entry : blackListHash.entrySet()) {
                            mTmpList.add(entry.getValue());
                            LogUtil.d("Protocal0905Parser", entry.getValue().getMac());
                        }
                        mView.showBlackListView(mTmpList);
                    }
            }
        });

    }

}
