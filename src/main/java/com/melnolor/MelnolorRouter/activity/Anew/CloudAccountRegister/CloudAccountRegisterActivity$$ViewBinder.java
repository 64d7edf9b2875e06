/*
 * Binds and unbinds ButterKnife views for CloudAccountRegisterActivity. For each of the eight
 * annotated fields, bind looks up the view by id in source, then casts it to the field's type and
 * assigns it into target. The quoted field names appear only in the library's error messages.
 * unbind sets the same eight fields back to null. Ids, casts and field names must stay in step
 * with the @Bind declarations in the activity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class CloudAccountRegisterActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, and castView fails when
   * the view's class does not match the field type. Either way a layout mismatch shows up at bind
   * time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_rb_phone_register, "field 'phoneRegisterRb'");
    target.phoneRegisterRb = (RadioButton) finder.castView(view, R.id.cloud_account_rb_phone_register, "field 'phoneRegisterRb'");
    view = finder.findRequiredView(source, R.id.cloud_account_rb_mail_register, "field 'mailRegisterRb'");
    target.mailRegisterRb = (RadioButton) finder.castView(view, R.id.cloud_account_rb_mail_register, "field 'mailRegisterRb'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_rg, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.cloud_account_register_rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.cloud_account_register_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.cloud_register_content, "field 'mRegisterContent'");
    target.mRegisterContent = (FrameLayout) finder.castView(view, R.id.cloud_register_content, "field 'mRegisterContent'");
  }

  /**
   * Releases every view reference set in bind, so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.saveBtn = null;
    target.backBtn = null;
    target.phoneRegisterRb = null;
    target.mailRegisterRb = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.mRegisterContent = null;
  }
}
