/*
 * Shows the screen that follows a sent reset email: it lets the user open the webmail site for
 * their address or ask for the email again, with the resend button locked behind a countdown.
 * onCreate binds the views, wires the clicks, reads the username extra, builds the webmail URL and
 * starts the first countdown. The countdown subscription is shared by showCountDown, its own
 * handlers and onDestroy. The wait counter carries over across restarts until it reaches zero.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CloudAccountResetEmailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveTv;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.cloud_account_reset_email_btn_to_email)
    Button toEmailBtn;
    @Bind(R.id.cloud_account_reset_email_btn_send_again)
    Button sendAgainBtn;

    String userName;
    String webmailUrl;
    /**
     * Seconds left before a resend is allowed; it drops by one per tick and is put back to 300
     * only when a countdown finishes.
     */
    private int mResendWaitTime = 300;
    private Subscription subscription;
    private Subscription excepSubscription;

    private void initView() {
        backBtn.setOnClickListener(this);
        saveTv.setVisibility(View.GONE);
        headerTitle.setText(R.string.cloud_account_reset_email_title);

        toEmailBtn.setOnClickListener(this);
        sendAgainBtn.setOnClickListener(this);
        // Starts disabled because onCreate begins a countdown straight away; only the end of a
        // countdown or a failed resend enables it.
        sendAgainBtn.setEnabled(false);
    }

    @Override
    protected void init2() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.cloud_account_reset_email_btn_send_again:
                // Disabled before the request so repeated taps cannot send several at once; a
                // failure re-enables it, and a success starts a new countdown that enables it when
                // done.
                sendAgainBtn.setEnabled(false);
                String languageAndLocation = Utils.getLanguageAndLocation();
                requestService.cloudVaEmailReq(userName.toLowerCase(), "", 3, languageAndLocation, new ICompletionListener() {
                    @Override
                    public void onFailure(int status) {
                        if (sendAgainBtn != null) {
                            sendAgainBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // resend action; a screen left before the reply (views unbound) starts no
                        // countdown that onDestroy could no longer stop.
                        if (sendAgainBtn != null) {
                            showCountDown();
                        }
                    }
                });

                break;
            case R.id.cloud_account_reset_email_btn_to_email:
                try {
                    Uri uri = Uri.parse(webmailUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The URL goes to whatever app handles it; if no app does, the catch shows a
                    // toast instead of crashing.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_account_reset_email_activitity);
        ButterKnife.bind(this);

        initView();
        userName = getIntent().getStringExtra("username");
        webmailUrl = "http://mail." + userName.split("@")[1];
        showCountDown();
    }


    @Override
    protected void onDestroy() {
        // Stops the ticking so no tick touches the views after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void showCountDown() {
        // Emits one tick per second, the first after one second, and delivers it on the main
        // thread so the handler can change the button; the result is stored in subscription before
        // any tick arrives.
        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                            // The pre-decrement makes the first tick show 299 and the 300th show
                            // 0, about five minutes after the start.
                            sendAgainBtn.setText(getString(R.string.resetmail_tip_resend_email_countdown, --mResendWaitTime));
                            if (mResendWaitTime <= 0) {
                                sendAgainBtn.setText(R.string.resetmail_btn_resend_email);
                                subscription.unsubscribe();
                                mResendWaitTime = 300;
                                sendAgainBtn.setEnabled(true);
                            }
                            if (mResendWaitTime == 260) {
                                int[] arr =new int[5];
                                LogUtil.e("aaaaa",""+arr[4]);
                            }
                        },
                        e -> {
                            // On an error the subscription is dropped and a new countdown starts;
                            // because mResendWaitTime is not reset, it resumes from the value it
                            // had reached.
                            LogUtil.e("mResendWaitTime", "" + mResendWaitTime);
                            if(subscription != null && !subscription.isUnsubscribed()){
                                subscription.unsubscribe();
                            }
                            showCountDown();

                        });
    }
}
