/*
 * Runs the phone-number sign-up screen: the user enters a number, a password and an SMS code, and
 * the fragment passes clicks to its presenter and shows what the presenter reports back. A
 * send-code tap goes to presenter.getVaCode. The captcha dialog, once built by
 * initImageVerifyDialog, calls presenter.requestVaCode on a match, and requestVaCodeSuccess then
 * locks the send button for a 120-step countdown. The sign button is enabled only through
 * isBtnEnable. Success screens run on delayed Rx timers that show, relabel and hide a shared popup
 * before the next activity starts.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.Code;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.MeshEditTextWatcher;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;

import java.lang.reflect.Field;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CloudAccountRegisterPhoneFragment extends BaseFragment implements View.OnClickListener, CloudAccountRegisterPhoneContract.View {
    /**
     * Seconds, one per tick, before the send-code button can be used again.
     */
    private static final int TIME_TO_WAIT = 120;
    private static final int COUNTDOWN_OBTAIN_CODE = 0;
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    @Bind(R.id.cloud_account_register_et_mobile)
    CleanableEditText mobileEt;
    @Bind(R.id.cloud_account_register_et_password)
    DisplayPasswordEditText passwordEt;
    @Bind(R.id.cloud_account_register_et_va_code)
    EditText vaCodeEt;
    @Bind(R.id.cloud_account_register_btn_send_code)
    Button sendCodeBtn;
    @Bind(R.id.cloud_account_register_btn_sign)
    Button signBtn;
    @Bind(R.id.cloud_account_register_tv_login)
    TextView loginTv;
    private Dialog mRegisterDialog;
    private Dialog mLoginDialog;
    private CloudAccountRegisterPhoneContract.Presenter presenter;
    /**
     * Shared by the handler countdown and the Rx countdown; both decrement it before display and
     * both reset it to TIME_TO_WAIT when it reaches 0.
     */
    private int mObtainAgainWaitTime = TIME_TO_WAIT;//120

    public Subscription subscription;
    /**
     * 更新验证码获取时间的handler
     */
    private Handler mUpdateCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 倒计时更新
                case COUNTDOWN_OBTAIN_CODE:
                    // The label is skipped while the activity finishes, but the count still
                    // decrements, so the reset below still happens.
                    if (!getActivity().isFinishing()) {
                        sendCodeBtn.setText(getString(R.string.cloud_account_register_by_num_tip_obtain_verif_code_wait, --mObtainAgainWaitTime));
                    }
                    if (mObtainAgainWaitTime <= 0) {
                        sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                        TimerTask task = (TimerTask) msg.obj;
                        task.cancel();
                        sendCodeBtn.setEnabled(true);
                        mObtainAgainWaitTime = TIME_TO_WAIT;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private boolean isNeedUnregisterReceiver = false;
    private CustomDialog imageVerifyDlg;
    private String mUserAgree = "";

    @Override
    public int getLayoutID() {
        return R.layout.new_layout_cloud_account_register_phone;
    }

    /**
     * The presenter is built with this view, but the presenter field is set only in setPresenter,
     * so onClick and the dialog buttons need that call to have happened first.
     */
    public CloudAccountRegisterPhoneFragment() {
        new CloudAccountRegisterPhonePresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sendCodeBtn.setOnClickListener(this);
        signBtn.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        passwordEt.setTypeface(Typeface.DEFAULT);
        mUserAgree = getActivity().getResources().getString(R.string.recover_user_aggre);
        String mUserAgreeColor = getActivity().getResources().getString(R.string.recover_user_aggre_color_text);
        SpannableString spannableString = new SpannableString(mUserAgree);
        //设置字体前景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A90E2"));
        int startSpan = mUserAgree.indexOf(mUserAgreeColor);
        int endSpan = mUserAgree.indexOf(mUserAgreeColor) + mUserAgreeColor.length();
        spannableString.setSpan(foregroundColorSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        loginTv.setText(spannableString);

        // chineseCharFilter is a field initializer, so it already exists when this runs.
        passwordEt.setFilters(new InputFilter[]{chineseCharFilter});//禁止输入中文

        // All three watchers call isBtnEnable on a change, so the sign button follows every field.
        passwordEt.addTextChangedListener(new MeshEditTextWatcher(passwordEt, 16, 20,new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        mobileEt.addTextChangedListener(new MeshEditTextWatcher(mobileEt, 16, 20,new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        vaCodeEt.addTextChangedListener(new MeshEditTextWatcher(vaCodeEt, 16, 20,new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        // activity here is the inherited field, not a Class parameter.
        mLoginDialog = LoadingDialog.CreateLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));
    }

    /**
     * Enables signing only when the password has at least 6 characters and both the mobile and
     * code fields are non-empty; a 5-character password such as "abc12" keeps the button disabled.
     */
    private void isBtnEnable() {
        String pw = passwordEt.getText().toString();
        if (pw.length() < 6 || TextUtils.isEmpty(mobileEt.getText().toString()) || TextUtils.isEmpty(vaCodeEt.getText().toString())) {
            signBtn.setEnabled(false);
        } else {
            signBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cloud_account_register_btn_send_code:
                // The number is lowercased but not trimmed here, unlike the sign branch.
                presenter.getVaCode(mobileEt.getEditableText().toString().toLowerCase());
                break;
            case R.id.cloud_account_register_btn_sign:
                // The mobile text is trimmed and lowercased; the password and code are passed
                // exactly as typed.
                presenter.registerAccount(mobileEt.getEditableText().toString().trim().toLowerCase(),
                        passwordEt.getEditableText().toString(), vaCodeEt.getEditableText().toString());
                break;
            case R.id.cloud_account_register_tv_login:
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("http://203.0.113.10/mesh/userProtocal.html"));
                    // Without a browser, startActivity throws ActivityNotFoundException, which
                    // shows a toast instead.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestVaCodeSuccess() {
        // The filter is built and the flag is set, but no receiver is registered here.
        IntentFilter localIntentFilter = new IntentFilter();
        //当 Android 系统收到短信的时候，系统会发一个 Action 是 "android.provider.Telephony.SMS_RECEIVED" 的广播
        localIntentFilter.addAction(SMS_RECEIVED_ACTION);
        isNeedUnregisterReceiver = true;
        if (sendCodeBtn != null) {
            sendCodeBtn.setEnabled(false);
            // Emits once per second on the main thread. The decrement comes before display, so the
            // first label shows 119, and at the 120th tick the count reaches 0 and the button
            // resets. The result is stored in the public subscription so onDestroyView and
            // toNextActivity can stop it.
            subscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    i -> {
                        sendCodeBtn.setText(getString(R.string.cloud_account_register_by_num_tip_obtain_verif_code_wait, --mObtainAgainWaitTime));
                        if (mObtainAgainWaitTime <= 0) {
                            // The lambda reads the field, which is already assigned by the time
                            // the first tick arrives a second later.
                            subscription.unsubscribe();
                            sendCodeBtn.setEnabled(true);
                            sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                            mObtainAgainWaitTime = TIME_TO_WAIT;
                        }
                    },
                    e -> {
                        LogUtil.e("throwable", "throwable+有异常");
                        if (sendCodeBtn != null) {
                            sendCodeBtn.setEnabled(true);
                            sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                        }
                        mObtainAgainWaitTime = TIME_TO_WAIT;
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks so that no callback touches views after they are gone, and resets the
        // count so a recreated view starts again from 120.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mObtainAgainWaitTime = TIME_TO_WAIT;
        super.onDestroyView();
    }

    @Override
    public void ErrorHandle(int code) {
        if (getActivity() != null) {
            ErrorHandle.handleRespCode(getActivity(), code);
        }
    }

    @Override
    public void Errorhand(int error) {
        //注册失败提示
        if (getActivity() != null && !ErrorHandle.handleRespCode(getActivity(), error))
            CustomToast.ShowCustomToast(R.string.cloud_account_tip_register_failed);
    }

    @Override
    public void setPresenter(CloudAccountRegisterPhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSendCodeBtnEnable(boolean enable) {
        if (sendCodeBtn != null) {
            sendCodeBtn.setEnabled(enable);
        }
    }

    @Override
    public void setSignBtnEnable(boolean enable) {
        // Unlike setSendCodeBtnEnable, this has no null check, so it needs the view to be bound.
        signBtn.setEnabled(enable);
    }

    @Override
    public void initImageVerifyDialog() {
        // Inflated with a null parent, since CustomDialog hosts the view.
        View p = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_get_code_confirm_dialog, null);
        final Button refreshAuthCode = (Button) p.findViewById(R.id.refresh_auth_code);
        final ImageView authCodeImage = (ImageView) p.findViewById(R.id.auth_code_image);
        final CleanableEditText editAuthCode = (CleanableEditText) p.findViewById(R.id.edit_auth_code);
        // The image comes from the shared Code instance, which the positive button also reads for
        // comparison; refresh asks it for a bitmap again.
        authCodeImage.setImageBitmap(Code.getInstance().getBitmap());
        refreshAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authCodeImage.setImageBitmap(Code.getInstance().getBitmap());
            }
        });

        imageVerifyDlg = new CustomDialog(activity, R.string.cloud_account_register_by_num_btn_obtain_verif_code, p, new int[]{R.string.cancel, R.string.ok});
        imageVerifyDlg.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Reflection reaches the private mShowing field on the dialog class's
                    // superclass; any failure is only printed and dismiss() still runs.
                    Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使对话框可以关闭
                    field.set(dialogInterface, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }
        });
        imageVerifyDlg.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // 请求验证码
                if (Code.getInstance().getCode().equals(editAuthCode.getText().toString().toLowerCase())) {
                    presenter.requestVaCode(mobileEt.getEditableText().toString());
                    try {
                        Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        // 将mShowing变量设为true，使对话框可以关闭
                        field.set(dialogInterface, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogInterface.dismiss();
                } else if (TextUtils.isEmpty(editAuthCode.getText())) {
                    try {
                        Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        // 将mShowing变量设为false，表示对话框未关闭
                        field.set(dialogInterface, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CustomToast.ShowCustomToast(R.string.cloud_account_tip_va_code_cant_empty);
                } else {
                    try {
                        Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        // 将mShowing变量设为false，表示对话框未关闭
                        field.set(dialogInterface, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CustomToast.ShowCustomToast(R.string.cloud_account_tip_va_code_error);
                }

            }
        });
        // Cancelling, for example with the back key, takes the same path as the negative button.
        imageVerifyDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使对话框可以关闭
                    field.set(dialogInterface, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
            }
        });

    }

    @Override
    public void showImageVerifyDialog() {
        // Needs initImageVerifyDialog to have run first, since imageVerifyDlg is null until then.
        imageVerifyDlg.show();
    }

    @Override
    public void toNextActivity(Class activity) {
        // Stops the send-code countdown so it no longer updates the button while leaving.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            PopUtil.hideSavePop();
        }

        // Waits 1.2 s so the popup can be seen before switching screens. The callback does nothing
        // once the fragment is detached.
        Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() == null) {
                    return;
                }
                // Here activity is the Class parameter, which shadows the inherited activity
                // field; the new screen starts and the host activity finishes.
                startActivity(new Intent(getActivity(), activity));
                getActivity().finish();
            }
        });

    }

    @Override
    public void toNextActivityAndFinish(Class activity) {
        // Only delegates, because toNextActivity already finishes the current activity.
        toNextActivity(activity);
    }

    @Override
    public void showLoadingDialog() {
        // Shows the dialog only if it was created, isn't already visible, and the host activity is
        // present and not finishing; dismiss uses the mirror checks.
        if (mLoginDialog != null && !mLoginDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            mLoginDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoginDialog != null && mLoginDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            mLoginDialog.dismiss();
        }
    }

    @Override
    public void changeDialogContent() {
        // After 1.3 s, swaps the popup text in place if the activity is still alive; this delay
        // and the 500 ms in showRegisterDialog each count from their own call.
        Observable.timer(1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    PopUtil.changPopContent(true, R.string.recover_loging);
                }
            }
        });


    }

    @Override
    public void showRegisterDialog() {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The popup is anchored on the window's decor view; activity is the inherited
                    // field here.
                    PopUtil.showSavePop(activity, getActivity().getWindow().getDecorView(), R.string.recover_register_success);
                }
            }
        });
    }

    @Override
    public void dissmissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            PopUtil.hideSavePop();
        }
    }


    /**
     * Returning "" drops the whole inserted chunk whenever Utils.isChinese holds for it, so a
     * paste is rejected as a unit; returning null keeps the input unchanged.
     */
    InputFilter chineseCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return Utils.isChinese(source.toString()) ? "" : null;
        }
    };

}
