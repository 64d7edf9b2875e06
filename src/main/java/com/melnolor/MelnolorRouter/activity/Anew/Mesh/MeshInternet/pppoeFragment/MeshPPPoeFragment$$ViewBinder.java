/*
 * Connects a MeshPPPoeFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the matching target field, and attaches listeners: a TextWatcher on each of the
 * four account, password and MTU fields, and a debounced click listener on the advanced-settings
 * row. All of these forward to the fragment's own afterTextChanged and onClick. unbind clears the
 * same ten fields so the fragment stops holding views once they are destroyed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.pppoeFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * The type bound T lets bind and unbind write the fragment's package-visible view fields directly.
 */
public class MeshPPPoeFragment$$ViewBinder<T extends MeshPPPoeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every findRequiredView call reassigns it before it is
    // cast or given a listener.
    View view;
    // The description string is used only in the error raised when the id is missing, which is why
    // it names both the field and the method tied to this view.
    view = finder.findRequiredView(source, R.id.et_pppoe_account, "field 'etPppoeAccount' and method 'afterTextChanged'");
    target.etPppoeAccount = finder.castView(view, R.id.et_pppoe_account, "field 'etPppoeAccount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback forwards, so the fragment re-checks its save button once
        // per edit rather than on every keystroke phase.
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pppoe_pass, "field 'etPppoePass' and method 'afterTextChanged'");
    target.etPppoePass = finder.castView(view, R.id.et_pppoe_pass, "field 'etPppoePass'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2' and method 'afterTextChanged'");
    target.etPppoeMtu2 = finder.castView(view, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    // From here, views that take no listener are only looked up and cast into their fields.
    view = finder.findRequiredView(source, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    target.pppoeRussiaMtuLayout = finder.castView(view, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    view = finder.findRequiredView(source, R.id.iv_advance, "field 'mIvAdvance'");
    target.mIvAdvance = finder.castView(view, R.id.iv_advance, "field 'mIvAdvance'");
    view = finder.findRequiredView(source, R.id.advance_layout, "field 'advanceLayout' and method 'onClick'");
    target.advanceLayout = finder.castView(view, R.id.advance_layout, "field 'advanceLayout'");
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before it resets, so a rapid double tap does not toggle the advanced panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu, "field 'etPppoeMtu' and method 'afterTextChanged'");
    target.etPppoeMtu = finder.castView(view, R.id.et_pppoe_mtu, "field 'etPppoeMtu'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pppoe_service_name, "field 'etServiceName'");
    target.etServiceName = finder.castView(view, R.id.et_pppoe_service_name, "field 'etServiceName'");
    view = finder.findRequiredView(source, R.id.et_pppoe_server_name, "field 'etServerName'");
    target.etServerName = finder.castView(view, R.id.et_pppoe_server_name, "field 'etServerName'");
    view = finder.findRequiredView(source, R.id.advance_item_layout, "field 'advanceItem'");
    target.advanceItem = finder.castView(view, R.id.advance_item_layout, "field 'advanceItem'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields assigned in bind; the listeners stay attached to the views
    // themselves.
    target.etPppoeAccount = null;
    target.etPppoePass = null;
    target.etPppoeMtu2 = null;
    target.pppoeRussiaMtuLayout = null;
    target.mIvAdvance = null;
    target.advanceLayout = null;
    target.etPppoeMtu = null;
    target.etServiceName = null;
    target.etServerName = null;
    target.advanceItem = null;
  }
}
