/*
 * Runs the dynamic-IP setup step around one shared Subscription. submit disables Next, shows a
 * progress pop and sends a WAN config. When that save succeeds, pollMeshId starts a timer whose
 * first 8 ticks each call getMeshId. The first reply with both a mesh id and a password stops the
 * timer and opens the Wi-Fi step. The ninth tick, about 27 s in, or a failed save calls stop
 * instead, and onDestroy also ends the timer.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideChooseNetActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Quick-setup guide, dynamic IP step: Next saves DHCP on WAN port 0, then asks for the mesh id
 * every 3 s (8 times at most) and goes on to the Wi-Fi step with it; without an id the
 * troubleshooting page opens. Opened with "hand" the page allows back and hides the link to the
 * type chooser.
 */
public class GuideDHCPActivity extends BaseActivity implements View.OnClickListener {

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
     * This one constant is both the mode written to WanPortCfg and the MODE extra given to the
     * troubleshooting page.
     */
    private final int DHCP = 0;
    /**
     * True when the chooser opened this step with the "hand" extra. It is read once in onCreate
     * and decides the texts, the back handling and which link shows.
     */
    private boolean hand;
    /**
     * Counts the ticks of the current polling run; pollMeshId resets it to 0.
     */
    private int mCount;
    /**
     * Handle of the polling timer, null until the first save succeeds. getMeshId checks it so that
     * replies landing after the timer stopped are dropped.
     */
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_guide_step);
        ButterKnife.bind(this);
        hand = getIntent().getBooleanExtra("hand", false);
        tvSave.setVisibility(View.GONE);
        // When opened by hand, the title and tip name the chosen type; otherwise they use the
        // general setup text.
        headerTitle.setText(hand ? R.string.internetinfo_text_dhcp : R.string.mesh_internet_setting);
        guideTip.setText(hand ? R.string.setting_guide_hand_dhcp_tip : R.string.setting_guide_dhcp_tip);
        guideBtn.setText(R.string.m_guide_next);
        guideOther.setText(R.string.mesh_setting_guide_other_content);
        // Back and the chooser link never show together. From the chooser the user can go back;
        // from the start only forward or to the chooser.
        btnBack.setVisibility(hand ? View.VISIBLE : View.GONE);
        guideOther.setVisibility(hand ? View.GONE : View.VISIBLE);
        btnBack.setOnClickListener(this);
        guideBtn.setOnClickListener(this);
        guideOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.m_guide_other:
                startActivity(new Intent(this, GuideChooseNetActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.m_guide_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // Next stays disabled until stop runs or a mesh id is found, so a second tap cannot start
        // a second save and a second timer that would overwrite subscribe.
        guideBtn.setEnabled(false);
        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.mesh_trouble_connect);
        // Sends empty DNS1 and DNS2 with setAutomic(true), so no fixed DNS servers go in the
        // request.
        Wan.WanDnsCfg dns = Wan.WanDnsCfg.newBuilder().setDns1("").setDns2("").setAutomic(true).build();
        // Only WAN port index 0 is set, in mode DHCP (0), and the WanCfg carries just this one
        // port.
        Wan.WanPortCfg port = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(DHCP)
                .setDhcp(Wan.DynamicCfg.newBuilder().setDns(dns).build()).build();
        Wan.WanCfg cfg = Wan.WanCfg.newBuilder().addWan(port).setTimestamp(System.currentTimeMillis()).build();
        requestService.SetWanCfg(cfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                pollMeshId();
            }

            @Override
            public void onFailure(int errorCode) {
                stop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }

    private void pollMeshId() {
        // The counter restarts here, so every new attempt gets the full 8 requests.
        mCount = 0;
        // interval emits its first tick after 3 s, not at once. observeOn moves each tick to the
        // main thread, where mCount and the views are touched.
        subscribe = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // With the post-increment, ticks that see mCount 0 through 7 each send a
                        // request, 8 in all. The tick that sees 8, at about 27 s, gives up.
                        if (mCount++ < 8) {
                            getMeshId();
                        } else {
                            stop();
                            Intent intent = new Intent(context, TroubleShootingActivity.class);
                            // The troubleshooting page gets this step's mode together with fixed
                            // ERROR_CODE and CONN_CODE values.
                            intent.putExtra("MODE", DHCP);
                            intent.putExtra("ERROR_CODE", 0);
                            intent.putExtra("CONN_CODE", 3);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void getMeshId() {
        // Requests can overlap: a slow reply may arrive after the next tick has already sent
        // another request, so the success path checks the subscription before acting.
        requestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                BasicInfo.MeshIdInfo info = ((Protocal1605Parser) result).getMeshIdInfo();
                // Drops the reply if the activity is closing, if polling never started, or if
                // polling already stopped because an earlier reply won or stop ran. An empty mesh
                // id or password is also dropped, and in that case the timer keeps ticking.
                if (isFinishing() || subscribe == null || subscribe.isUnsubscribed()
                        || info.getMeshId().length() == 0 || info.getMeshPwd().length() == 0) {
                    return;
                }
                // Unsubscribing first makes any later overlapping reply fail the check above, so
                // the Wi-Fi step opens only once.
                subscribe.unsubscribe();
                guideBtn.setEnabled(true);
                PopUtil.hideSavePop(true, R.string.mesh_trouble_connected);
                Intent intent = new Intent(context, GuideWiFiActivity.class);
                intent.putExtra("MESH_ID", info.getMeshId());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            // A failed request is ignored; the next tick asks again until the 8 tries are used up.
            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    /**
     * Shared end of a failed attempt. It stops the timer if it is running and, unless the activity
     * is closing, re-enables Next and hides the progress pop.
     */
    private void stop() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (!isFinishing()) {
            guideBtn.setEnabled(true);
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void onBackPressed() {
        // Outside hand mode, back is refused with a toast, so the first guide step cannot be left
        // with the back key.
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends polling when the screen is destroyed, so no further ticks send requests or start
        // activities from a dead activity.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
