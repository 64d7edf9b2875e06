/*
 * Wires the light-check screen's views into the activity's fields when ButterKnife binds it, and
 * clears them again on unbind. Each of the eight views is found by id in the source and cast to
 * the field's declared type. A missing id or a view of the wrong type stops binding with an
 * exception whose message names the field. No click handlers are attached here, so the activity
 * registers its own listeners after binding.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class DetemineByLightActivity$$ViewBinder<T extends DetemineByLightActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // The first view that cannot be found stops binding, so the fields assigned after it stay
        // unset.
        view = finder.findRequiredView(source, R.id.mine_by_light_next, "field 'mNext'");
        target.mNext = finder.castView(view, R.id.mine_by_light_next, "field 'mNext'");
        view = finder.findRequiredView(source, R.id.anima_img, "field 'animaImg'");
        target.animaImg = finder.castView(view, R.id.anima_img, "field 'animaImg'");
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.light_blue_layout, "field 'lightBlueLayout'");
        target.lightBlueLayout = finder.castView(view, R.id.light_blue_layout, "field 'lightBlueLayout'");
        view = finder.findRequiredView(source, R.id.light_green_layout, "field 'lightGreenLayout'");
        target.lightGreenLayout = finder.castView(view, R.id.light_green_layout, "field 'lightGreenLayout'");
        view = finder.findRequiredView(source, R.id.light_magenta_layout, "field 'lightMagentaLayout'");
        target.lightMagentaLayout = finder.castView(view, R.id.light_magenta_layout, "field 'lightMagentaLayout'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulls every field that bind set, so the bound views are no longer referenced from the
        // activity.
        target.mNext = null;
        target.animaImg = null;
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.lightBlueLayout = null;
        target.lightGreenLayout = null;
        target.lightMagentaLayout = null;
    }
}
