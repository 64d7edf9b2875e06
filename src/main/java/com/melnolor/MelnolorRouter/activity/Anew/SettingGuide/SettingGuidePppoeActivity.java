/*
 * Takes the PPPoE account and password, validates them, and sends them to the router as an ADSL
 * WAN entry through setWanConnectType. Only on success is the pair stored in the application with
 * SetWizardPppoe and the password step opened. A failure only allows submitting again and shows
 * nothing. The "hand" extra chooses the tip text and decides whether back is allowed, and the
 * other-mode link opens the mode chooser.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * PPPoE step of the setup wizard: sends the broadband account and password as the WAN type, then
 * moves on to the password screen.
 */
public class SettingGuidePppoeActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_pppoe_user)
    CleanableEditText mUser;
    @Bind(R.id.id_setting_guide_pppoe_pwd)
    DisplayPasswordEditText mPassword;
    @Bind(R.id.id_setting_guide_next_btn)
    Button mNextBtn;
    @Bind(R.id.id_setting_guide_other_mode)
    TextView mOtherMode;
    @Bind(R.id.id_setting_guide_mode_tip)
    TextView tip;
    /**
     * Set before the request is sent and reset in both callbacks, so taps made while a request is
     * pending send nothing.
     */
    boolean isSubmitting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_pppoe);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        // The back button is hidden in every case, but the system back key still reaches
        // onBackPressed, which decides by the "hand" extra.
        btnBack.setVisibility(View.GONE);
        tip.setText(getIntent().getBooleanExtra("hand", false) ? R.string.mesh_setting_guide_choose_net_adsl_detail : R.string.settingguide_pppoe_tip);
    }

    @Override
    protected void init2() {
    }

    @Override
    public void onBackPressed() {
        // As in the other wizard steps, back only works when the mode was chosen by hand.
        if (getIntent().getBooleanExtra("hand", false)) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @OnClick({R.id.id_setting_guide_next_btn, R.id.id_setting_guide_other_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_setting_guide_next_btn:
                String user = mUser.getText().toString();
                String pwd = mPassword.getText().toString();
                // Utils.verifyPppoe runs only if VerifyEmptyField returns true, because && stops
                // at the first false; setWanPppoe is called only when both checks pass.
                if (DetectedDataValidation.VerifyEmptyField(context, new int[]{R.string.pppoename, R.string.pppoepwd}, new String[]{user, pwd})
                        && Utils.verifyPppoe(context, user, pwd)) {
                    setWanPppoe(user, pwd);
                }
                break;
            case R.id.id_setting_guide_other_mode:
                Intent intent = new Intent(this, SettingGuideChooseNetModeActivity.class);
                // The chooser receives "pppoe" as its "type" extra, and this screen stays open
                // beneath it.
                intent.putExtra("type", "pppoe");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setWanPppoe(final String user, final String pwd) {
        // A one-element array holding interface 1 of type ADSL with the name and password; it is
        // built on every call, even when the isSubmitting check below then drops it.
        UcMWan.proto_wan_basic_detail[] wan = {UcMWan.proto_wan_basic_detail.newBuilder()
                .setInterface(1)
                .setType(UcMWan.NETWORKTYPE.ADSL)
                .setAdslInfo(UcMWan.proto_adsl_info.newBuilder().setName(user).setPwd(pwd).build())
                .build()};
        // Ignore taps while a request is still pending
        if (!isSubmitting) {
            isSubmitting = true;
            requestService.setWanConnectType(0, wan, new LocalICompletionListener() {
                @Override
                public void onFailure(int errCode) {
                    isSubmitting = false;
                }

                @Override
                public void onSuccess(BaseResult result) {
                    // Stored only after the router accepted the setting, so the application keeps
                    // the account that was actually set.
                    app.SetWizardPppoe(user, pwd);
                    startActivity(new Intent(SettingGuidePppoeActivity.this, SettingGuideSetPasswordActivity.class));
                    // isSubmitting is cleared after startActivity, and this screen is not
                    // finished, so it remains beneath the password step.
                    isSubmitting = false;
                }
            });
        }
    }
}
