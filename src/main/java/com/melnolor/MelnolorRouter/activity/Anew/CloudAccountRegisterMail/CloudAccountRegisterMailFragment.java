/*
 * Runs an email-and-password sign-up form: the sign button stays enabled only while both fields
 * pass a simple check, and a tap hands the entered values to a presenter. ButterKnife fills the
 * view fields in onCreateView, then onActivityCreated attaches listeners, the input filter, the
 * coloured privacy link and the loading dialog, and onDestroyView releases the fields. On the way
 * to the next screen, toNextActivityAndFinish passes the email and password on as extras.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ADActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.MeshEditTextWatcher;

public class CloudAccountRegisterMailFragment extends BaseFragment
    implements View.OnClickListener, CloudAccountRegisterMailContract.View {

  @Bind(R.id.cloud_account_register_et_email)
  CleanableEditText emailEt;
  @Bind(R.id.cloud_account_register_et_email_password)
  DisplayPasswordEditText emailPwdEt;
  @Bind(R.id.cloud_account_register_btn_email_sign)
  Button emailSignBtn;
  @Bind(R.id.cloud_account_register_tv_login)
  TextView cloudAccountRegisterTvLogin;
  private boolean isEn;
  private Dialog mLoginDialog;
  private Dialog mRegisterDialog;
  CloudAccountRegisterMailContract.Presenter presenter;
  private String mUserAgree = "";

  public CloudAccountRegisterMailFragment() {
    // The new presenter is not kept here; the presenter field gets its value only through
    // setPresenter, and onClick needs it set before the sign button is tapped.
    new CloudAccountRegisterMailPresenter(this);
  }



  /**
   * Returning an empty string drops the inserted text, and null keeps it unchanged. So when
   * Utils.isChinese reports true for an inserted chunk, the whole chunk is rejected, even a long
   * paste.
   */
  InputFilter chineseInputFilter = new InputFilter() {
    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
        int dstart, int dend) {
      if (Utils.isChinese(source.toString())) {
        return "";
      }
      return null;
    }
  };

  private void isBtnEnable() {
    if (TextUtils.isEmpty(emailEt.getText().toString())
        || emailPwdEt.getText().toString().length() < 6) {
      emailSignBtn.setEnabled(false);
    } else {
      emailSignBtn.setEnabled(true);
    }
  }

  /**
   * With no activity attached nothing is shown; otherwise handleRespCode gets the first chance,
   * and only a false return falls through to the generic registration-failed toast.
   */
  @Override public void ErrorHandle(int errorCode) {
    if (getActivity() != null) {
      if (ErrorHandle.handleRespCode(getActivity(), errorCode)) {
        return;
      } else {
        CustomToast.ShowCustomToast(R.string.cloud_account_tip_register_failed);
      }
    }
  }

  @Override public void dismissLoadingDialog() {
    // The checks skip dismissing a hidden dialog or one whose activity is finishing; before
    // onActivityCreated the dialog is null and this does nothing.
    if (mLoginDialog != null && mLoginDialog.isShowing() && getActivity() != null
        && !getActivity().isFinishing()) {
      mLoginDialog.dismiss();
    }
  }

  @Override public void dismissRegisterDialog() {
    if (mRegisterDialog != null && getActivity() != null && !getActivity().isFinishing()) {
      mRegisterDialog.dismiss();
    }
  }

  @Override public int getLayoutID() {
    return R.layout.new_layout_cloud_account_register_mail;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    emailSignBtn.setOnClickListener(this);
    cloudAccountRegisterTvLogin.setOnClickListener(this);

    mUserAgree = getActivity().getResources().getString(R.string.recover_user_aggre);
    String colorText =
        getActivity().getResources().getString(R.string.recover_user_aggre_color_text);
    SpannableString spannableString = new SpannableString(mUserAgree);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A90E2"));
    spannableString.setSpan(foregroundColorSpan, mUserAgree.indexOf(colorText),
        mUserAgree.indexOf(colorText) + colorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    cloudAccountRegisterTvLogin.setText(spannableString);

    emailPwdEt.setFilters(new InputFilter[] { chineseInputFilter });

    // Both callbacks call isBtnEnable, which rereads both fields, so the result is the same
    // whichever field changed.
    emailPwdEt.addTextChangedListener(
        new MeshEditTextWatcher(emailPwdEt, 16, 20, new MeshEditTextWatcher.Callback() {
          @Override public void isLogin() {
            isBtnEnable();
          }
        }));
    emailEt.addTextChangedListener(
        new MeshEditTextWatcher(emailEt, 16, 20, new MeshEditTextWatcher.Callback() {
          @Override public void isLogin() {
            isBtnEnable();
          }
        }));
    // Built once and reused by showLoadingDialog and dismissLoadingDialog, which do nothing until
    // this line has run.
    mLoginDialog = LoadingDialog.CreateLoadingDialog(activity,
        getString(R.string.cloud_account_login_tip_loading));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cloud_account_register_btn_email_sign:
        presenter.registerAccount(emailEt.getEditableText().toString().trim().toLowerCase(),
            emailPwdEt.getEditableText().toString());
        break;
      case R.id.cloud_account_register_tv_login:
        // Starts ADActivity with the bundled privacy page as AD_URL; if no activity can handle the
        // intent, the exception is caught and a toast is shown instead.
        try {
          Intent intent = new Intent(activity,ADActivity.class);
          intent.putExtra("AD_URL","file:///android_asset/privacy.html");
          intent.putExtra("isShow",true);
          startActivity(intent);
          activity.overridePendingTransition(R.anim.slide_in_right, R.anim.ms_activity_stay_static);
        } catch (ActivityNotFoundException ex) {
          CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
        }
        break;
      default:
        break;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void setPresenter(CloudAccountRegisterMailContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void setSignBtnEnable(boolean aBoolean) {
    emailSignBtn.setEnabled(aBoolean);
  }

  @Override public void showLoadingDialog() {
    if (mLoginDialog != null && !mLoginDialog.isShowing() && getActivity() != null
        && !getActivity().isFinishing()) {
      mLoginDialog.show();
    }
  }

  @Override public void showRegisterDialog() {
    // Each call builds a fresh dialog and overwrites mRegisterDialog, so dismissRegisterDialog
    // reaches only the most recent one.
    mRegisterDialog =
        LoadingDialog.CreateLoadingDialog(activity, getString(R.string.cloud_account_tip_registering_wait));
    mRegisterDialog.show();
  }

  @Override public void toNextActivity(Class activity) {

    Intent intent = new Intent(getActivity(), activity);
    // The email here is trimmed and lower-cased, like the value passed to registerAccount.
    intent.putExtra("EMAIL", emailEt.getEditableText().toString().trim().toLowerCase());
    intent.putExtra("PASS", emailPwdEt.getEditableText().toString());
    startActivity(intent);
  }

  /**
   * Starts the next activity and finishes the current one.
   */
  @Override public void toNextActivityAndFinish(Class activity) {
    toNextActivity(activity);
    // Needs the fragment still attached, because getActivity() returns null after detach.
    getActivity().finish();
  }

}
