/*
 * Holds the user on a no-WAN-cable screen until the router reports the WAN line as up. The check
 * button sends one IsWanLineUp request at a time and stays disabled until the answer comes. On
 * status true this screen is replaced by the WAN check; otherwise a toast is shown. The "hand"
 * extra read in onCreate decides whether the user may leave with back.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1807Parser;

/**
 * Quick-setup guide, no WAN cable: asks the user to plug the cable in; "check again" asks the
 * router whether the WAN line is up and then goes on to the WAN check.
 */
public class GuideNoWanActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.m_guide_tip)
    TextView guideTip;
    @Bind(R.id.m_guide_btn)
    Button guideBtn;
    @Bind(R.id.m_guide_other)
    TextView guideOther;

    /**
     * From the "hand" extra, false when absent; it sets both the back button's visibility and
     * whether back leaves the screen.
     */
    private boolean hand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_guide_step);
        ButterKnife.bind(this);
        hand = getIntent().getBooleanExtra("hand", false);
        headerTitle.setText(R.string.guideerr_headertitle_nowan);
        guideTip.setText(R.string.guideerr_content_nowan);
        guideBtn.setText(R.string.safe_btn_recheck);
        tvSave.setVisibility(View.GONE);
        // The shared step layout's extra link and save text are not used on this screen.
        guideOther.setVisibility(View.GONE);
        btnBack.setVisibility(hand ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(this);
        guideBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.m_guide_btn) {
            // Disabled so repeated taps cannot start overlapping checks; every answer that arrives
            // while the activity is not finishing enables it again.
            guideBtn.setEnabled(false);
            requestService.IsWanLineUp(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    // The answer can arrive after the user has left; touching the views or
                    // starting another screen is then skipped.
                    if (isFinishing()) {
                        return;
                    }
                    guideBtn.setEnabled(true);
                    if (((Protocal1807Parser) result).status) {
                        startActivity(new Intent(context, GuideCheckingWanActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // finish removes this screen, so back from the WAN check does not return
                        // here.
                        finish();
                    } else {
                        CustomToast.ShowCustomToast(R.string.guide_checking_error_title);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    if (!isFinishing()) {
                        guideBtn.setEnabled(true);
                        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }
}
