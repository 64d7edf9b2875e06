/*
 * Binds the PPPoE setup screen's views into fields of its activity and routes their events back to
 * it. bind finds each view by resource id, casts it to the field's type and stores it on the
 * target. Three clickable views forward to the target's single onClick. Four edit fields forward
 * only their afterTextChanged callback to the target's afterTextChanged. unbind clears the same
 * eighteen fields, so bind must run before any field is read.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

/**
 * The anonymous listeners below capture the final target, so each event reaches the activity
 * instance that was bound.
 */
public class GuidePPPoEActivity$$ViewBinder<T extends GuidePPPoEActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused only for views that also get a listener, because the listener is
    // attached after the field has been set from it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener lets through only the first of a quick series of clicks, so a double
    // tap reaches onClick once; onClick tells the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.mesh_guide_adsl_account, "field 'mAccout' and method 'afterTextChanged'");
    target.mAccout = finder.castView(view, R.id.mesh_guide_adsl_account, "field 'mAccout'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_guide_adsl_pwd, "field 'mPwd' and method 'afterTextChanged'");
    target.mPwd = finder.castView(view, R.id.mesh_guide_adsl_pwd, "field 'mPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = finder.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without listeners are looked up and cast in one expression, with no shared view
    // variable.
    target.mOtherMode = finder.castView(finder.findRequiredView(source, R.id.setting_guide_other_mode, "field 'mOtherMode'"), R.id.setting_guide_other_mode, "field 'mOtherMode'");
    target.mOtherMode2 = finder.castView(finder.findRequiredView(source, R.id.setting_guide_other_mode2, "field 'mOtherMode2'"), R.id.setting_guide_other_mode2, "field 'mOtherMode2'");
    target.mTips = finder.castView(finder.findRequiredView(source, R.id.pppoe_tips, "field 'mTips'"), R.id.pppoe_tips, "field 'mTips'");
    target.mAdslError = finder.castView(finder.findRequiredView(source, R.id.mesh_guide_adsl_error, "field 'mAdslError'"), R.id.mesh_guide_adsl_error, "field 'mAdslError'");
    view = finder.findRequiredView(source, R.id.advance_layout, "field 'mAdvaceLayout' and method 'onClick'");
    target.mAdvaceLayout = finder.castView(view, R.id.advance_layout, "field 'mAdvaceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAdvaceItem = finder.castView(finder.findRequiredView(source, R.id.advance_item_layout, "field 'mAdvaceItem'"), R.id.advance_item_layout, "field 'mAdvaceItem'");
    target.mIvAdvance = finder.castView(finder.findRequiredView(source, R.id.iv_advance, "field 'mIvAdvance'"), R.id.iv_advance, "field 'mIvAdvance'");
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2' and method 'afterTextChanged'");
    target.etPppoeMtu2 = finder.castView(view, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    target.pppoeRussiaMtuLayout = finder.castView(finder.findRequiredView(source, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'"), R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu, "field 'etPppoeMtu' and method 'afterTextChanged'");
    target.etPppoeMtu = finder.castView(view, R.id.et_pppoe_mtu, "field 'etPppoeMtu'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // The server and service name fields get no listener here; the activity adds its own text
    // watchers to them in initValues.
    target.etPppoeServiceName = finder.castView(finder.findRequiredView(source, R.id.et_pppoe_service_name, "field 'etPppoeServiceName'"), R.id.et_pppoe_service_name, "field 'etPppoeServiceName'");
    target.etPppoeServerName = finder.castView(finder.findRequiredView(source, R.id.et_pppoe_server_name, "field 'etPppoeServerName'"), R.id.et_pppoe_server_name, "field 'etPppoeServerName'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mAccout = null;
    target.mPwd = null;
    target.mNextBtn = null;
    target.mOtherMode = null;
    target.mOtherMode2 = null;
    target.mTips = null;
    target.mAdslError = null;
    target.mAdvaceLayout = null;
    target.mAdvaceItem = null;
    target.mIvAdvance = null;
    target.etPppoeMtu2 = null;
    target.pppoeRussiaMtuLayout = null;
    target.etPppoeMtu = null;
    target.etPppoeServiceName = null;
    target.etPppoeServerName = null;
  }
}
