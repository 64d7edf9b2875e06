/*
 * Generated binder for the plug-in screen: binds the next button and the single-node image by id,
 * throws if either view is missing or of another type, and nulls both fields on unbind. No clicks
 * are routed here; the activity sets its own listener.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class PlugInNovaActivity$$ViewBinder<T extends PlugInNovaActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.plug_in_next, "field 'plugInNext'");
        target.plugInNext = finder.castView(view, R.id.plug_in_next, "field 'plugInNext'");
        view = finder.findRequiredView(source, R.id.single_nova, "field 'mSingleNova'");
        target.mSingleNova = finder.castView(view, R.id.single_nova, "field 'mSingleNova'");
    }

    @Override
    public void unbind(T target)
    {
        target.plugInNext = null;
        target.mSingleNova = null;
    }
}
