/*
 * Older fragment version of the light-check screen that reuses the activity's layout but always
 * animates the NOVA light and offers a next button. Views are bound to the inflated root in
 * onCreateView, set up in onActivityCreated and unbound in onDestroyView. The fields are therefore
 * usable only between those callbacks.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

@Deprecated
public class DetemineByLightFragment extends BaseFragment implements View.OnClickListener
{
    @Bind(R.id.mine_by_light_next)
    Button mNext;
    @Bind(R.id.anima_img)
    ImageView animaImg;

    private AnimationDrawable mAnima;

    @Override
    public int getLayoutID()
    {
        return R.layout.ms_activity_detemine_by_light;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Binds against root, because at this point the fragment's views hang off that root rather
        // than the activity's window.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        initValues();
    }

    private void initValues()
    {
        mNext.setOnClickListener(this);
        // Always uses the NOVA animation here; no product check is made, unlike the activity
        // version.
        animaImg.setImageResource(R.drawable.ms_anima_nova_light);

        mAnima = (AnimationDrawable)animaImg.getDrawable();
        mAnima.start();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mine_by_light_next:
                startActivity(new Intent(activity, MeshMainActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Clears the fields bound in onCreateView so that they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }
}
