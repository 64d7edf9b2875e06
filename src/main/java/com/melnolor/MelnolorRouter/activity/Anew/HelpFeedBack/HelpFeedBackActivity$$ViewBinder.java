/*
 * A Butter Knife view binder that fills the annotated view fields of HelpFeedBackActivity from its
 * layout and clears them again. bind looks up each id, casts the view to the field's type and
 * assigns it, and unbind sets the same eight fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class HelpFeedBackActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a missing id or a view of the wrong type stops binding with
   * an error that names the field given in the quoted description.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.help_feedback_rb_common_question, "field 'commonQuestionRb'");
    target.commonQuestionRb = (RadioButton) finder.castView(view, R.id.help_feedback_rb_common_question, "field 'commonQuestionRb'");
    view = finder.findRequiredView(source, R.id.help_feedback_rb_feedback, "field 'feedbackRb'");
    target.feedbackRb = (RadioButton) finder.castView(view, R.id.help_feedback_rb_feedback, "field 'feedbackRb'");
    view = finder.findRequiredView(source, R.id.question_fb_rg, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.question_fb_rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.help_feedback_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.help_feedback_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback'");
    target.ivFeedback = (ImageView) finder.castView(view, R.id.iv_feedback, "field 'ivFeedback'");
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.saveBtn = null;
    target.backBtn = null;
    target.commonQuestionRb = null;
    target.feedbackRb = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.ivFeedback = null;
  }
}
