/*
 * Polls the router's WAN state only while the screen is in front, and moves on to
 * SettingGuideCheckingActivity once the first WAN entry reports a nonzero state. onResume starts
 * an Rx interval that calls checkWan on the main thread every 3 seconds. onPause cancels it, so no
 * polling runs in the background. A failed read is ignored and the next tick simply asks again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * First wizard screen when the WAN cable is unplugged: asks for the cable and, while in front,
 * reads the WAN state every 3 seconds; once it is connected the wizard goes on with detection.
 */
public class SettingGuideNoWanActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    /**
     * Live only between onResume and onPause; each resume replaces it with a fresh subscription.
     */
    private Subscription polling;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_no_wan);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void init2() {
    }

    private void checkWan() {
        requestService.getWanConnectType(new LocalICompletionListener() {
            @Override
            public void onFailure(int errCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0601Parser parser = (Protocal0601Parser) result;
                // A reply can arrive after pause or after finish. The isResumed and isFinishing
                // checks keep late or overlapping replies from opening the next screen twice.
                // getWanCount guards getWanState(0) against an empty list, and any nonzero sta
                // counts as connected.
                if (isResumed && !isFinishing() && parser.getWanCount() > 0 && parser.getWanState(0).getSta() != 0) {
                    startActivity(new Intent(SettingGuideNoWanActivity.this, SettingGuideCheckingActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The initial delay is 0, so the first check runs at once on every resume.
        polling = Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> checkWan());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (polling != null) {
            polling.unsubscribe();
        }
    }
}
