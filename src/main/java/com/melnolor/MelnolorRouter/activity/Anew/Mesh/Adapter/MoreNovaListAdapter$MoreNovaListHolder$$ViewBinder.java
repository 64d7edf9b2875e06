/*
 * Fills the three view fields of a MoreNovaListAdapter row holder from its item view, and clears
 * them again. bind looks up each id in source, failing with the quoted field description if the
 * view is absent, and casts it to the field's declared type. unbind sets every field back to null,
 * so the holder drops its view references.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MoreNovaListAdapter$MoreNovaListHolder$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.MoreNovaListAdapter.MoreNovaListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nova_more_icon, "field 'ivNovaMoreIcon'");
    target.ivNovaMoreIcon = finder.castView(view, R.id.iv_nova_more_icon, "field 'ivNovaMoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_nova_more_location, "field 'tvNovaMoreLocation'");
    target.tvNovaMoreLocation = finder.castView(view, R.id.tv_nova_more_location, "field 'tvNovaMoreLocation'");
    view = finder.findRequiredView(source, R.id.tv_nova_more_sn, "field 'tvNovaMoreSn'");
    target.tvNovaMoreSn = finder.castView(view, R.id.tv_nova_more_sn, "field 'tvNovaMoreSn'");
  }

  @Override public void unbind(T target) {
    target.ivNovaMoreIcon = null;
    target.tvNovaMoreLocation = null;
    target.tvNovaMoreSn = null;
  }
}
