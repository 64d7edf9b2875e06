/*
 * Fills the fragment's four view fields from the inflated layout by id and clears them again on
 * unbind. Each lookup goes through findRequiredView, so a layout missing one of these ids fails
 * while binding instead of leaving a null field, and castView then casts the found view to the
 * field's declared type.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class CloudAccountRegisterMailFragment$$ViewBinder<T extends CloudAccountRegisterMailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.emailEt = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_register_et_email, "field 'emailEt'"), R.id.cloud_account_register_et_email, "field 'emailEt'");

    target.emailPwdEt = (DisplayPasswordEditText) finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_register_et_email_password, "field 'emailPwdEt'"), R.id.cloud_account_register_et_email_password, "field 'emailPwdEt'");

    target.emailSignBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_register_btn_email_sign, "field 'emailSignBtn'"), R.id.cloud_account_register_btn_email_sign, "field 'emailSignBtn'");

    target.cloudAccountRegisterTvLogin = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.cloud_account_register_tv_login,"field 'cloudAccountRegisterTvLogin'"), R.id.cloud_account_register_tv_login, "field 'cloudAccountRegisterTvLogin'");
  }

  /**
   * Nulls every field that bind set, so once this runs the fragment must not touch these views;
   * the fragment triggers it from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.emailEt = null;
    target.emailPwdEt = null;
    target.emailSignBtn = null;
    target.cloudAccountRegisterTvLogin = null;
  }
}
