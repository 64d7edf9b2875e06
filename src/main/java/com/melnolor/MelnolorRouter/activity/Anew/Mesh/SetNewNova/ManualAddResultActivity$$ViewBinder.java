/*
 * Connects a ManualAddResultActivity to its inflated layout. bind looks up each view by id, casts
 * it into the matching target field, and gives the back image and the five buttons a debounced
 * listener that forwards every click to target.onClick. onClick then tells the clicks apart by
 * view id. bind must run after the layout is set, because findRequiredView fails for any id
 * missing from source. unbind nulls the same seventeen fields, so the activity stops holding its
 * views after teardown.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

/**
 * The type bound ties this binder to ManualAddResultActivity, so it can write that class's
 * package-private view fields directly.
 */
public class ManualAddResultActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error message if the view is missing. It names both
    // the field and the onClick method that depend on this id.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A double tap on a button that starts an activity therefore runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners call the same onClick. Its switch on the view id decides the action,
          // so a new clickable id needs a case there as well.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.not_found_return, "field 'notFoundReturn' and method 'onClick'");
    target.notFoundReturn = finder.castView(view, R.id.not_found_return, "field 'notFoundReturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.not_found_retry, "field 'notFoundRetry' and method 'onClick'");
    target.notFoundRetry = finder.castView(view, R.id.not_found_retry, "field 'notFoundRetry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_manual_result, "field 'ivManualResult'");
    target.ivManualResult = finder.castView(view, R.id.iv_manual_result, "field 'ivManualResult'");
    view = finder.findRequiredView(source, R.id.btn_add_again, "field 'btnAddAgain' and method 'onClick'");
    target.btnAddAgain = finder.castView(view, R.id.btn_add_again, "field 'btnAddAgain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_success_layout, "field 'addSuccessLayout'");
    target.addSuccessLayout = finder.castView(view, R.id.add_success_layout, "field 'addSuccessLayout'");
    view = finder.findRequiredView(source, R.id.btn_add_retry, "field 'btnAddRetry' and method 'onClick'");
    target.btnAddRetry = finder.castView(view, R.id.btn_add_retry, "field 'btnAddRetry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_failed_layout, "field 'addFailedLayout'");
    target.addFailedLayout = finder.castView(view, R.id.add_failed_layout, "field 'addFailedLayout'");
    view = finder.findRequiredView(source, R.id.tv_auto_title, "field 'tvAutoTitle'");
    target.tvAutoTitle = finder.castView(view, R.id.tv_auto_title, "field 'tvAutoTitle'");
    view = finder.findRequiredView(source, R.id.manual_result_layout, "field 'manualResultLayout'");
    target.manualResultLayout = finder.castView(view, R.id.manual_result_layout, "field 'manualResultLayout'");
    view = finder.findRequiredView(source, R.id.view_occupied, "field 'viewOccupied'");
    // viewOccupied is declared as a plain View, so it is assigned without castView.
    target.viewOccupied = view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_tip_num, "field 'tvTipNum'");
    target.tvTipNum = finder.castView(view, R.id.tv_tip_num, "field 'tvTipNum'");
    view = finder.findRequiredView(source, R.id.failed_tip_layout, "field 'failedTipLayout'");
    target.failedTipLayout = finder.castView(view, R.id.failed_tip_layout, "field 'failedTipLayout'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views, which are
   * released together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.notFoundReturn = null;
    target.notFoundRetry = null;
    target.ivManualResult = null;
    target.btnAddAgain = null;
    target.btnComplete = null;
    target.addSuccessLayout = null;
    target.btnAddRetry = null;
    target.addFailedLayout = null;
    target.tvAutoTitle = null;
    target.manualResultLayout = null;
    target.viewOccupied = null;
    target.tvTip = null;
    target.tvTipNum = null;
    target.failedTipLayout = null;
  }
}
