/*
 * Wires the four view fields of a RouterListAdapter.UnmanageRouterHolder (new badge, icon, name
 * and manage button) to views in the unmanaged row layout by resource id, and nulls them on
 * unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class RouterListAdapter$UnmanageRouterHolder$$ViewBinder<T extends RouterListAdapter.UnmanageRouterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_iv_new, "field 'itemIvNew'");
    target.itemIvNew = finder.castView(view, R.id.item_iv_new, "field 'itemIvNew'");
    view = finder.findRequiredView(source, R.id.item_iv_icon, "field 'itemIvIcon'");
    target.itemIvIcon = finder.castView(view, R.id.item_iv_icon, "field 'itemIvIcon'");
    view = finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
    target.itemTvName = finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
    // itemBtnManage has to be filled here before UnmanageRouterHolder's constructor attaches its
    // click listener to it. That constructor calls ButterKnife.bind first and uses the field only
    // after it.
    view = finder.findRequiredView(source, R.id.item_btn_manage, "field 'itemBtnManage'");
    target.itemBtnManage = finder.castView(view, R.id.item_btn_manage, "field 'itemBtnManage'");
  }

  @Override public void unbind(T target) {
    target.itemIvNew = null;
    target.itemIvIcon = null;
    target.itemTvName = null;
    target.itemBtnManage = null;
  }
}
