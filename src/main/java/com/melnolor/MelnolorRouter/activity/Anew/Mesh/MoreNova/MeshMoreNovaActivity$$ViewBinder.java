/*
 * Connects the four views of the more-nova screen to the activity's fields through ButterKnife,
 * and detaches them again on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MeshMoreNovaActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova.MeshMoreNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView fails with the quoted
    // field description if the id is missing from the layout, and castView converts the found view
    // to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.rv_more_nova_list, "field 'rvMoreNovaList'");
    target.rvMoreNovaList = finder.castView(view, R.id.rv_more_nova_list, "field 'rvMoreNovaList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its references to the layout's views after
    // unbinding.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.rvMoreNovaList = null;
  }
}
