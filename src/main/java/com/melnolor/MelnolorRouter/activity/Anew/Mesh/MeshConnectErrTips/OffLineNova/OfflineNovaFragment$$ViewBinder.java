/*
 * Binds the four result views of OfflineNovaFragment from its inflated layout and clears them
 * again; the fragment's ButterKnife.bind and ButterKnife.unbind calls reach these two methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class OfflineNovaFragment$$ViewBinder<T extends OfflineNovaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type; findRequiredView fails with the
   * quoted field name when an id is absent, so the layout must contain all four.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_offline_info_result, "field 'tvOfflineInfoResult'");
    target.tvOfflineInfoResult = finder.castView(view, R.id.tv_offline_info_result, "field 'tvOfflineInfoResult'");
    view = finder.findRequiredView(source, R.id.ll_offline_info1, "field 'llOfflineInfo1'");
    target.llOfflineInfo1 = finder.castView(view, R.id.ll_offline_info1, "field 'llOfflineInfo1'");
    view = finder.findRequiredView(source, R.id.ll_offline_info2, "field 'llOfflineInfo2'");
    target.llOfflineInfo2 = finder.castView(view, R.id.ll_offline_info2, "field 'llOfflineInfo2'");
    view = finder.findRequiredView(source, R.id.ll_offline_info3, "field 'llOfflineInfo3'");
    target.llOfflineInfo3 = finder.castView(view, R.id.ll_offline_info3, "field 'llOfflineInfo3'");
  }

  /**
   * Nulls the fields so the fragment keeps no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvOfflineInfoResult = null;
    target.llOfflineInfo1 = null;
    target.llOfflineInfo2 = null;
    target.llOfflineInfo3 = null;
  }
}
