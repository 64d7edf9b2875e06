/*
 * Registration presenter that keeps its view, passes itself to view.setPresenter in the
 * constructor, and does nothing in start or pause.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;

public class CloudAccountRegisterPresenter extends BaseModel implements CloudAccountRegisterContract.Presenter {


    final CloudAccountRegisterContract.View view;

    public CloudAccountRegisterPresenter(CloudAccountRegisterContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
}
