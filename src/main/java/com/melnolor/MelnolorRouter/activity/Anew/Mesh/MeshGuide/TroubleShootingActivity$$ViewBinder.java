/*
 * Binds six views of the mesh troubleshooting layout (a back button, a header, title, reason and
 * suggestion texts, and a try button) onto a TroubleShootingActivity's fields, and clears them
 * again on unbind. bind looks up each id in the given source and casts the view to the field's
 * type, and unbind nulls the same six fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class TroubleShootingActivity$$ViewBinder<T extends TroubleShootingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * instead of leaving a field null; the string passed along names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.mesh_trouble_title, "field 'meshTroubleTitle'");
    target.meshTroubleTitle = finder.castView(view, R.id.mesh_trouble_title, "field 'meshTroubleTitle'");
    view = finder.findRequiredView(source, R.id.trouble_reason, "field 'troubleReason'");
    target.troubleReason = finder.castView(view, R.id.trouble_reason, "field 'troubleReason'");
    view = finder.findRequiredView(source, R.id.trouble_suggestion, "field 'troubleSuggestion'");
    target.troubleSuggestion = finder.castView(view, R.id.trouble_suggestion, "field 'troubleSuggestion'");
    view = finder.findRequiredView(source, R.id.mesh_guide_trouble_try, "field 'meshGuideTroubleTry'");
    target.meshGuideTroubleTry = finder.castView(view, R.id.mesh_guide_trouble_try, "field 'meshGuideTroubleTry'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding; it must list
   * exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.meshTroubleTitle = null;
    target.troubleReason = null;
    target.troubleSuggestion = null;
    target.meshGuideTroubleTry = null;
  }
}
