/*
 * A guide page fragment that gives its layout id to BaseFragment and binds ButterKnife views to
 * the view the base class creates, then unbinds them when that view is destroyed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

@Deprecated
public class AddOtherNovaFragment extends BaseFragment {

    private int[] colors = new int[]{0xff9aea89, (0xe89aea89), (0xc99aea89), (0x009aea89)};


    private void initValues() {


    }


    @Override
    public int getLayoutID() {
        return R.layout.ms_add_other_nova_layout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initValues();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view returned by the base implementation, so bound fields are usable
        // from here until onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once the view is gone so the bound fields stop pointing at destroyed views.
        ButterKnife.unbind(this);
    }

}
