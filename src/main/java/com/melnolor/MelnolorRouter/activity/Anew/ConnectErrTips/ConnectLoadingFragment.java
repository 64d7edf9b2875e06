/*
 * Shows an animated loading indicator: once the activity exists, the bound image view gets a
 * LoadingDrawable drawn by a LevelLoadingRenderer.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.view.loadingprogressbar.LevelLoadingRenderer;
import com.melnolor.MelnolorRouter.view.loadingprogressbar.LoadingDrawable;

public class ConnectLoadingFragment extends BaseFragment {

    @Bind(R.id.id_connect_loading)
    ImageView mLoading;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connect_devices_loading;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than at view creation because the renderer needs the activity.
        LoadingDrawable loading = new LoadingDrawable(new LevelLoadingRenderer(getActivity()));
        mLoading.setImageDrawable(loading);
    }
}
