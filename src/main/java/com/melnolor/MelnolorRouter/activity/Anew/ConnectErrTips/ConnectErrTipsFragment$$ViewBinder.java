/*
 * Binds the tip text view and the action button of ConnectErrTipsFragment's layout to its tips and
 * actionButton fields, and clears both fields on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectErrTipsFragment$$ViewBinder<T extends ConnectErrTipsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_tv_tip, "field 'tips'");
    target.tips = finder.castView(view, R.id.error_tv_tip, "field 'tips'");
    view = finder.findRequiredView(source, R.id.id_connect_err_tips_action_button, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.id_connect_err_tips_action_button, "field 'actionButton'");
  }

  /**
   * Drops the view references so the fragment keeps none once its view is gone.
   */
  @Override public void unbind(T target) {
    target.tips = null;
    target.actionButton = null;
  }
}
