/*
 * Connects FeedBackFragment's six annotated view fields to views found by ID in an inflated
 * layout, and clears them again on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.FeedBack;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, which fails with an error naming the quoted
   * field if the ID is absent from the layout. castView then converts the view to the field's
   * declared type, so a layout whose view type differs from the field type also fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_feedback_et_content, "field 'fbContentEt'");
    target.fbContentEt = finder.castView(view, R.id.help_feedback_et_content, "field 'fbContentEt'");
    view = finder.findRequiredView(source, R.id.help_feedback_et_contact, "field 'fbContactEt'");
    target.fbContactEt = finder.castView(view, R.id.help_feedback_et_contact, "field 'fbContactEt'");
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureLayout'");
    target.pictureLayout = finder.castView(view, R.id.picture_layout, "field 'pictureLayout'");
    view = finder.findRequiredView(source, R.id.help_feedback_btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.help_feedback_btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'tvLeftNum'");
    target.tvLeftNum = finder.castView(view, R.id.tv_left_num, "field 'tvLeftNum'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds views after its view hierarchy is
   * destroyed; any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.fbContentEt = null;
    target.fbContactEt = null;
    target.pictureLayout = null;
    target.mBtnSubmit = null;
    target.checkBox = null;
    target.tvLeftNum = null;
  }
}
