/*
 * Wires the six view fields of a RouterListAdapter.RouterHolder to the views in its row layout,
 * and clears them again on unbind. bind looks up each view by its resource id in source through
 * the ButterKnife Finder, then casts it to the field's declared type. unbind sets the same six
 * fields to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class RouterListAdapter$RouterHolder$$ViewBinder<T extends RouterListAdapter.RouterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure. The same lookup-then-cast pair repeats for every field
    // below.
    view = finder.findRequiredView(source, R.id.item_iv_icon, "field 'itemIvIcon'");
    target.itemIvIcon = finder.castView(view, R.id.item_iv_icon, "field 'itemIvIcon'");
    view = finder.findRequiredView(source, R.id.item_iv_close, "field 'itemIvClose'");
    target.itemIvClose = finder.castView(view, R.id.item_iv_close, "field 'itemIvClose'");
    view = finder.findRequiredView(source, R.id.item_tv_status, "field 'itemTvStatus'");
    target.itemTvStatus = finder.castView(view, R.id.item_tv_status, "field 'itemTvStatus'");
    view = finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
    target.itemTvName = finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
    view = finder.findRequiredView(source, R.id.item_guide_layout, "field 'itemGuideLayout'");
    target.itemGuideLayout = finder.castView(view, R.id.item_guide_layout, "field 'itemGuideLayout'");
    view = finder.findRequiredView(source, R.id.icon_layout, "field 'iconLayout'");
    target.iconLayout = finder.castView(view, R.id.icon_layout, "field 'iconLayout'");
  }

  @Override public void unbind(T target) {
    target.itemIvIcon = null;
    target.itemIvClose = null;
    target.itemTvStatus = null;
    target.itemTvName = null;
    target.itemGuideLayout = null;
    target.iconLayout = null;
  }
}
