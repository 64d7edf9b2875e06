/*
 * Runs the cloud requests that list, add and remove shared accounts, and passes each result to the
 * view it was built with. Each request reports failure codes to view.ErrorHandle. On success, the
 * list call hands over the whole account list, while add and remove pass back only the account
 * string they were given, so the view patches its own list. start loads the list for the mesh id
 * taken from the app's basic info.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdSharedAccountsResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class ShareAccountsPresenter  extends BaseModel implements ShareAccountsContract.shareAccountsPresenter {
    ShareAccountsContract.shareAccountsView view;
    public ShareAccountsPresenter(ShareAccountsContract.shareAccountsView model){
        this.view = model;
    }
    @Override
    public void addShareAccount(String meshid,String account) {
        mRequestService.addCloudShareAccount(meshid, account, new ICompletionListener() {
            @Override
            public void onFailure(int err) {
                view.ErrorHandle(err);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The success toast is shown even when the view then ignores the update because
                // its activity is finishing.
                CustomToast.ShowCustomToast(R.string.mesh_toast_shareaccounts_add_success);
                view.addAccount(account);
            }
        });
    }

    @Override
    public void delShareAccount(String meshid,String account) {
        mRequestService.delCloudShareAccount(meshid, account, new ICompletionListener() {
            @Override
            public void onFailure(int err) {
                view.ErrorHandle(err);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                view.delAccount(account);
            }
        });
    }

    @Override
    public void getShareAccountsList(String meshid) {
        mRequestService.cloudShareAccounts(meshid, new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.ErrorHandle(i);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The list request is expected to answer with a CmdSharedAccountsResult; its
                // accounts list goes to the view, whose adapter keeps that list and later edits
                // it.
                CmdSharedAccountsResult cmdSharedAccountsResult = (CmdSharedAccountsResult) baseResult;
                view.refeshAccounts(cmdSharedAccountsResult.accounts);
            }
        });
    }
    @Override
    public void start() {
        getShareAccountsList(mApp.getBasicInfo().mesh_id);
    }

    @Override
    public void pause() {

    }
}
