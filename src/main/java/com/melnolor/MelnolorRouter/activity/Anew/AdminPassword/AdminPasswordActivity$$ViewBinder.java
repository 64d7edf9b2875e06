/*
 * Wires the password screen's annotated fields to views in its inflated layout. bind looks up each
 * view ID in source, fails with the quoted field name if the ID is missing, and casts the view to
 * the field's declared type. unbind sets the same seven fields back to null. bind must run after
 * the content view is set, because the lookups search the existing view hierarchy.
 */
package com.melnolor.MelnolorRouter.activity.Anew.AdminPassword;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class AdminPasswordActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.admin_password_curr_pwd_layout, "field 'currPwdLayout'");
    target.currPwdLayout = finder.castView(view, R.id.admin_password_curr_pwd_layout, "field 'currPwdLayout'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_curr_pwd, "field 'currPwdEt'");
    target.currPwdEt = finder.castView(view, R.id.admin_password_edit_curr_pwd, "field 'currPwdEt'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_new_pwd, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.admin_password_edit_new_pwd, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_cfm_pwd, "field 'cfmPwdEt'");
    target.cfmPwdEt = finder.castView(view, R.id.admin_password_edit_cfm_pwd, "field 'cfmPwdEt'");
  }

  /**
   * Must clear exactly the fields bind assigns, so a view added to one method has to be added to
   * the other.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.currPwdLayout = null;
    target.currPwdEt = null;
    target.newPwdEt = null;
    target.cfmPwdEt = null;
  }
}
