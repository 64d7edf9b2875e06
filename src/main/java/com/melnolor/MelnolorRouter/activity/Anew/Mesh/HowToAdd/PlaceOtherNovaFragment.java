/*
 * Older fragment whose only own content is the placement layout id returned by getLayoutID;
 * onActivityCreated adds nothing beyond the superclass call, and no views are bound.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

@Deprecated
public class PlaceOtherNovaFragment extends BaseFragment
{
    @Override
    public int getLayoutID()
    {
        return R.layout.ms_place_other_nova_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


    }
}
