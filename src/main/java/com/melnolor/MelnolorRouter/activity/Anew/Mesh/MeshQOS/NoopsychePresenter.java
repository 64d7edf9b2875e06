/*
 * Forwards the view's QoS read and write requests to mRequestService and routes each asynchronous
 * answer back to the view. Each call shows a dialog first and hides it in both the success and the
 * failure callback, so neither outcome leaves it open. The view is cast to BaseActivity for the
 * dialogs, so whatever implements noopsView here must also extend BaseActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshQOS;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2308Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class NoopsychePresenter extends BaseModel implements NoopsycheContract.noopsPresenter {
    NoopsycheContract.noopsView view;

    public NoopsychePresenter(NoopsycheContract.noopsView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getQos() {
        ((BaseActivity) view).showLoadingDialog();
        mRequestService.GetQOS(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ((BaseActivity) view).hideLoadingDialog();
                // The result is cast to Protocal2308Parser, so GetQOS must deliver that type; a
                // failed read only hides the dialog and leaves the screen as it was.
                view.setView((Protocal2308Parser) baseResult);
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideLoadingDialog();
            }
        });
    }

    @Override
    public void setQos(Advance.QosRule qosRule) {

        ((BaseActivity) view).showSaveDialog();
        mRequestService.SetQOS(qosRule, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                ((BaseActivity) view).hideSaveDialog();
                view.saveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).hideSaveDialog();
                // The error code goes to the view, which logs it and shows a save-failed toast.
                view.saveFail(errorCode);
            }
        });
    }
}
