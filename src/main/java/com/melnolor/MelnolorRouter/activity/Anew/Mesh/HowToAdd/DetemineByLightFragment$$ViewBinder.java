/*
 * Generated binder for the fragment form of the light-check screen: binds the animation image and
 * the next button by id, throws if either is absent or of another type, and nulls both on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class DetemineByLightFragment$$ViewBinder<T extends DetemineByLightFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.anima_img, "field 'animaImg'");
        target.animaImg = finder.castView(view, R.id.anima_img, "field 'animaImg'");
        view = finder.findRequiredView(source, R.id.mine_by_light_next, "field 'mNext'");
        target.mNext = finder.castView(view, R.id.mine_by_light_next, "field 'mNext'");
    }

    @Override
    public void unbind(T target)
    {
        target.animaImg = null;
        target.mNext = null;
    }
}
