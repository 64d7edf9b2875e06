/*
 * Binds the nine widgets of the reset-password layout into the activity's package-visible fields,
 * and clears those fields again when asked. bind looks up each id with findRequiredView and then
 * casts the result to the field's declared type, passing a field description that is used in error
 * messages. unbind sets the same nine fields to null, so the two methods must list the same
 * fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class CloudAccountResetPhonePasswordActivity$$ViewBinder<T extends CloudAccountResetPhonePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails while binding
        // instead of leaving a null field for later code to trip over.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
        // castView converts the found View to the field type, so the widget in the layout must
        // actually be an ImageButton here.
        target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
        target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_tv_auth_code, "field 'authCodeTipTv'");
        target.authCodeTipTv = (TextView) finder.castView(view, R.id.cloud_account_reset_phone_tv_auth_code, "field 'authCodeTipTv'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_btn_send_code, "field 'sendCodeBtn'");
        // The send-code control must be a Button in the layout, because the activity changes its
        // text and enabled state during the resend countdown.
        target.sendCodeBtn = (Button) finder.castView(view, R.id.cloud_account_reset_phone_btn_send_code, "field 'sendCodeBtn'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_va_code, "field 'authCodeEt'");
        target.authCodeEt = (EditText) finder.castView(view, R.id.cloud_account_reset_phone_password_et_va_code, "field 'authCodeEt'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_new_password, "field 'newPasswordEt'");
        // Both password fields must be DisplayPasswordEditText in the layout, not a plain
        // EditText, or this cast fails when binding.
        target.newPasswordEt = (DisplayPasswordEditText) finder.castView(view, R.id.cloud_account_reset_phone_password_et_new_password, "field 'newPasswordEt'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_confirm_password, "field 'confirmPasswordEt'");
        target.confirmPasswordEt = (DisplayPasswordEditText) finder.castView(view, R.id.cloud_account_reset_phone_password_et_confirm_password, "field 'confirmPasswordEt'");
        view = (View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_btn_confirm, "field 'confirmBtn'");
        target.confirmBtn = (Button) finder.castView(view, R.id.cloud_account_reset_phone_password_btn_confirm, "field 'confirmBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the activity's views; a field added to
        // bind must also be cleared here.
        target.backBtn = null;
        target.saveBtn = null;
        target.headerTitle = null;
        target.authCodeTipTv = null;
        target.sendCodeBtn = null;
        target.authCodeEt = null;
        target.newPasswordEt = null;
        target.confirmPasswordEt = null;
        target.confirmBtn = null;
    }
}
