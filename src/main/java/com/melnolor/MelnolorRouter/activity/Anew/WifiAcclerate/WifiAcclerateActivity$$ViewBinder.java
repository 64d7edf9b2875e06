/*
 * Binds the background layout, progress bar, state label and optimize button of the Wi-Fi
 * acceleration screen, and nulls them on unbind. The activity's view callbacks test stateText or
 * progressBar for null before drawing, because presenter replies and timers can still arrive after
 * unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class WifiAcclerateActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate.WifiAcclerateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_wifi_acclerate_bg, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.id_wifi_acclerate_bg, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.id_wifi_acclerate_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.id_wifi_acclerate_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.id_wifi_acclerate_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.id_wifi_acclerate_state, "field 'stateText'");
    // The button has no bound click method; the activity sets its listener itself in onCreate.
    view = finder.findRequiredView(source, R.id.id_wifi_acclerate_btn, "field 'optimizeBtn'");
    target.optimizeBtn = finder.castView(view, R.id.id_wifi_acclerate_btn, "field 'optimizeBtn'");
  }

  @Override
  public void unbind(T target) {
    target.bgLayout = null;
    target.progressBar = null;
    target.stateText = null;
    target.optimizeBtn = null;
  }
}
