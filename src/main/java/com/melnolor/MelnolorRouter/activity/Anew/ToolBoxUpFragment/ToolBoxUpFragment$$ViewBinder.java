/*
 * Binds the five header views of the toolbox fragment to its fields and nulls them on unbind. The
 * fragment reads them in onActivityCreated, and setSaveButtonEnable checks tvSave for null, so a
 * call made before bind or after unbind only stores the flag.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class ToolBoxUpFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment.ToolBoxUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once, naming the field in its message, if the inflated layout
    // lacks one of these ids; castView fails the same way for a view of another type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.id_toolbox_up_icon, "field 'upIcon'");
    target.upIcon = finder.castView(view, R.id.id_toolbox_up_icon, "field 'upIcon'");
    view = finder.findRequiredView(source, R.id.id_toolbox_up_tips, "field 'upTips'");
    target.upTips = finder.castView(view, R.id.id_toolbox_up_tips, "field 'upTips'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.tvSave = null;
    target.upIcon = null;
    target.upTips = null;
  }
}
