/*
 * Sends the screen's rebuilt groups through mRequestService, inherited from BaseModel, and passes
 * each result on to the view. A family group success calls setFamilySuccess and a failure calls
 * ErrorHandle; a user group success calls setUserSuccess and a failure is ignored.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.UserGroup;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.familyGroup;

public class GroupSelectePresenter extends BaseModel implements GroupSelecteContract.groupPresenter{

    /**
     * Set once in the constructor; every callback reports to it.
     */
    GroupSelecteContract.groupContract view;

    public GroupSelectePresenter(GroupSelecteContract.groupContract view){
        this.view=view;
    }
    /**
     * Nothing is done when the screen starts or pauses.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void setFamilGroup(familyGroup fg) {
        // A failure goes to the view's ErrorHandle, which closes the save dialog and says so.
        mRequestService.SetFmlyGrp(fg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setFamilySuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }
        });
    }

    @Override
    public void setUserGroup(UserGroup ug) {
        // With an empty onFailure, a failed user group save never reaches the screen.
        mRequestService.SetUsrGrp(ug, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setUserSuccess();
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }
}
