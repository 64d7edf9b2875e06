/*
 * Binds the fragment's SSID text and OK button fields to their layout views, failing with the
 * field description if either id is absent; unbind sets both fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MeshUnloginRouterFragment$$ViewBinder<T extends MeshUnloginRouterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ssid = finder.castView(finder.findRequiredView(source, R.id.id_bind_router_ssid, "field 'ssid'"), R.id.id_bind_router_ssid, "field 'ssid'");
    target.btnOk = finder.castView(finder.findRequiredView(source, R.id.id_dialogplus_ok, "field 'btnOk'"), R.id.id_dialogplus_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    target.ssid = null;
    target.btnOk = null;
  }
}
