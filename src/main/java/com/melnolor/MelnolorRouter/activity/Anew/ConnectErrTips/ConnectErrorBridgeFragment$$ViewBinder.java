/*
 * Looks up the error image, title, content text and button in the bridge error layout and assigns
 * them to ConnectErrorBridgeFragment's fields. findRequiredView fails if any of the four ids is
 * absent. unbind sets all four fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectErrorBridgeFragment$$ViewBinder<T extends ConnectErrorBridgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_guide_error_image, "field 'mErrorImage'");
    target.mErrorImage = finder.castView(view, R.id.set_guide_error_image, "field 'mErrorImage'");
    view = finder.findRequiredView(source, R.id.set_guide_error_tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.set_guide_error_tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.set_guide_error_tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.set_guide_error_tv_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.set_guide_error_btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.set_guide_error_btn, "field 'mBtn'");
  }

  /**
   * After this runs, the fragment's view fields are null, so nothing may touch them until the next
   * bind.
   */
  @Override 
  public void unbind(T target) {
    target.mErrorImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mBtn = null;
  }
}
