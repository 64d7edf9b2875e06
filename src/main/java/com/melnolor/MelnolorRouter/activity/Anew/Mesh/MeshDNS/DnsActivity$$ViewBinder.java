/*
 * Wires DnsActivity's layout views to its fields and event methods. bind looks up each view by id
 * through the Finder and casts it into the matching target field. For the interactive views it
 * attaches a listener that forwards straight to the activity: clicks go to onClick, radio toggles
 * to onCheckedChanged, and edits of the first manual DNS box to afterTextChanged. unbind clears
 * the same thirteen fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class DnsActivity$$ViewBinder<T extends DnsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The text names the field and
    // method for that error message, so keep it in step with the activity's member names.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // A debouncing listener delivers a burst of taps on the same view as one onClick. The back
    // button, the save text and both row layouts share this single onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // Both radio buttons report to the same onCheckedChanged. It receives the button itself and
    // acts only on the one becoming checked.
    view = finder.findRequiredView(source, R.id.mesh_dns_auto_icon, "field 'autoRadio' and method 'onCheckedChanged'");
    target.autoRadio = finder.castView(view, R.id.mesh_dns_auto_icon, "field 'autoRadio'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_dns_manual_icon, "field 'manualRadio' and method 'onCheckedChanged'");
    target.manualRadio = finder.castView(view, R.id.mesh_dns_manual_icon, "field 'manualRadio'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.autoWrap = finder.castView(finder.findRequiredView(source, R.id.mesh_dns_child_auto, "field 'autoWrap'"), R.id.mesh_dns_child_auto, "field 'autoWrap'");
    target.manualWrap = finder.castView(finder.findRequiredView(source, R.id.mesh_dns_child_manual, "field 'manualWrap'"), R.id.mesh_dns_child_manual, "field 'manualWrap'");
    target.autoDns1 = finder.castView(finder.findRequiredView(source, R.id.mesh_auto_dns1, "field 'autoDns1'"), R.id.mesh_auto_dns1, "field 'autoDns1'");
    target.autoDns2 = finder.castView(finder.findRequiredView(source, R.id.mesh_auto_dns2, "field 'autoDns2'"), R.id.mesh_auto_dns2, "field 'autoDns2'");
    view = finder.findRequiredView(source, R.id.mesh_manual_dns1, "field 'manualDns1' and method 'afterTextChanged'");
    target.manualDns1 = finder.castView(view, R.id.mesh_manual_dns1, "field 'manualDns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    target.manualDns2 = finder.castView(finder.findRequiredView(source, R.id.mesh_manual_dns2, "field 'manualDns2'"), R.id.mesh_manual_dns2, "field 'manualDns2'");
    view = finder.findRequiredView(source, R.id.auto_layout, "field 'autoLayout' and method 'onClick'");
    target.autoLayout = finder.castView(view, R.id.auto_layout, "field 'autoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manual_layout, "field 'manualLayout' and method 'onClick'");
    target.manualLayout = finder.castView(view, R.id.manual_layout, "field 'manualLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views. The listeners
   * attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.autoRadio = null;
    target.manualRadio = null;
    target.autoWrap = null;
    target.manualWrap = null;
    target.autoDns1 = null;
    target.autoDns2 = null;
    target.manualDns1 = null;
    target.manualDns2 = null;
    target.autoLayout = null;
    target.manualLayout = null;
  }
}
