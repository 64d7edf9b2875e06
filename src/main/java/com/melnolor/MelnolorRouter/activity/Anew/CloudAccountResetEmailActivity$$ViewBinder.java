/*
 * Connects the five annotated view fields of the reset-email screen to views in its layout, and
 * clears them again. bind looks up each view by resource id as a required view, so a missing id
 * fails during bind with the quoted field name in the message. It then casts the view to the
 * field's declared type. unbind sets the same five fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class CloudAccountResetEmailActivity$$ViewBinder<T extends CloudAccountResetEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.tv_save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.cloud_account_reset_email_btn_to_email, "field 'toEmailBtn'");
    target.toEmailBtn = finder.castView(view, R.id.cloud_account_reset_email_btn_to_email, "field 'toEmailBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_reset_email_btn_send_again, "field 'sendAgainBtn'");
    target.sendAgainBtn = finder.castView(view, R.id.cloud_account_reset_email_btn_send_again, "field 'sendAgainBtn'");
  }

  /**
   * Once this has run, code in the activity that touches these fields must check for null first,
   * as the request callbacks do.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.saveTv = null;
    target.headerTitle = null;
    target.toEmailBtn = null;
    target.sendAgainBtn = null;
  }
}
