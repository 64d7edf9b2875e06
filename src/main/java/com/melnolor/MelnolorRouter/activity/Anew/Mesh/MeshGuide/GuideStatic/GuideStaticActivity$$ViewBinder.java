/*
 * Connects GuideStaticActivity's annotated fields and handlers to the inflated layout. bind looks
 * up each view by ID, casts it into the matching field on the target, and attaches listeners. The
 * back and next buttons forward clicks to target.onClick. The IP, mask, gateway and first DNS
 * fields forward every finished edit to target.afterTextChanged. unbind clears the same eleven
 * fields, so it belongs after bind on the same target.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

/**
 * T is the concrete activity type, and the fields are written directly on it, so the matching
 * fields in GuideStaticActivity must stay non-private.
 */
public class GuideStaticActivity$$ViewBinder<T extends GuideStaticActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error findRequiredView raises
    // when the layout lacks this ID; the same view object is then reused to attach the click
    // listener below.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener routes taps to doClick and drops repeat clicks that arrive before
    // the previous one has been handled on the main thread; this sits on top of the activity's own
    // mDoubleCheck guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.mesh_guide_static_ip, "field 'mSettingGuideStaticIp' and method 'afterTextChanged'");
    target.mSettingGuideStaticIp = finder.castView(view, R.id.mesh_guide_static_ip, "field 'mSettingGuideStaticIp'");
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
    view = finder.findRequiredView(source, R.id.mesh_guide_static_mask, "field 'mSettingGuideStaticMask' and method 'afterTextChanged'");
    target.mSettingGuideStaticMask = finder.castView(view, R.id.mesh_guide_static_mask, "field 'mSettingGuideStaticMask'");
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
    view = finder.findRequiredView(source, R.id.mesh_guide_static_gateway, "field 'mSettingGuideStaticGateway' and method 'afterTextChanged'");
    target.mSettingGuideStaticGateway = finder.castView(view, R.id.mesh_guide_static_gateway, "field 'mSettingGuideStaticGateway'");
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
    view = finder.findRequiredView(source, R.id.mesh_guide_static_dns1, "field 'mSettingGuideStaticDns1' and method 'afterTextChanged'");
    target.mSettingGuideStaticDns1 = finder.castView(view, R.id.mesh_guide_static_dns1, "field 'mSettingGuideStaticDns1'");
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
    // The second DNS field gets no watcher, so leaving it empty never disables the next button;
    // this matches its absence from the activity's required-field checks.
    target.mSettingGuideStaticDns2 = finder.castView(finder.findRequiredView(source, R.id.mesh_guide_static_dns2, "field 'mSettingGuideStaticDns2'"), R.id.mesh_guide_static_dns2, "field 'mSettingGuideStaticDns2'");
    view = finder.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mSeetingGuideNextBtn' and method 'onClick'");
    target.mSeetingGuideNextBtn = finder.castView(view, R.id.setting_guide_next_btn, "field 'mSeetingGuideNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOtherMode = finder.castView(finder.findRequiredView(source, R.id.setting_guide_other_mode, "field 'mOtherMode'"), R.id.setting_guide_other_mode, "field 'mOtherMode'");
    target.mStaticTip = finder.castView(finder.findRequiredView(source, R.id.mesh_guide_staticip_tip, "field 'mStaticTip'"), R.id.mesh_guide_staticip_tip, "field 'mStaticTip'");
  }

  /**
   * Nulls every field bind assigned so the activity drops its view references; the listeners
   * attached in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mSettingGuideStaticIp = null;
    target.mSettingGuideStaticMask = null;
    target.mSettingGuideStaticGateway = null;
    target.mSettingGuideStaticDns1 = null;
    target.mSettingGuideStaticDns2 = null;
    target.mSeetingGuideNextBtn = null;
    target.mOtherMode = null;
    target.mStaticTip = null;
  }
}
