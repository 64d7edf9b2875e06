/*
 * onCreate reads the address and password from the launching intent, binds the views and sends
 * every button to onClick. Resending calls the cloud e-mail request with the password encrypted
 * against the address. Logging in puts the credentials on the application object, resets the
 * assign-server socket and runs cloud-account auth. A successful login saves the account to shared
 * preferences and replaces this screen with the personal center. A failed one blanks the
 * credentials on the application object and reports the code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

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
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.ErrorHandle;

/**
 * Shown after an e-mail sign-up ("EMAIL", "PASS" extras): the account is activated from the link
 * in the mail. Opens the mailbox, sends the mail again, and logs in once activated.
 */
public class RecoverPasswordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveTv;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recover_password_tv_tip)
    TextView tipTv;
    @Bind(R.id.recover_password_btn_to_email)
    Button toEmailBtn;
    @Bind(R.id.recover_password_btn_send_again)
    Button sendAgainBtn;
    @Bind(R.id.recover_password_btn_login)
    Button loginBtn;

    /**
     * Set once in onCreate from the EMAIL and PASS extras. They are read by the tip text, the
     * mailbox link, sendAgain and login.
     */
    String email;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
        email = getIntent().getStringExtra("EMAIL");
        password = getIntent().getStringExtra("PASS");
        // The shared header's save action has no role on this screen, so it is hidden.
        saveTv.setVisibility(View.GONE);
        headerTitle.setText(R.string.recoverpwd_title);
        // The address is substituted into the tip's format string.
        tipTv.setText(getString(R.string.recoverpwd_tip, email));
        backBtn.setOnClickListener(this);
        toEmailBtn.setOnClickListener(this);
        sendAgainBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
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
            case R.id.recover_password_btn_to_email:
                try {
                    // Builds the webmail host from the domain. For a@host, indexOf('@') is 1 and
                    // substring(2) gives host, so the browser opens mail.host over http. Without
                    // an @, indexOf is -1, substring(0) keeps the whole address, and that becomes
                    // the part after mail.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mail." + email.substring(email.indexOf('@') + 1)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.recover_password_btn_send_again:
                sendAgain();
                break;
            case R.id.recover_password_btn_login:
                login();
                break;
            default:
                break;
        }
    }

    private void sendAgain() {
        // Disabled while the request is in flight so repeated taps cannot send duplicates. Both
        // callbacks enable it again.
        sendAgainBtn.setEnabled(false);
        requestService.cloudVaEmailReq(email, Utils.encryptAccountPassword(email, password), 1, Utils.getLanguageAndLocation(), new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The null check covers a reply that arrives after the binder's unbind has cleared
                // the field.
                if (sendAgainBtn != null) sendAgainBtn.setEnabled(true);
                CustomToast.ShowCustomToast(R.string.recoverpwd_sent);
            }

            @Override
            public void onFailure(int code) {
                if (sendAgainBtn != null) sendAgainBtn.setEnabled(true);
                ErrorHandle.handleRespCode(RecoverPasswordActivity.this, code);
            }
        });
    }

    /**
     * Same cloud account auth as the login screen, with the address and password just signed up.
     */
    private void login() {
        // Encrypted once and reused, so the in-memory password and the saved preference hold the
        // same value.
        final String encrypted = Utils.encryptAccountPassword(email, password);
        app.setUsername(email);
        app.setPassword(encrypted);
        showLoadingDialog();
        // The assign-server socket is reset before doAuth, so auth starts from a reset connection.
        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, new AuthAssignServerManager.OnAuthSuccessListener() {
            @Override
            public void onAuthFailed(int code) {
                hideLoadingDialog();
                // Clears the credentials that were set before the attempt, so a failed login
                // leaves no account on the app object.
                app.setUsername("");
                app.setPassword("");
                ErrorHandle.handleRespCode(RecoverPasswordActivity.this, code);
            }

            @Override
            public void onAuthSuccess() {
                hideLoadingDialog();
                // The preference stores the encrypted value, never the plain password. The icon
                // entry is reset to empty for this account.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, "lastusername", email);
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, email);
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, encrypted);
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, "");
                startActivity(new Intent(RecoverPasswordActivity.this, PersonalCenterActivity.class));
                // finish removes this screen, so going back from the personal center does not land
                // here.
                finish();
            }
        });
    }
}
