/*
 * Fills the seven view fields of the recover-password screen from their layout ids, and clears
 * them again on unbind. Each lookup is required, so a layout that lacks one of these ids fails
 * during bind, and the error names the field. Nothing else in the activity assigns these fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class RecoverPasswordActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail.RecoverPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.backBtn = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'"), R.id.btn_back, "field 'backBtn'");
    target.saveTv = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'"), R.id.tv_save, "field 'saveTv'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.tipTv = finder.castView(finder.findRequiredView(source, R.id.recover_password_tv_tip, "field 'tipTv'"), R.id.recover_password_tv_tip, "field 'tipTv'");
    target.toEmailBtn = finder.castView(finder.findRequiredView(source, R.id.recover_password_btn_to_email, "field 'toEmailBtn'"), R.id.recover_password_btn_to_email, "field 'toEmailBtn'");
    target.sendAgainBtn = finder.castView(finder.findRequiredView(source, R.id.recover_password_btn_send_again, "field 'sendAgainBtn'"), R.id.recover_password_btn_send_again, "field 'sendAgainBtn'");
    target.loginBtn = finder.castView(finder.findRequiredView(source, R.id.recover_password_btn_login, "field 'loginBtn'"), R.id.recover_password_btn_login, "field 'loginBtn'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.saveTv = null;
    target.headerTitle = null;
    target.tipTv = null;
    target.toEmailBtn = null;
    target.sendAgainBtn = null;
    target.loginBtn = null;
  }
}
