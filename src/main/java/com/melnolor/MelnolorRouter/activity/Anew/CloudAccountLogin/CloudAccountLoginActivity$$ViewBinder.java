/*
 * Wires each annotated view field of the login activity to its view in the layout, and clears
 * those fields again. bind looks up every id in source through the finder and casts the view to
 * the field's declared type. unbind nulls the same sixteen fields. bind must run before any of
 * these fields are read, or they are still null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class CloudAccountLoginActivity$$ViewBinder<T extends CloudAccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines sets one field independently, so the order does not matter. A missing or
   * wrongly typed view makes the finder fail, naming the quoted field description, and any fields
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    // castView must yield the custom editor types declared on the activity, so a layout that uses
    // a plain widget for either of these ids fails here.
    view = finder.findRequiredView(source, R.id.cloud_account_login_et_username, "field 'usernameEt'");
    target.usernameEt = finder.castView(view, R.id.cloud_account_login_et_username, "field 'usernameEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_login_et_password, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.cloud_account_login_et_password, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_login_btn_login, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.cloud_account_login_btn_login, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_login_tv_forget_password, "field 'forgetPasswordTv'");
    target.forgetPasswordTv = finder.castView(view, R.id.cloud_account_login_tv_forget_password, "field 'forgetPasswordTv'");
    view = finder.findRequiredView(source, R.id.cloud_account_login_tv_register, "field 'registerTv'");
    target.registerTv = finder.castView(view, R.id.cloud_account_login_tv_register, "field 'registerTv'");
    view = finder.findRequiredView(source, R.id.en_layout, "field 'enLayout'");
    target.enLayout = finder.castView(view, R.id.en_layout, "field 'enLayout'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq'");
    target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'ivSina'");
    target.ivSina = finder.castView(view, R.id.iv_sina, "field 'ivSina'");
    view = finder.findRequiredView(source, R.id.china_layout, "field 'chinaLayout'");
    target.chinaLayout = finder.castView(view, R.id.china_layout, "field 'chinaLayout'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.iv_twiter, "field 'ivTwiter'");
    target.ivTwiter = finder.castView(view, R.id.iv_twiter, "field 'ivTwiter'");
    view = finder.findRequiredView(source, R.id.iv_google, "field 'ivGoogle'");
    target.ivGoogle = finder.castView(view, R.id.iv_google, "field 'ivGoogle'");
  }

  /**
   * Drops exactly the references bind filled, so the activity no longer holds its views. Calling
   * it without a prior bind just writes nulls.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.usernameEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgetPasswordTv = null;
    target.registerTv = null;
    target.enLayout = null;
    target.ivQq = null;
    target.ivWeixin = null;
    target.ivSina = null;
    target.chinaLayout = null;
    target.ivFace = null;
    target.ivTwiter = null;
    target.ivGoogle = null;
  }
}
