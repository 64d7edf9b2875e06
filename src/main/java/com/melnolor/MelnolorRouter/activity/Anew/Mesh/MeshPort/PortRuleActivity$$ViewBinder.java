/*
 * Binds the port rule screen's views to the fields of a PortRuleActivity and routes their events
 * back to it. bind looks up each required view in source by id, casts it to the field's type and
 * stores it on target. Clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and the two port fields get TextWatchers that forward to
 * target.afterTextChanged. unbind clears the same fields. The text passed with each lookup names
 * the field or method, and ButterKnife uses it in the error it raises when a required view is
 * absent, so bind must run after the layout has been set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class PortRuleActivity$$ViewBinder<T extends PortRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'"), R.id.header_title, "field 'mHeaderTitle'");
    // The same looked-up view is both stored in btnBack and given the click listener, so one
    // lookup serves both the field and the method binding.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs, so a quick double
    // tap on back, save or modify reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.port_rule_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = finder.castView(view, R.id.port_rule_modify, "field 'btnModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields; no listener is attached to them.
    target.portAddDesc = finder.castView(finder.findRequiredView(source, R.id.port_rule_add_desc, "field 'portAddDesc'"), R.id.port_rule_add_desc, "field 'portAddDesc'");
    target.deviceType = finder.castView(finder.findRequiredView(source, R.id.port_device_type, "field 'deviceType'"), R.id.port_device_type, "field 'deviceType'");
    target.deviceName = finder.castView(finder.findRequiredView(source, R.id.port_device_name, "field 'deviceName'"), R.id.port_device_name, "field 'deviceName'");
    target.deviceIP = finder.castView(finder.findRequiredView(source, R.id.port_device_ip, "field 'deviceIP'"), R.id.port_device_ip, "field 'deviceIP'");
    target.protocalSelect = finder.castView(finder.findRequiredView(source, R.id.mesh_port_protocal_select, "field 'protocalSelect'"), R.id.mesh_port_protocal_select, "field 'protocalSelect'");
    view = finder.findRequiredView(source, R.id.mesh_port_inner, "field 'innerPort' and method 'afterTextChanged'");
    target.innerPort = finder.castView(view, R.id.mesh_port_inner, "field 'innerPort'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the Editable is forwarded; target.afterTextChanged ignores it and re-checks both port
      // fields through isBtnEnable.
      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
      // The before and on-change callbacks stay empty because only the after-change callback is
      // bound.
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    // The outer port gets an identical watcher, so editing either field re-evaluates whether save
    // and modify are enabled.
    view = finder.findRequiredView(source, R.id.mesh_port_outer, "field 'outerPort' and method 'afterTextChanged'");
    target.outerPort = finder.castView(view, R.id.mesh_port_outer, "field 'outerPort'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    target.protocalGroup = finder.castView(finder.findRequiredView(source, R.id.mesh_port_protocal_group, "field 'protocalGroup'"), R.id.mesh_port_protocal_group, "field 'protocalGroup'");
    target.mOtherName = finder.castView(finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'"), R.id.dev_other_name, "field 'mOtherName'");
    // This container only gets a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.port_normal_protocal_wrap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls every field that bind assigned; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mHeaderTitle = null;
    target.btnBack = null;
    target.tvSave = null;
    target.btnMore = null;
    target.btnModify = null;
    target.portAddDesc = null;
    target.deviceType = null;
    target.deviceName = null;
    target.deviceIP = null;
    target.protocalSelect = null;
    target.innerPort = null;
    target.outerPort = null;
    target.protocalGroup = null;
    target.mOtherName = null;
  }
}
