/*
 * Binds the loading image view of ConnectLoadingFragment's layout to its mLoading field, and
 * clears it on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectLoadingFragment$$ViewBinder<T extends ConnectLoadingFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_connect_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.id_connect_loading, "field 'mLoading'");
  }

  @Override 
  public void unbind(T target) {
    target.mLoading = null;
  }
}
