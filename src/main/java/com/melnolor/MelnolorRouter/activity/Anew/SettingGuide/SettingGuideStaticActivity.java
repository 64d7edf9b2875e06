/*
 * Collects a static WAN configuration of IP, mask, gateway and two DNS servers during the setup
 * guide, checks it, sends it to the router and then opens the password step. Field text is written
 * to the app-level wizard store in onPause and read back in onResume, so entries survive leaving
 * the screen, for example to pick another network mode. The "hand" intent extra picks the tip text
 * and decides whether back navigation is allowed. The isSubmitting flag stops a second request
 * from being sent while one is still pending.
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
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class SettingGuideStaticActivity extends BaseActivity{

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_static_ip)
    CleanableEditText mSettingGuideStaticIp;
    @Bind(R.id.id_setting_guide_static_mask)
    CleanableEditText mSettingGuideStaticMask;
    @Bind(R.id.id_setting_guide_static_gateway)
    CleanableEditText mSettingGuideStaticGateway;
    @Bind(R.id.id_setting_guide_static_dns1)
    CleanableEditText mSettingGuideStaticDns1;
    @Bind(R.id.id_setting_guide_static_dns2)
    CleanableEditText mSettingGuideStaticDns2;
    @Bind(R.id.id_seeting_guide_next_btn)
    Button mSeetingGuideNextBtn;
    @Bind(R.id.id_seeting_guide_other_mode)
    TextView mSeetingGuideOtherMode;
    @Bind(R.id.id_setting_guide_mode_tip)
    TextView tip;
    /**
     * Reset only inside the request callbacks, so if neither callback runs, the next button stays
     * inert for the life of this activity.
     */
    boolean isSubmitting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_static);
        // Binding must come after setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        // A missing "hand" extra defaults to false, which selects the non-hand tip text.
        tip.setText(getIntent().getBooleanExtra("hand", false) ? R.string.setting_guide_hand_static_state : R.string.setting_guide_static_state);
    }

    @Override
    protected void init2() {
    }

    @Override
    public void onBackPressed() {
        // Without the "hand" flag, back only shows a toast and the activity stays on screen.
        if (getIntent().getBooleanExtra("hand", false)) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @OnClick({R.id.id_seeting_guide_next_btn, R.id.id_seeting_guide_other_mode})
    public void onClick(View view) {
        String ip = mSettingGuideStaticIp.getText().toString();
        String mask = mSettingGuideStaticMask.getText().toString();
        String gateway = mSettingGuideStaticGateway.getText().toString();
        String dns1 = mSettingGuideStaticDns1.getText().toString();
        String dns = mSettingGuideStaticDns2.getText().toString();

        switch (view.getId()) {
            case R.id.id_seeting_guide_next_btn:
                // These labels pair by index with infoText, so ip is checked against the ip_addr
                // label. The second DNS is left out, so it is the only field that may be blank
                // when this check runs.
                int[] pleaseInputInfo = {R.string.ip_addr, R.string.mask, R.string.gateway, R.string.dns1};
                String[] infoText = {ip, mask, gateway, dns1};

                // Because && short-circuits, verifyWanIP runs only after the four required fields
                // pass the empty check.
                if (DetectedDataValidation.VerifyEmptyField(context, pleaseInputInfo, infoText)
                        && Utils.verifyWanIP(context, ip, mask, gateway, dns1, dns)) {
                    final UcMWan.proto_net_addr_info netInfo = UcMWan.proto_net_addr_info.newBuilder()
                            .setIpAddr(ip)
                            .setNetmask(mask)
                            .setGateway(gateway)
                            .setPrimaryDns(dns1)
                            .setBackupDns(dns)
                            .build();

                    // This builds a one-element array describing interface 1 as STATIC, carrying
                    // the address block built above.
                    final UcMWan.proto_wan_basic_detail[] infos = {
                            UcMWan.proto_wan_basic_detail.newBuilder()
                                    .setInterface(1)
                                    .setType(UcMWan.NETWORKTYPE.STATIC)
                                    .setNetaddrInfo(netInfo)
                                    .build()};

                    // ignore repeated clicks while a request is pending
                    if (!isSubmitting) {
                        isSubmitting = true;
                        // The flag is set before the call, so a tap that arrives before a callback
                        // is ignored instead of sending a second request.
                        requestService.setWanConnectType(0, infos, new LocalICompletionListener<BaseResult>() {
                            @Override
                            public void onFailure(int errCode) {
                                // The error message is shown first, then the flag is cleared so
                                // the user can correct the input and submit again.
                                handleErrCode(errCode);
                                isSubmitting = false;
                            }

                            @Override
                            public void onSuccess(BaseResult t) {
                                // The accepted values are stored before navigating. This matches
                                // what onPause writes when the next screen covers this one.
                                app.SetWizardStatic(ip, mask, gateway, dns1, dns);
                                toNextActivity(SettingGuideSetPasswordActivity.class);
                                // This activity is not finished after navigating, so back from the
                                // password step returns here with the fields restored by onResume.
                                isSubmitting = false;
                            }
                        });
                    }
                }
                break;

            case R.id.id_seeting_guide_other_mode:
                Intent intent = new Intent(this, SettingGuideChooseNetModeActivity.class);
                intent.putExtra("type", "static");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only codes 11–13 and 21–23 produce a message; any other failure code ends the request with
     * no feedback.
     */
    private void handleErrCode(int errCode) {
        switch (errCode) {
            case 11:
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_lan_invalid));
                break;
            case 12:
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_guest_invalid));
                break;
            case 13:
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_vpn_invalid));
                break;
            case 21:
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_lan_invalid));
                break;
            case 22:
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_guest_invalid));
                break;
            case 23:
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_vpn_invalid));
                break;
        }
    }

    /**
     * A raw Class is used, so any activity class can be passed; it is started without extras.
     */
    private void toNextActivity(Class clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whatever is in the fields is saved, even unvalidated or empty text, so onResume restores
        // exactly what the user left.
        app.SetWizardStatic(mSettingGuideStaticIp.getText().toString(),
                mSettingGuideStaticMask.getText().toString(),
                mSettingGuideStaticGateway.getText().toString(),
                mSettingGuideStaticDns1.getText().toString(),
                mSettingGuideStaticDns2.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and after every return to this screen, so the stored wizard
        // values replace the current field text each time.
        mSettingGuideStaticIp.setText(app.getWizardIP());
        mSettingGuideStaticMask.setText(app.getWizardMask());
        mSettingGuideStaticGateway.setText(app.getWizardGateway());
        mSettingGuideStaticDns1.setText(app.getWizardDns1());
        mSettingGuideStaticDns2.setText(app.getWizardDns2());
    }


}
