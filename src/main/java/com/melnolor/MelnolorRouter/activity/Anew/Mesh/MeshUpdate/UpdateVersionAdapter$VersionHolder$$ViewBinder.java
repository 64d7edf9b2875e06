/*
 * Looks up the four views of one version row by id inside the row view, casts each to its field
 * type and stores it on the holder; unbind clears the same four fields. The holder constructor
 * triggers this binding, so the fields are set before any row is bound to data.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

@SuppressWarnings("unchecked")
public class UpdateVersionAdapter$VersionHolder$$ViewBinder<T extends UpdateVersionAdapter.VersionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must be present in the row layout, or findRequiredView throws.
    target.ivDevIcon = finder.castView(finder.findRequiredView(source, R.id.iv_dev_icon, "field 'ivDevIcon'"), R.id.iv_dev_icon, "field 'ivDevIcon'");
    target.tvNovaLocation = finder.castView(finder.findRequiredView(source, R.id.tv_nova_location, "field 'tvNovaLocation'"), R.id.tv_nova_location, "field 'tvNovaLocation'");
    target.tvNovaVersion = finder.castView(finder.findRequiredView(source, R.id.tv_nova_version, "field 'tvNovaVersion'"), R.id.tv_nova_version, "field 'tvNovaVersion'");
    target.ivNewVersion = finder.castView(finder.findRequiredView(source, R.id.iv_new_version, "field 'ivNewVersion'"), R.id.iv_new_version, "field 'ivNewVersion'");
  }

  @Override
  public void unbind(T target) {
    target.ivDevIcon = null;
    target.tvNovaLocation = null;
    target.tvNovaVersion = null;
    target.ivNewVersion = null;
  }
}
