/*
 * Butter Knife view binder for the QR scanner screen. bind finds the back icon, the title, the
 * preview surface, the tip and the manual input button by id and casts each onto CaptureActivity's
 * matching field. unbind sets those fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class CaptureActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookup and cast are nested on one line but work as in the other binders: a missing id throws
    // with the quoted field name in its message.
    target.ivGrayBack = finder.castView(finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.preview = finder.castView(finder.findRequiredView(source, R.id.capture_preview, "field 'preview'"), R.id.capture_preview, "field 'preview'");
    target.tip = finder.castView(finder.findRequiredView(source, R.id.capture_tip, "field 'tip'"), R.id.capture_tip, "field 'tip'");
    target.manualInput = finder.castView(finder.findRequiredView(source, R.id.capture_manual_input, "field 'manualInput'"), R.id.capture_manual_input, "field 'manualInput'");
  }

  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.preview = null;
    target.tip = null;
    target.manualInput = null;
  }
}
