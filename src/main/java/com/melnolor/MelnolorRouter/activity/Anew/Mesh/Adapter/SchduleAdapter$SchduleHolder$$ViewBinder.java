/*
 * Fills the rule-name and time text fields of a SchduleAdapter row holder from its item view,
 * failing with the quoted field description if either id is missing. On unbind it nulls both
 * fields, so the holder releases the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SchduleAdapter$SchduleHolder$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.SchduleAdapter.SchduleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_rule_name, "field 'timeRuleName'");
    target.timeRuleName = finder.castView(view, R.id.time_rule_name, "field 'timeRuleName'");
    view = finder.findRequiredView(source, R.id.tv_bed_time, "field 'tvBedTime'");
    target.tvBedTime = finder.castView(view, R.id.tv_bed_time, "field 'tvBedTime'");
  }

  @Override public void unbind(T target) {
    target.timeRuleName = null;
    target.tvBedTime = null;
  }
}
