/*
 * Connects PortListActivity to its layout. bind finds each required view by id and stores it in
 * the target's field. Taps on back, the header add button and the empty-state add button go to
 * target.onClick, and rule list row taps go to target.onItemClick with only the row position.
 * unbind nulls the same six fields so the views can be released with the activity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class PortListActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort.PortListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both add buttons share onClick, which tells them apart by view id; both lead to the same
    // branch there.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
    // Third view routed to onClick; the text names it in the error if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.mesh_port_add_rule_btn, "field 'btnNoRuleAdd' and method 'onClick'");
    target.btnNoRuleAdd = finder.castView(view, R.id.mesh_port_add_rule_btn, "field 'btnNoRuleAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_port_norule_wrap, "field 'mNoRuleWrap'");
    target.mNoRuleWrap = finder.castView(view, R.id.mesh_port_norule_wrap, "field 'mNoRuleWrap'");
    view = finder.findRequiredView(source, R.id.mesh_port_rule_list, "field 'mRuleList' and method 'onItemClick'");
    target.mRuleList = finder.castView(view, R.id.mesh_port_rule_list, "field 'mRuleList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.btnAdd = null;
    target.mHeaderTitle = null;
    target.btnNoRuleAdd = null;
    target.mNoRuleWrap = null;
    target.mRuleList = null;
  }
}
