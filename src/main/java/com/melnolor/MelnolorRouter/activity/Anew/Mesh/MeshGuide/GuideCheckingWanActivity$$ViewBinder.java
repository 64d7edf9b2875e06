/*
 * Binds GuideCheckingWanActivity's ten view fields to the views with matching ids in source. It
 * also wires btnBack, btnCheckAgain and tvOtherMode to the activity's onClick, matching its
 * @OnClick ids. findRequiredView throws an exception naming the field if an id is missing, and
 * castView casts each view to its field type, such as RotateImageView for ivRotate. The three
 * clicks go through DebouncingOnClickListener. In ButterKnife, that listener drops a click
 * arriving while another debounced click is still being handled, so a fast double tap runs onClick
 * once.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.RotateImageView;

public class GuideCheckingWanActivity$$ViewBinder<T extends GuideCheckingWanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener captures the final target, so every click reaches this activity instance's
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.img_guide_checking_wan, "field 'mCheckWan'");
    target.mCheckWan = finder.castView(view, R.id.img_guide_checking_wan, "field 'mCheckWan'");
    view = finder.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate'");
    target.ivRotate = finder.castView(view, R.id.iv_rotate, "field 'ivRotate'");
    view = finder.findRequiredView(source, R.id.iv_net_break, "field 'ivNetBreak'");
    target.ivNetBreak = finder.castView(view, R.id.iv_net_break, "field 'ivNetBreak'");
    view = finder.findRequiredView(source, R.id.text_checking_type, "field 'textCheckingType'");
    target.textCheckingType = finder.castView(view, R.id.text_checking_type, "field 'textCheckingType'");
    view = finder.findRequiredView(source, R.id.tv_help_tip, "field 'tvHelpTip'");
    target.tvHelpTip = finder.castView(view, R.id.tv_help_tip, "field 'tvHelpTip'");
    view = finder.findRequiredView(source, R.id.btn_check_again, "field 'btnCheckAgain' and method 'onClick'");
    target.btnCheckAgain = finder.castView(view, R.id.btn_check_again, "field 'btnCheckAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_mode, "field 'tvOtherMode' and method 'onClick'");
    target.tvOtherMode = finder.castView(view, R.id.tv_other_mode, "field 'tvOtherMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fields only. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mCheckWan = null;
    target.ivRotate = null;
    target.ivNetBreak = null;
    target.textCheckingType = null;
    target.tvHelpTip = null;
    target.btnCheckAgain = null;
    target.tvOtherMode = null;
  }
}
