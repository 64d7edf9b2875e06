/*
 * Puts the four views of the setup-error layout into SetGuideErrorFragment's fields and clears
 * them again. bind must run once the layout exists and before the fragment uses those fields.
 * unbind runs after the view is gone.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SetGuideErrorFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideErrorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by ID in source and then cast to the field's declared type. The quoted
   * field name only labels the error ButterKnife raises when a required view is absent or has the
   * wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulling the fields lets the fragment outlive its view without keeping references to it.
   */
  @Override public void unbind(T target) {
    target.mErrorImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mBtn = null;
  }
}
