/*
 * Provides the phone-based "forgot password" screen for a cloud account, where the user enters an
 * SMS code and a new password twice. onCreate reads the account name from the "username" intent
 * extra, binds the views, wires listeners and starts the resend countdown straight away. The
 * presenter is created in init2 and does the validation and network work; it calls back into this
 * class to toggle buttons, show the progress dialog, report errors and navigate. One countdown
 * Subscription is shared across methods and is cancelled when it reaches zero, on back, on destroy
 * and when moving to the next screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.MeshEditTextWatcher;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CloudAccountResetPhonePasswordActivity extends BaseActivity<CloudAccountResetPhonePasswordContract.Presenter> implements CloudAccountResetPhonePasswordContract.View, View.OnClickListener  {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.cloud_account_reset_phone_tv_auth_code)
    TextView authCodeTipTv;
    @Bind(R.id.cloud_account_reset_phone_btn_send_code)
    Button sendCodeBtn;
    @Bind(R.id.cloud_account_reset_phone_password_et_va_code)
    EditText authCodeEt;
    @Bind(R.id.cloud_account_reset_phone_password_et_new_password)
    DisplayPasswordEditText newPasswordEt;
    @Bind(R.id.cloud_account_reset_phone_password_et_confirm_password)
    DisplayPasswordEditText confirmPasswordEt;
    @Bind(R.id.cloud_account_reset_phone_password_btn_confirm)
    Button confirmBtn;

    /**
     * Holds the running one-second resend countdown; every exit path unsubscribes it so ticks stop
     * touching views once the screen is leaving.
     */
    private Subscription subscription;
    /**
     * Seconds left before a new code may be requested. It is decremented before display and reset
     * to 120 when it reaches zero.
     */
    private int            mResendWaitTime = 120;
    /**
     * Progress dialog shown while the reset request runs; it is created on first use and reused
     * after that.
     */
    Dialog loadingDialog2;
    /**
     * Account name from the intent; it is lowercased before every presenter call.
     */
    String userName;
    /**
     * Intentionally empty: the presenter is assigned in init2 instead.
     */
    @Override
    public void setPresenter(CloudAccountResetPhonePasswordContract.Presenter presenter) {

    }

    @Override
    protected void init2() {
        // The presenter keeps this view and calls back into it from its request listeners.
        presenter          = new CloudAccountResetPhonePasswordPresenter(this);
    }
    @Override
    public void setViewEnable(View view, boolean visible)
    {
        view.setEnabled(visible);
    }
    @Override
    public void showCountDown()
    {
        // interval first emits after one second and then every second; observeOn moves each tick
        // to the main thread, because the handler changes the button.
        subscription = Observable.interval(1000,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((l) -> {
                    // The pre-decrement means the first tick shows 119 and the 120th tick shows 0,
                    // which the branch below replaces at once with the resend label.
                    sendCodeBtn.setText(getString(R.string.cloud_account_reset_password_tip_resend_va_code_wait, --mResendWaitTime));
                    if (mResendWaitTime <= 0){
                        sendCodeBtn.setText(getString(R.string.cloud_account_reset_password_btn_resend_va_code));
                        // Stopping inside the tick handler ends the interval, and resetting to 120
                        // lets the next showCountDown start a full wait again.
                        subscription.unsubscribe();
                        mResendWaitTime = 120;
                        sendCodeBtn.setEnabled(true);
                    }
                }, (t) -> {
                    // On an error the old subscription is dropped and a new countdown is started
                    // without resetting mResendWaitTime, so it continues from the remaining
                    // seconds.
                    if (subscription != null && ! subscription.isUnsubscribed()){
                        subscription.unsubscribe();
                    }
                    showCountDown();
                });
    }
    @Override
    public void ErrorHandle(int retCode)
    {
        // The result of handleRespCode is ignored here; this variant is used for send-code
        // failures.
        com.melnolor.MelnolorRouter.util.ErrorHandle.handleRespCode(this, retCode);
    }
    @Override
    public void Errorhandle(int retCode)
    {
        boolean errorTip = com.melnolor.MelnolorRouter.util.ErrorHandle.handleRespCode(this, retCode);
        // If handleRespCode returns false for this code, a generic "modify failed" toast is shown
        // instead.
        if (!errorTip) {
            CustomToast.ShowCustomToast(R.string.cloud_account_reset_password_tip_modify_failed);
        }
    }
    @Override
    public void showModifyDialog()
    {
        if(loadingDialog2 == null)
        {
            loadingDialog2 = LoadingDialog.CreateLoadingDialog(this, getString(R.string.cloud_account_reset_password_tip_modifying_wait));
        }
        // A dialog is not shown on an activity that is already finishing.
        if(!isFinishing())
        {
            loadingDialog2.show();
        }

    }
    @Override
    public void hideModifyDialog()
    {
        if(!isFinishing())
        {
            // Dismissing only happens if the dialog was ever created.
            if(loadingDialog2 != null)
            {
                loadingDialog2.dismiss();
            }

        }
    }
    @Override
    public void toNextActivity(Class nextActivity)
    {
        startActivity(new Intent(CloudAccountResetPhonePasswordActivity.this, nextActivity));
        // The countdown is stopped before finish so that no tick writes to this screen after it
        // closes.
        if (subscription != null && ! subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        finish();
    }
    @Override
    public void onBackPressed()
    {
        if (subscription != null && ! subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }

        super.onBackPressed();
    }
    @Override
    protected void onDestroy()
    {
        if (subscription != null && ! subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        backBtn.setOnClickListener(this);
        // The send button starts disabled because showCountDown, called right after initView,
        // re-enables it only when the wait reaches zero.
        saveBtn.setVisibility(View.GONE);
        headerTitle.setText(R.string.resetphone_headertitle_forgetpassword);
        sendCodeBtn.setOnClickListener(this);
        sendCodeBtn.setEnabled(false);
        confirmBtn.setOnClickListener(this);
        // Each of the three watchers calls isBtnEnable on change, so the confirm button follows
        // whether all three fields are filled.
        newPasswordEt.addTextChangedListener(new MeshEditTextWatcher(newPasswordEt, 16, 20, new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        confirmPasswordEt.addTextChangedListener(new MeshEditTextWatcher(confirmPasswordEt, 16, 20, new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        authCodeEt.addTextChangedListener(new MeshEditTextWatcher(authCodeEt, 16, 20, new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        authCodeTipTv.setText(getString(R.string.resetphone_tip_phoneauth) + userName);
    }
    private void isBtnEnable()
    {
        // The confirm button is enabled only when all three fields are non-empty; for example, a
        // filled code and new password with an empty confirmation keeps it disabled.
        if(TextUtils.isEmpty(authCodeEt.getText().toString()) || TextUtils.isEmpty(confirmPasswordEt.getText().toString())
                || TextUtils.isEmpty(newPasswordEt.getText().toString())){
            confirmBtn.setEnabled(false);
        }else{
            confirmBtn.setEnabled(true);
        }
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.cloud_account_reset_phone_password_btn_confirm:
                // The button is passed along so the presenter can disable it while validating and
                // sending, and enable it again afterwards.
                presenter.modify(confirmBtn, userName.toLowerCase(), newPasswordEt.getEditableText().toString(),
                        confirmPasswordEt.getEditableText().toString(), authCodeEt.getEditableText().toString());
                break;
            case R.id.cloud_account_reset_phone_btn_send_code:
                // The connection is checked here before asking for a code; the reset path checks
                // its own connection in the presenter.
                if(!Utils.isNetworkAvailable(context)){
                    CustomToast.ShowCustomToast(R.string.network_not_available);
                    break;
                }
                presenter.getVeryCode(sendCodeBtn, userName.toLowerCase());
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_account_reset_phone_password);
        ButterKnife.bind(this);
        // This must be read before initView, which appends userName to the tip text.
        userName = getIntent().getStringExtra("username");
        initView();
        // The wait begins as soon as the screen opens, so the user cannot request another code for
        // the first 120 seconds.
        showCountDown();
    }
}
