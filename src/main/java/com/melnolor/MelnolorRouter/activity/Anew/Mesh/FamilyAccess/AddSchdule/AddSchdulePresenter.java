/*
 * Turns each contract call into one request on the inherited mRequestService and routes the reply
 * to the view. Successful reads are cast to their parser and reduced to their rule lists,
 * successful writes just signal the view, and every failure goes to ErrorHandle with the error
 * code. Nothing is cached here, so each call sends a new request.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2204Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

/**
 * Loads and saves the time group and the family group for the schedule edit screen.
 */
public class AddSchdulePresenter extends BaseModel implements AddSchduleContract.addSchdulePresenter {
    /**
     * Set once by the constructor and used by every callback, so it has to be non-null by the time
     * any reply arrives.
     */
    AddSchduleContract.addSchduleView view;

    public AddSchdulePresenter(AddSchduleContract.addSchduleView view) {
        this.view = view;
    }

    /**
     * The lifecycle hooks do nothing; no request starts until the view calls a get or set method.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getTimeGroup() {
        mRequestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A successful time group reply is read as Protocal2200Parser, and only its time
                // rule list reaches the view.
                view.getTimeGroupSuccess(((Protocal2200Parser) result).getTimeGroup().getTmRuleList());
            }

            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void setTimeGroup(Family.TimeGroup timeGroup) {
        mRequestService.SetTimeGrp(timeGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The view learns only that the write succeeded; to show what the router stored it
                // has to call getTimeGroup again.
                view.setTimeGroupSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void getFamliyGroup() {
        mRequestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The family group reply is handled the same way, read as Protocal2204Parser, with
                // only its family rule list passed on.
                view.getFamilyGroupSuccess(((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList());
            }

            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void setFamliyGroup(Family.familyGroup familyGroup) {
        mRequestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setFamliyGroupSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }
        });
    }
}
