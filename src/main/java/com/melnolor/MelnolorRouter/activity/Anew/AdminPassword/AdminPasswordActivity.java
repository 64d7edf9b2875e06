/*
 * Shows the router admin password change form and forwards its input to the presenter. onCreate
 * inflates the layout, binds the view fields through Butter Knife and then wires listeners in
 * initView, and each step depends on the one before it. Tapping save hands the three field texts
 * and a has-password flag taken from app to the presenter. The presenter then calls back into
 * showSaveingDialog, dismissSaveDialog, ErrorHandle and toNextActivity. A successful save ends in
 * toNextActivity, which just finishes the screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.AdminPassword;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.MyTextWatcher;

public class AdminPasswordActivity extends BaseActivity<AdminPasswordContract.Presenter> implements View.OnClickListener, AdminPasswordContract.View {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.admin_password_curr_pwd_layout)
    LinearLayout currPwdLayout;
    @Bind(R.id.admin_password_edit_curr_pwd)
    DisplayPasswordEditText currPwdEt;
    @Bind(R.id.admin_password_edit_new_pwd)
    DisplayPasswordEditText newPwdEt;
    @Bind(R.id.admin_password_edit_cfm_pwd)
    DisplayPasswordEditText cfmPwdEt;

    private Dialog mSavingDialog;


    private void initView() {
        headerTitle.setText(R.string.managepassword_headertitle_modifypassword);
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        // The current password field is only needed when a password is set
        switch (app.getPwdIsNone()) {
            // A value of 0 shows the current-password row and 1 hides it; any other value leaves
            // the visibility set in the layout.
            case 0:
                currPwdLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                currPwdLayout.setVisibility(View.GONE);
                break;
        }

        currPwdEt.setTypeface(Typeface.DEFAULT);
        currPwdEt.addTextChangedListener(new MyTextWatcher(currPwdEt));

        newPwdEt.setTypeface(Typeface.DEFAULT);
        newPwdEt.addTextChangedListener(new MyTextWatcher(newPwdEt));

        cfmPwdEt.setTypeface(Typeface.DEFAULT);
        cfmPwdEt.addTextChangedListener(new MyTextWatcher(cfmPwdEt));


    }

    @Override
    public void ErrorHandle(int code) {
        // handleRespCode returns true when it dealt with the code. Only unhandled codes reach the
        // switch, where 9004 and 9018 open the other-login dialog and all other codes are ignored.
        if (!ErrorHandle.handleRespCode(this, code)) {
            switch (code) {
                case 9004:
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(context);
                    break;

            }

        }

    }


    @Override
    protected void init2() {
        // onClick calls presenter, so this must run before any click is handled.
        presenter = new AdminPasswordPresenter(this);
    }


    @Override
    public void setPresenter(AdminPasswordContract.Presenter presenter) {

    }

    @Override
    public void showSaveingDialog() {
        showSaveDialog();
    }

    @Override
    public void dismissSaveDialog() {
        hideSaveDialog();
    }

    @Override
    public void toNextActivity(Class activityClass) {
        // activityClass is ignored; finishing returns to the activity below this one on the back
        // stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard from the focused view before leaving, so it does not stay open
        // over the previous screen.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:

                // The flag is true when no password is set, which lets the presenter skip the
                // empty check on the current password. The hidden field's text is still read and
                // sent.
                presenter.modifyRouterPwd(app.getPwdIsNone() != 0,
                        currPwdEt.getEditableText().toString(),
                        newPwdEt.getEditableText().toString(),
                        cfmPwdEt.getEditableText().toString());
                break;
        }
    }


    /****************************************************
     ***************  Lifecycle of Activity  ************
     ****************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_password);
        // Must follow setContentView, since binding searches the inflated layout, and must come
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }
}
