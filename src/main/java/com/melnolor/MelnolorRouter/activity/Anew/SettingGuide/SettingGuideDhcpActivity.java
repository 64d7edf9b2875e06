/*
 * Final DHCP step of the setup guide. The next button sends one WAN entry of type DYNAMIC to the
 * router through requestService and, on success, opens the password screen. The "hand" extra
 * decides two things: which tip text shows and whether going back is allowed. The other-mode link
 * opens the mode chooser with "dhcp" preselected. The submitting flag, shared with the request
 * callbacks, keeps a second request from starting while one is pending.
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
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class SettingGuideDhcpActivity extends BaseActivity {
    /**
     * Set before a request is sent and cleared in both callbacks, so the next button works again
     * after a failure.
     */
    boolean submitting = false;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_next_btn)
    Button mNextBtn;
    @Bind(R.id.id_setting_guide_other_mode)
    TextView mOtherMode;
    @Bind(R.id.id_setting_guide_mode_tip)
    TextView tips;

    private void toNextActivity(Class aCls) {
        Intent intent = new Intent(this, aCls);
        startActivity(intent);

    }


    @Override
    protected void init2() {


    }

    /**
     * Going back is allowed only when this screen was opened by hand from the mode chooser. When
     * it was reached from the automatic check, a toast shows instead.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("hand", false))
            super.onBackPressed();
        else
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
    }

    @OnClick({R.id.btn_back, R.id.id_setting_guide_next_btn, R.id.id_setting_guide_other_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;


            case R.id.id_setting_guide_other_mode:
                Intent intent = new Intent(this, SettingGuideChooseNetModeActivity.class);
                intent.putExtra("type", "dhcp");
                startActivity(intent);
                break;

            case R.id.id_setting_guide_next_btn:
                setWanDynamic();
                break;


        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_dhcp);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        // Hides the header back button, so leaving this screen goes through onBackPressed and its
        // "hand" check.
        btnBack.setVisibility(View.GONE);
        // The tip text depends on how the screen was reached: a hand-picked mode gets
        // setting_guide_hand_dhcp_tip, otherwise setting_guide_dhcp_tip.
        tips.setText(getIntent().getBooleanExtra("hand", false) ? R.string.setting_guide_hand_dhcp_tip : R.string.setting_guide_dhcp_tip);
    }


    /**
     * Builds a single-entry array describing interface 1 with network type DYNAMIC. The message is
     * built before the submitting check, so repeated taps still build it but send nothing.
     */
    public void setWanDynamic() {
        UcMWan.proto_wan_basic_detail wanBasicDetail = UcMWan.proto_wan_basic_detail.newBuilder()
                .setInterface(1)
                .setType(UcMWan.NETWORKTYPE.DYNAMIC)
                .build();
        UcMWan.proto_wan_basic_detail[] wan = {wanBasicDetail};

        // Ignore taps while a request is still pending
        if (!submitting) {
            submitting = true;
            // The first argument 0 and the one-entry array are passed to setWanConnectType as they
            // are.
            requestService.setWanConnectType(0, wan, new LocalICompletionListener() {
                @Override
                public void onFailure(int i) {
                    submitting = false;
                }

                @Override
                public void onSuccess(BaseResult result) {
                    // The password screen opens before submitting is cleared; both happen in this
                    // same callback.
                    toNextActivity(SettingGuideSetPasswordActivity.class);
                    submitting = false;
                }
            });
        }
    }

}
