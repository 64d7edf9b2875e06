/*
 * Runs the cloud account sign-in screen. It binds its views, fills the username from stored
 * preferences, and keeps the login button enabled only while both fields hold non-blank text.
 * Every tap goes through one onClick switch, either to another screen or to the presenter. The
 * presenter receives the typed credentials, or a third-party platform name plus a short type key.
 * The presenter is created in init2 and calls back through the view methods to show or hide one
 * shared loading dialog, report error codes and move on. The dialog hides itself ten seconds after
 * showing if nothing dismisses it sooner.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves both as the single click listener for every tappable view and as the contract's View, so
 * the presenter reaches the screen only through those methods.
 */
public class CloudAccountLoginActivity extends BaseActivity<CloudAccountLoginContract.Presenter> implements View.OnClickListener, CloudAccountLoginContract.View {


    @Bind(R.id.cloud_account_login_et_username)
    CleanableEditText usernameEt;
    @Bind(R.id.cloud_account_login_et_password)
    DisplayPasswordEditText passwordEt;
    @Bind(R.id.cloud_account_login_btn_login)
    Button loginBtn;
    @Bind(R.id.cloud_account_login_tv_forget_password)
    TextView forgetPasswordTv;
    @Bind(R.id.cloud_account_login_tv_register)
    TextView registerTv;
    @Bind(R.id.en_layout)
    LinearLayout enLayout;
    @Bind(R.id.iv_qq)
    ImageView ivQq;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.iv_sina)
    ImageView ivSina;
    @Bind(R.id.china_layout)
    LinearLayout chinaLayout;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.iv_twiter)
    ImageView ivTwiter;
    @Bind(R.id.iv_google)
    ImageView ivGoogle;
    //title bar
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    /**
     * Holds the latest result of the non-blank check; both enable watchers write it.
     */
    private boolean isEnable;
    /**
     * Built once in initView and reused for every request; the show and dismiss guards allow it to
     * be null before that.
     */
    private Dialog mLoginDialog;//登录加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cloud_accout_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. initView must come after binding, because it dereferences every bound field.
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void init2() {
        // The presenter is assigned here; setPresenter ignores its argument.
        presenter = new CloudAccountLoginPresenter(this);
    }

    private void initView() {
        backBtn.setOnClickListener(this);
        headerTitle.setText(R.string.cloudaccount_btn_login);
        saveBtn.setVisibility(View.VISIBLE);
        // The title bar's extra text view is shown and relabelled as a register link, and onClick
        // routes tv_save to the register screen.
        saveBtn.setText(R.string.cloud_account_register);
        saveBtn.setTypeface(Typeface.DEFAULT_BOLD);
        saveBtn.setTextColor(getResources().getColor(R.color.second_title_font_color));
        loginBtn.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        Utils.clearRouterCache();
        ivFace.setOnClickListener(this);
        ivTwiter.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);

        ivQq.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        ivWeixin.setOnClickListener(this);

        usernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses trimmed text, so a field holding only spaces counts as empty: typing "   "
                // as the password keeps the button disabled.
                isEnable = !TextUtils.isEmpty(usernameEt.getText().toString().trim()) && !TextUtils.isEmpty(passwordEt.getText().toString().trim());
                isLoginBtnEnable(isEnable);
            }
        });
        // This second watcher on the same field only adjusts the size. The text is 20 sp while any
        // character, even a space, is present, and 16 sp when the field is empty.
        usernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (usernameEt.getText().length() != 0) {
                    usernameEt.setTextSize(20);
                } else {
                    usernameEt.setTextSize(16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEt.setTypeface(Typeface.DEFAULT);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Repeats the username watcher's check, so an edit in either field re-evaluates
                // both.
                isEnable = !TextUtils.isEmpty(usernameEt.getText().toString().trim()) && !TextUtils.isEmpty(passwordEt.getText().toString().trim());
                isLoginBtnEnable(isEnable);
            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (passwordEt.getText().length() != 0) {
                    passwordEt.setTextSize(20);
                } else {
                    passwordEt.setTextSize(16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Restores the last username. setText fires the watchers above, so the text size updates
        // at once, and the button stays disabled while the password is empty.
        String userName = SharedPreferencesUtils.getSharedPrefrences("cloud_login", "lastusername");
        usernameEt.setText(userName);

        mLoginDialog = LoadingDialog.CreateLoadingDialog(context, getString(R.string.cloud_account_login_tip_loading));
    }

    private void delayDismiss() {
        // Fires once after 10000 ms on the main thread, because dismissing touches the UI. If the
        // dialog is already hidden, the guard in dismissLoadingDialog makes this a no-op.
        Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Copies the flag straight onto the login button.
     */
    private void isLoginBtnEnable(boolean isEnable) {
        if (isEnable == true) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Skips when the dialog is already showing or the activity is finishing, so repeated calls
        // do not stack timers. Each real show starts one ten-second auto dismiss.
        if (mLoginDialog != null && !mLoginDialog.isShowing() && !isFinishing()) {
            mLoginDialog.show();
            delayDismiss();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoginDialog != null && mLoginDialog.isShowing() && !isFinishing()) {
            mLoginDialog.dismiss();
        }
    }

    @Override
    public void ErrorHandle(int code) {
        // The shared handler sees the code first. Only when it returns false do codes 4097 or 4098
        // raise the login failure toast; any other unhandled code is dropped silently.
        if (!ErrorHandle.handleRespCode((Activity) context, code)) {
            if (4098 == code || 4097 == code) {
                CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
            }
        }
    }

    /**
     * Starts the next screen and finishes this one.
     */
    @Override
    public void toNextActivityAndFinish(Class activity) {
        toNextActivity(activity);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the personal center screen is opened. The title
        // bar's back button takes the same path through onClick.
        super.onBackPressed();
        toNextActivity(PersonalCenterActivity.class);
    }

    @Override
    public void toNextActivity(Class activity) {
        // Plain explicit intent with no extras or flags.
        startActivity(new Intent(CloudAccountLoginActivity.this, activity));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                toNextActivity(CloudAccountRegisterActivity.class);
                break;
            case R.id.cloud_account_login_btn_login:
                // The username is trimmed but the password is sent as typed, so " bob " and "pw "
                // reach the presenter as "bob" and "pw ".
                presenter.loginCloudAccount(usernameEt.getText().toString().trim(), passwordEt.getText().toString());
                break;
            case R.id.cloud_account_login_tv_forget_password:
                toNextActivity(CloudAccountForgetPasswordActivity.class);
                break;

            case R.id.iv_qq:
                // Each social icon passes its platform's NAME constant and a lowercase type key;
                // for example, the QQ icon sends QQ.NAME with "qq".
                presenter.mThirdLogin(QQ.NAME, "qq");
                break;
            case R.id.iv_sina:
                presenter.mThirdLogin(SinaWeibo.NAME, "weibo");
                break;
            case R.id.iv_weixin:
                presenter.mThirdLogin(Wechat.NAME, "weixin");
                break;
            case R.id.iv_face:
                presenter.mThirdLogin(Facebook.NAME, "facebook");
                break;
            case R.id.iv_google:
                presenter.mThirdLogin(GooglePlus.NAME, "google");
                break;
            case R.id.iv_twiter:
                presenter.mThirdLogin(Twitter.NAME, "twitter");
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setPresenter(CloudAccountLoginContract.Presenter presenter) {

    }

    @Override
    protected void onDestroy() {
        // Skips the isFinishing check, because dismissLoadingDialog would do nothing once the
        // activity is finishing. The dialog is closed before super.onDestroy runs.
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            mLoginDialog.dismiss();
        }
        super.onDestroy();
    }
}
