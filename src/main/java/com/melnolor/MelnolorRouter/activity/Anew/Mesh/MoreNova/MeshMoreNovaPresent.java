/*
 * Presenter for the more-nova screen that only keeps the view it was built with; its start and
 * pause hooks do nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;

public class MeshMoreNovaPresent extends BaseModel implements MeshMoreNovaContract.MeshMoreNovaPresenter {

    MeshMoreNovaContract.MeshMoreNovaView view;

    public MeshMoreNovaPresent(MeshMoreNovaContract.MeshMoreNovaView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
}
