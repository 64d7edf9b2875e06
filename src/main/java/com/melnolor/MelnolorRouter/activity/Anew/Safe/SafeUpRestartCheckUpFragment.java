/*
 * Drives the progress half of a safety re-check screen hosted by SafeReActivity. StartProgress
 * counts a displayed mark from 1 to 100 over about the given time, then asks the activity to
 * change its background. setmProgressbText shows status text, and on an empty string it switches
 * to a summary of remaining items, read from the bottom fragment tagged
 * "safeRestartCheckFragment". The optimise button sends an auto-safe request, and on success it
 * makes the activity's presenter3 restart the check. Both parsers come in through the constructor,
 * with a new Protocal1302Parser used when none is given.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SafeUpRestartCheckUpFragment extends BaseFragment {
    Protocal1302Parser guardInfoParser;
    /**
     * This constructor leaves both parsers null, and Android uses a no-argument constructor when
     * it recreates a fragment.
     */
    public SafeUpRestartCheckUpFragment() {
    }
    /**
     * Looked up by tag each time the progress text ends, not at creation.
     */
    SafeRestartCheckBottomFragment bottomFragment;
    Protocal1300Parser checkParser;
    public SafeUpRestartCheckUpFragment(
            Protocal1300Parser checkParser, Protocal1302Parser guardInfoParser) {
        this.checkParser = checkParser;
        this.guardInfoParser = guardInfoParser == null ? new Protocal1302Parser(): guardInfoParser;
    }
    @Bind(R.id.btn_back)              ImageButton btnBack;
    @Bind(R.id.tv_save)               TextView tvSave;
    @Bind(R.id.header_title)          TextView headerTitle;
    @Bind(R.id.id_safe_checking_tip_text)
    TextView mTipText;
    @Bind(R.id.id_safe_check_restart_progress)
    TextView idSafeCheckRestartProgress;
    @Bind(R.id.id_safe_check_restart_check_opti_text)
    TextView mOptiText;
    @Bind(R.id.id_safe_check_restart_check_opti_button)
    Button mOptiButton;
    @Bind(R.id.id_safe_check_restart_check_opti_line)
    LinearLayout mOptiLine;
    @Bind(R.id.id_safe_restart_check_add_mark_line)
    LinearLayout mAddMarkLine;
    /**
     * Ticks every aninmatorTime / 100 ms on the main thread, 100 times. Tick n (counted from 0)
     * shows n + 1, so 2000 ms gives a tick every 20 ms and the mark reaches 100 after about 2
     * seconds. With integer division, any time under 100 gives a period of 0.
     */
    public void  StartProgress(int aninmatorTime, final int bg) {
        Observable.interval(aninmatorTime / 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(100)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Skipped once the fragment is detached, since getActivity() then returns
                        // null.
                        if(getActivity() != null) {
                            ((SafeReActivity) getActivity()).changeBg(bg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setMark(aLong.intValue() + 1);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        subscribers.add(this);
                    }
                });
    }
    @Override
    public int getLayoutID() {
        return R.layout.fragment_safe_check_up_restart_cheing;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headerTitle.setText(R.string.tools_box_wifi_safe_check);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        // The request uses the guard info of a new Protocal1302Parser, and a failure leaves the
        // screen unchanged.
        mOptiButton.setOnClickListener(view -> requestService
                .setAutoSafeStates(new Protocal1302Parser().getGuard_info(), new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                    }
                    @Override
                    public void onSuccess(BaseResult result) {
                        // On success, while the fragment is attached, the check restarts through
                        // initReSafe(true), and the button is hidden while keeping its space
                        // (INVISIBLE).
                        if(getActivity() != null) {
                            ((SafeReActivity) getActivity()).presenter3.initReSafe(true);
                            mOptiButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }
    /**
     * Shows the numeric mark as plain text, and StartProgress calls it on each tick.
     */
    public void setMark(int mark) {
        idSafeCheckRestartProgress.setText(mark + "");
    }
    public void setmProgressbText(String string) {
        if(mTipText != null) {
            if(mTipText.getVisibility() != View.VISIBLE) {
                mTipText.setVisibility(View.VISIBLE);
            }
            // An empty string ends the text phase, which hides the tip and the add-mark row and
            // shows the optimise row.
            if (string == "") {
                mTipText.setVisibility(View.GONE);
                mAddMarkLine.setVisibility(View.GONE);
                mOptiLine.setVisibility(View.VISIBLE);
                bottomFragment = (SafeRestartCheckBottomFragment) getFragmentManager().findFragmentByTag("safeRestartCheckFragment");
                // Reads manual and automatic item counts from the bottom fragment's presenter. If
                // any automatic items exist, the tip shows the sum (2 manual and 3 automatic shows
                // 5) and the button is visible. With only manual items the button stays hidden.
                // With neither, the activity finishes with result code 100 and its own intent.
                int warp_nums = bottomFragment.presenter.getHandOptiItem();
                int guard_info = bottomFragment.presenter.getAutoOptiItem();
                if (guard_info != 0) {
                    mOptiText.setText(getString(R.string.safe_auto_opti_tip, (warp_nums + guard_info) + ""));
                    mOptiButton.setVisibility(View.VISIBLE);
                } else {
                    if (warp_nums != 0) {
                        mOptiText.setText(getString(R.string.safe_hand_opti_tip, warp_nums + ""));
                        mOptiButton.setVisibility(View.INVISIBLE);
                    } else {
                        getActivity().setResult(100, getActivity().getIntent());
                        getActivity().finish();
                    }
                }
            } else {
                mTipText.setText(string);
            }
        }
    }
}
