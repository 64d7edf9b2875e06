/*
 * Connects the six annotated view fields of the remote wake screen to views in its layout: the
 * header controls, the two state layouts and the wake button. bind looks up each view by resource
 * id as a required view, so a missing id fails during bind with the quoted field name. It then
 * casts the view to the declared type. unbind sets all six fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class FarAwakeActivity$$ViewBinder<T extends FarAwakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.far_awake_layout_work, "field 'workLayout'");
    target.workLayout = finder.castView(view, R.id.far_awake_layout_work, "field 'workLayout'");
    view = finder.findRequiredView(source, R.id.far_awake_btn_awake, "field 'awakeBtn'");
    target.awakeBtn = finder.castView(view, R.id.far_awake_btn_awake, "field 'awakeBtn'");
    view = finder.findRequiredView(source, R.id.far_awake_layout_sleep, "field 'sleepLayout'");
    target.sleepLayout = finder.castView(view, R.id.far_awake_layout_sleep, "field 'sleepLayout'");
  }

  /**
   * The activity's state callback checks workLayout for null before touching the layouts, which
   * covers a reply that arrives after this has run.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.tvSave = null;
    target.workLayout = null;
    target.awakeBtn = null;
    target.sleepLayout = null;
  }
}
