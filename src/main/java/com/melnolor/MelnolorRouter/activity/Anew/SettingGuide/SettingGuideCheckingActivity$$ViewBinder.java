/*
 * Butter Knife view binder for the network-check screen. bind looks up three required views by id
 * and casts them into the activity's fields. It routes taps on the back button to the activity's
 * onClick. unbind clears the same three fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class SettingGuideCheckingActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideCheckingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so the layout and the
    // activity's fields must stay in step.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops taps that arrive in quick succession, so one press reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
