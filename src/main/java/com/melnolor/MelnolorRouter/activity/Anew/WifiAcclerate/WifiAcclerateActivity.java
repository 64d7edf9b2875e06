/*
 * Works with a WifiAccleratePresenter that makes the requests and calls back into this view.
 * startCheck counts the bar up with a 30 ms Rx interval while presenter.getWifiChanelStatus runs.
 * handleWifiStatus or ErrorHandle then stops that interval and turns the button back on. The
 * button calls presenter.optimzeChanel, makes the bar indeterminate and, 5 seconds later, runs
 * startCheck again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment.ToolBoxUpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0505Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Toolbox "Wi-Fi acceleration": checks the 2.4G channel (0x0505) and asks the router to move to a
 * better one (0x0504), then checks again.
 */
public class WifiAcclerateActivity extends BaseActivity<WifiAcclerateContract.Presenter> implements WifiAcclerateContract.View {
    /**
     * chan_2g_sta is read as the channel's interference level: above this it counts as busy. The
     * presenter's fallback of 20 therefore reads as a quiet channel.
     */
    private static final int BUSY_LEVEL = 50;

    @Bind(R.id.id_wifi_acclerate_bg)
    LinearLayout bgLayout;
    @Bind(R.id.id_wifi_acclerate_progress)
    ProgressBar progressBar;
    @Bind(R.id.id_wifi_acclerate_state)
    TextView stateText;
    @Bind(R.id.id_wifi_acclerate_btn)
    Button optimizeBtn;

    private Subscription checking;

    @Override
    protected void init2() {
        // presenter is assigned only here, and startCheck at the end of onCreate uses it, so init2
        // must have run before that point.
        presenter = new WifiAccleratePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_acclerate);
        ButterKnife.bind(this);
        ToolBoxUpFragment upFragment = new ToolBoxUpFragment().setTitle(getString(R.string.tools_box_wifi_acceclete))
                .setUpIcon(R.mipmap.toolbox_icon_wifi_accelerate)
                .setUpTips(getString(R.string.wifiacc_tip));
        getSupportFragmentManager().beginTransaction().replace(R.id.id_toolbox_up_contain, upFragment).commit();
        optimizeBtn.setOnClickListener(v -> {
            presenter.optimzeChanel();
            showOptimzeAnimator(1);
            // The router gives no result for the optimisation itself: check again after a while.
            Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                if (!isFinishing()) {
                    showOptimzeAnimator(0);
                    startCheck();
                }
            });
        });
        startCheck();
    }

    private void startCheck() {
        // The button stays off until a reply or an error arrives, so the user cannot start an
        // optimisation during a check.
        optimizeBtn.setEnabled(false);
        stateText.setText(R.string.wifiacc_checking);
        // Cancels any earlier counter before starting a new one, so two intervals never drive the
        // bar at once.
        stopChecking();
        // take(99) emits 0 to 98, shown as 1 to 99, about 3 seconds in all; 100 is set only when
        // the real reply comes.
        checking = Observable.interval(30, TimeUnit.MILLISECONDS).take(99)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> showCheckProcess(i.intValue() + 1));
        presenter.getWifiChanelStatus();
    }

    private void stopChecking() {
        if (checking != null && !checking.isUnsubscribed()) {
            checking.unsubscribe();
        }
    }

    @Override
    public void handleWifiStatus(Protocal0505Parser result) {
        stopChecking();
        // The views are null once unbound, so a late reply only stops the counter.
        if (stateText == null) return;
        showCheckProcess(100);
        // The comparison is strict: for example, a value of 50 still counts as good and 51 as
        // busy.
        boolean busy = result.chan_2g_sta > BUSY_LEVEL;
        stateText.setText(busy ? R.string.wifiacc_state_busy : R.string.wifiacc_state_good);
        showBackground(busy ? R.color.safe_check_orange : R.color.safe_check_green);
        optimizeBtn.setEnabled(true);
    }

    @Override
    public void showOptimzeAnimator(int state) {
        if (stateText == null) return;
        // State 1 spins the bar without a value and disables the button. State 0 leaves the label
        // as it is, and startCheck sets it next.
        progressBar.setIndeterminate(state == 1);
        optimizeBtn.setEnabled(state != 1);
        if (state == 1) {
            stateText.setText(R.string.wifiacc_optimizing);
        }
    }

    @Override
    public void showBackground(int bg) {
        bgLayout.setBackgroundResource(bg);
    }

    @Override
    public void showCheckProcess(int pro) {
        if (progressBar != null) {
            progressBar.setProgress(pro);
        }
    }

    @Override
    public void setPresenter(WifiAcclerateContract.Presenter presenter) {
    }

    @Override
    public void toNextActivity(Class cls) {
    }

    @Override
    public void ErrorHandle(int errorCode) {
        stopChecking();
        if (optimizeBtn != null) {
            optimizeBtn.setEnabled(true);
        }
        // Codes 9004 and 9018 open the other-login dialog only when handleRespCode returned false
        // for them.
        if (!ErrorHandle.handleRespCode(this, errorCode) && (errorCode == 9004 || errorCode == 9018)) {
            CustomDialogPlus.showOtherLoginDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing the counter stops it from calling showCheckProcess after the screen is
        // destroyed.
        stopChecking();
        super.onDestroy();
    }
}
