/*
 * Runs the forgotten-password screen: the user types a cloud account and taps next, and the
 * trimmed, lower-cased text goes to the presenter. The presenter answers through the view methods
 * here, which re-enable the button, report errors or open the next screen with the account. The
 * next button stays disabled while the field is blank, turns off on each tap, and stays off until
 * the presenter or onResume turns it back on.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.util.NotificationUtils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

import java.lang.reflect.Method;

public class CloudAccountForgetPasswordActivity extends BaseActivity<CloudAccountForgetPasswordContract.Presenter>
        implements View.OnClickListener, CloudAccountForgetPasswordContract.View {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveTv;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.cloud_account_forget_password_et_account)
    CleanableEditText accountEt;
    @Bind(R.id.cloud_account_account_forget_password_btn_next)
    Button nextBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cloud_account_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void init2() {
        // The presenter field that onClick relies on is assigned here, with this activity as its
        // view.
        presenter = new CloudAccountForgetPasswordPresenter(this);
    }

    private void initView() {
        backBtn.setOnClickListener(this);
        saveTv.setVisibility(View.GONE);
        headerTitle.setText(R.string.forgetpassword_headertitle_forgetpassword);
        nextBtn.setOnClickListener(this);
        // The watcher drives two things: the font size follows whether the field is empty, and the
        // button's enabled state follows the trimmed text.
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setTextSize takes scaled pixels, so typed text shows at 20sp and the empty field
                // at 16sp.
                if (accountEt.getText().length() != 0) {
                    accountEt.setTextSize(20);
                } else {
                    accountEt.setTextSize(16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a field holding only spaces, such as "   ", leaves the
                // button disabled.
                if (!TextUtils.isEmpty(accountEt.getText().toString().trim())) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setPresenter(CloudAccountForgetPasswordContract.Presenter presenter) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.cloud_account_account_forget_password_btn_next:
                // Disabling before the request blocks repeated taps; the presenter re-enables the
                // button on each failure or rejected input, but not on success.
                setNextBtnEnable(false);
                presenter.requestRestAccount(accountEt.getEditableText().toString().trim().toLowerCase());
                break;

        }
    }

    @Override
    protected void onResume() {
        // After a successful request the button is still disabled, so coming back to this screen
        // re-enables it when the field holds non-blank text.
        if (nextBtn != null && !TextUtils.isEmpty(accountEt.getText().toString().trim())) {
            nextBtn.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void ErrorHandle(int errorCode) {
        ErrorHandle.handleRespCode(this, errorCode);
    }

    @Override
    public void toNextActivity(Class nexActivity) {
        Intent intent = new Intent(this, nexActivity);
        startActivity(intent);
    }

    @Override
    public void toNextActivity(Class nexActivity, String username) {
        Intent intent = new Intent(context, nexActivity);
        // The next screen reads the account from the "username" extra.
        intent.putExtra("username", username);
        startActivity(intent);
    }

    @Override
    public void setNextBtnEnable(boolean b) {
        if (nextBtn != null) {
            nextBtn.setEnabled(b);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, the login screen is opened.
        super.onBackPressed();
        toNextActivity(CloudAccountLoginActivity.class);
    }

    @Override
    public void showVeryCodeDialog(final Method method, final String username) {
        // The dialog gets the Method and username as passed in; its dismiss listener does nothing.
        NotificationUtils.showImageVerifyCodeDialog(this, method, username)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
}
