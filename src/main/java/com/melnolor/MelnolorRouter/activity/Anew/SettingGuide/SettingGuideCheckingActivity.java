/*
 * Opens the setup guide by asking the router which WAN connection type it detected, then forwards
 * to the matching setup screen. onCreate sends the first query. The success callback maps the
 * first status value 0, 1 or 2 to the DHCP, static or PPPoE screen after a short delay. Any other
 * value schedules the same callback to query again three seconds later. The resumed flag and
 * pausedQuery are shared with onPause and onResume, so a query that comes due in the background is
 * held and sent on return. A failure callback does nothing, which ends the polling.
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
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0603Parser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SettingGuideCheckingActivity extends BaseActivity {

    /**
     * Set in onResume and cleared in onPause; the polling timer reads it on the UI thread so no
     * new query starts while the screen is in the background.
     */
    boolean resumed;
    /**
     * The query that came due while the screen was paused; onResume sends it.
     */
    private LocalICompletionListener pausedQuery;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;


    /**
     * The Rx timer waits 1500 ms and then starts the given screen on the main thread. The empty
     * error handler swallows any error, so no screen opens in that case. The subscription is not
     * kept, so it still fires if this screen is left during the wait.
     */
    private void toNextActivity(Class aClass) {

        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Intent intent = new Intent(SettingGuideCheckingActivity.this, aClass);
                    startActivity(intent);
                }, throwable -> {
                });

    }


    @Override
    protected void init2() {

    }


    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_checking);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        requestService.getwanDetetctType(new LocalICompletionListener() {
            // No retry is scheduled here, so polling stops on the first failure.
            @Override
            public void onFailure(int i) {


            }

            @Override
            public void onSuccess(BaseResult result) {

                // The cast relies on getwanDetetctType delivering a Protocal0603Parser; any other
                // result type throws here.
                Protocal0603Parser protocal0603Parser = (Protocal0603Parser) result;

                // Only element 0 of set_guide_Status decides the route. For example, 2 opens the
                // PPPoE screen and 5 falls to the retry branch.
                switch (protocal0603Parser.set_guide_Status[0]) {
                    case 0:
                        toNextActivity(SettingGuideDhcpActivity.class);
                        break;
                    case 1:
                        toNextActivity(SettingGuideStaticActivity.class);
                        break;
                    case 2:
                        toNextActivity(SettingGuidePppoeActivity.class);
                        break;
                    default:
                        // Detection not finished yet: ask again later while the screen is in front
                        LocalICompletionListener listener = this;
                        // Each retry creates its own Timer. Its task runs on that timer's thread,
                        // so runOnUiThread moves the check onto the UI thread, where onPause and
                        // onResume change resumed and pausedQuery.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {

                                // If the screen is paused when the 3 seconds pass, the query
                                // waits for onResume.
                                runOnUiThread(() -> {
                                    if (resumed) {
                                        requestService.getwanDetetctType(listener);
                                    } else {
                                        // Only one query is held. A later due query would
                                        // overwrite it, and the callback is the same object
                                        // anyway.
                                        pausedQuery = listener;
                                    }
                                });
                            }
                        }, 3000);

                        break;
                }


            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Sends the held query once and clears it, so a second resume does not send it again.
        if (pausedQuery != null) {
            requestService.getwanDetetctType(pausedQuery);
            pausedQuery = null;
        }
    }
}
