/*
 * Connects the personal center screen's views to the matching fields of the activity, and
 * disconnects them again. bind looks up each of the seventeen view ids in the source with
 * findRequiredView, which fails if the view is missing, and then casts it to the declared type of
 * the field. unbind sets the same seventeen fields to null so that the activity no longer holds
 * its views after teardown.
 */
package com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * The type parameter lets the same binder serve PersonalCenterActivity or any subclass, because
 * only fields declared there are written.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text passed with each lookup names the field, so a missing or wrongly typed view
   * points to the field that caused it. Every lookup is required, so a layout without any one of
   * these ids stops binding partway through.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, and only the cast result is kept in the target
    // field.
    view = finder.findRequiredView(source, R.id.personal_center_about_layout, "field 'aboutLayout'");
    target.aboutLayout = finder.castView(view, R.id.personal_center_about_layout, "field 'aboutLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_notification_layout, "field 'notificationLayout'");
    target.notificationLayout = finder.castView(view, R.id.personal_center_notification_layout, "field 'notificationLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_feedback_layout, "field 'feedbackLayout'");
    target.feedbackLayout = finder.castView(view, R.id.personal_center_feedback_layout, "field 'feedbackLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_clear_cache_layout, "field 'clearCacheLayout'");
    target.clearCacheLayout = finder.castView(view, R.id.personal_center_clear_cache_layout, "field 'clearCacheLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_tv_cache_size, "field 'cacheSizeTv'");
    target.cacheSizeTv = finder.castView(view, R.id.personal_center_tv_cache_size, "field 'cacheSizeTv'");
    view = finder.findRequiredView(source, R.id.personal_center_btn_logout, "field 'accountLogoutBtn'");
    target.accountLogoutBtn = finder.castView(view, R.id.personal_center_btn_logout, "field 'accountLogoutBtn'");
    // The header title and back button use shared ids, not personal_center ones, so the layout
    // must include a header that carries them.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.personal_center_login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.personal_center_login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_unlogin_layout, "field 'unLoginLayout'");
    target.unLoginLayout = finder.castView(view, R.id.personal_center_unlogin_layout, "field 'unLoginLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_ig_user, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.personal_center_ig_user, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.personal_center_tx_account, "field 'accountTx'");
    target.accountTx = finder.castView(view, R.id.personal_center_tx_account, "field 'accountTx'");
    view = finder.findRequiredView(source, R.id.personal_center_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.personal_center_bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.personal_center_btn_cloud_login, "field 'accountLoginBtn'");
    target.accountLoginBtn = finder.castView(view, R.id.personal_center_btn_cloud_login, "field 'accountLoginBtn'");
    view = finder.findRequiredView(source, R.id.personal_center_btn_cloud_register, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.personal_center_btn_cloud_register, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.tv_support_type, "field 'tvSupportType'");
    target.tvSupportType = finder.castView(view, R.id.tv_support_type, "field 'tvSupportType'");
    view = finder.findRequiredView(source, R.id.personal_center_tx_id, "field 'personalCenterTxId'");
    target.personalCenterTxId = finder.castView(view, R.id.personal_center_tx_id, "field 'personalCenterTxId'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.aboutLayout = null;
    target.notificationLayout = null;
    target.feedbackLayout = null;
    target.clearCacheLayout = null;
    target.cacheSizeTv = null;
    target.accountLogoutBtn = null;
    target.headerTitle = null;
    target.btnBack = null;
    target.loginLayout = null;
    target.unLoginLayout = null;
    target.userImage = null;
    target.accountTx = null;
    target.bottomLayout = null;
    target.accountLoginBtn = null;
    target.registerBtn = null;
    target.tvSupportType = null;
    target.personalCenterTxId = null;
  }
}
