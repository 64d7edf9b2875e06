/*
 * Binds the fragment's router list field to the rlv_routers view, failing with the field
 * description if it is absent; unbind sets that field back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class LocalRoutersFragment$$ViewBinder<T extends LocalRoutersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rlvRouters = finder.castView(finder.findRequiredView(source, R.id.rlv_routers, "field 'rlvRouters'"), R.id.rlv_routers, "field 'rlvRouters'");
  }

  @Override public void unbind(T target) {
    target.rlvRouters = null;
  }
}
