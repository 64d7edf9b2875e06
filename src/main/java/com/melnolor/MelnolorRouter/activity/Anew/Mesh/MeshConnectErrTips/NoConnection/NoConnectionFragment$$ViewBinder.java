/*
 * Connects NoConnectionFragment's layout to its fields. bind looks up five views by id and stores
 * each on the target. It attaches debouncing click listeners to the support text and both connect
 * buttons, and all three forward to onViewClicked. unbind clears the same five fields so the
 * fragment drops its view references once its view is gone.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class NoConnectionFragment$$ViewBinder<T extends NoConnectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source layout, naming the field and
    // method in its message; the same view variable is reused for each following lookup.
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_manual_connec, "field 'btManualConnec' and method 'onViewClicked'");
    target.btManualConnec = finder.castView(view, R.id.bt_manual_connec, "field 'btManualConnec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sweep_connec, "field 'btSweepConnec' and method 'onViewClicked'");
    target.btSweepConnec = finder.castView(view, R.id.bt_sweep_connec, "field 'btSweepConnec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.iv_connect_help, "field 'ivConnectHelp'");
    target.ivConnectHelp = finder.castView(view, R.id.iv_connect_help, "field 'ivConnectHelp'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; afterwards every bound
   * field is null.
   */
  @Override
  public void unbind(T target) {
    target.tvSupport = null;
    target.btManualConnec = null;
    target.btSweepConnec = null;
    target.tvTips = null;
    target.ivConnectHelp = null;
  }
}
