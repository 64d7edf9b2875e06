/*
 * Wires the DhcpNewActivity screen to its layout. bind looks up each view by id on the given
 * source, casts it into the matching target field, and routes the back and save buttons to the
 * target's single onClick handler. unbind clears those same eight fields, so bind must run before
 * the activity touches them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;

public class DhcpNewActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Keeps the looked-up view only for the two buttons, since each needs both the field
    // assignment and a click listener on the same view.
    View view;
    // Every id here goes through findRequiredView, so a layout lacking any of them makes bind fail
    // instead of leaving a field null.
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Both buttons share target.onClick, which tells them apart by view id. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dhcpConflictIp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'"), R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'");
    target.loopWheel1 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.loop_wheel1, "field 'loopWheel1'"), R.id.loop_wheel1, "field 'loopWheel1'");
    target.loopWheel2 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.loop_wheel2, "field 'loopWheel2'"), R.id.loop_wheel2, "field 'loopWheel2'");
    target.loopWheel3 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.loop_wheel3, "field 'loopWheel3'"), R.id.loop_wheel3, "field 'loopWheel3'");
    target.loopWheel4 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.loop_wheel4, "field 'loopWheel4'"), R.id.loop_wheel4, "field 'loopWheel4'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned. The click listeners set on the views are not
    // removed here.
    target.btnBack = null;
    target.headerTitle = null;
    target.tvSave = null;
    target.dhcpConflictIp = null;
    target.loopWheel1 = null;
    target.loopWheel2 = null;
    target.loopWheel3 = null;
    target.loopWheel4 = null;
  }
}
