/*
 * Looks up the four views of the manual-input screen by id, stores them in the activity's fields,
 * and clears the fields again on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class ManualInputActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.ManualInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs through ButterKnife.bind(this) in onCreate, after setContentView, so each id must exist
    // in the inflated layout or findRequiredView fails, naming the field.
    target.ivGrayBack = finder.castView(finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.input = finder.castView(finder.findRequiredView(source, R.id.manual_input_et, "field 'input'"), R.id.manual_input_et, "field 'input'");
    target.confirmBtn = finder.castView(finder.findRequiredView(source, R.id.manual_input_btn, "field 'confirmBtn'"), R.id.manual_input_btn, "field 'confirmBtn'");
  }

  @Override
  public void unbind(T target) {
    // Once the fields are null, any code that touches the views afterwards has to check for null
    // first.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.input = null;
    target.confirmBtn = null;
  }
}
