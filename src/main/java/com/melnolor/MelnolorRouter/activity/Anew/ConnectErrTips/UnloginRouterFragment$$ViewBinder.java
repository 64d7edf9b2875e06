/*
 * Puts the router icon, SSID text, confirm button and title of the new-router layout into
 * UnloginRouterFragment's fields and nulls them in unbind. The fragment triggers the pair through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class UnloginRouterFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.UnloginRouterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails, naming the quoted field, if its ID is missing
   * from source, and castView fails the same way if the view does not match the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_router_icon, "field 'ivRouterIcon'");
    target.ivRouterIcon = finder.castView(view, R.id.iv_router_icon, "field 'ivRouterIcon'");
    view = finder.findRequiredView(source, R.id.id_bind_router_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.id_bind_router_ssid, "field 'ssid'");
    view = finder.findRequiredView(source, R.id.id_dialogplus_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.id_dialogplus_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  /**
   * After this runs, showSsid sees ssid as null and does nothing.
   */
  @Override public void unbind(T target) {
    target.ivRouterIcon = null;
    target.ssid = null;
    target.btnOk = null;
    target.mTitle = null;
  }
}
