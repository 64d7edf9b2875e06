/*
 * Binds the register fragment's six view fields to the views with matching ids in source, and
 * clears them again on unbind. bind looks up each view as required and casts it to the field's
 * declared type; the quoted field names appear only in the finder's error messages.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class CloudAccountRegisterPhoneFragment$$ViewBinder<T extends CloudAccountRegisterPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_mobile, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.cloud_account_register_et_mobile, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_password, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.cloud_account_register_et_password, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_va_code, "field 'vaCodeEt'");
    target.vaCodeEt = finder.castView(view, R.id.cloud_account_register_et_va_code, "field 'vaCodeEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_btn_send_code, "field 'sendCodeBtn'");
    target.sendCodeBtn = finder.castView(view, R.id.cloud_account_register_btn_send_code, "field 'sendCodeBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_btn_sign, "field 'signBtn'");
    target.signBtn = finder.castView(view, R.id.cloud_account_register_btn_sign, "field 'signBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_tv_login, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.cloud_account_register_tv_login, "field 'loginTv'");
  }

  @Override
  public void unbind(T target) {
    target.mobileEt = null;
    target.passwordEt = null;
    target.vaCodeEt = null;
    target.sendCodeBtn = null;
    target.signBtn = null;
    target.loginTv = null;
  }
}
