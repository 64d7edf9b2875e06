/*
 * Runs the lower half of the router security check. It fills a RecyclerView with one row per
 * category (system, DNS, Wi-Fi, login) plus error rows, and drives the upper fragment's progress
 * text and score. startRestartChecking plays the check as a timed run of 23 ticks. refreshResult
 * builds the same rows at once and is skipped while that run's subscriber is still active. Both
 * read the shared checkParser and guardInfoParser fields, which getSafePercent turns into a 0–100
 * score and OptiItems turns into counts of what is left to fix.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.view.newview.safe.SafeSlideItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @description 安全检测-底部Fragment
 */
public class SafeRestartCheckBottomFragment extends BaseFragment {

    public final int SAFE = 1;
    public final int UNSAFE = 2;

    @Bind(R.id.id_safe_check_checking_list)
    RecyclerView mCheckingList;

    SafeSlideItemAdapter adapter;

    Subscriber subscriber;

    @Bind(R.id.id_safe_check_checking_cancle)
    TextView mCheckingCancle;

    Protocal1300Parser checkParser;

    Protocal1302Parser guardInfoParser;

    /**
     * A null guard parser is replaced by an empty one so later getAutoState calls have an object,
     * while a null check parser is kept as is and only stops the run from starting.
     */
    public SafeRestartCheckBottomFragment(Protocal1300Parser checkParser, Protocal1302Parser guardInfoParser) {
        this.checkParser = checkParser;
        this.guardInfoParser = guardInfoParser==null?new Protocal1302Parser():guardInfoParser;
    }

    /**
     * Leaves both parsers null, so onActivityCreated shows only the placeholder row until
     * refreshResult supplies data.
     */
    public SafeRestartCheckBottomFragment() {
        super();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_safe_restart_check_bottom_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCheckingList.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with one empty-string row as a placeholder; both result builders remove it
        // through cleardata before adding rows.
        adapter = new SafeSlideItemAdapter(activity, new ArrayList<>(Arrays.asList("")));
        mCheckingList.setAdapter(adapter);
        if (checkParser != null && guardInfoParser != null)
            startRestartChecking();
        mCheckingCancle.setOnClickListener(view -> {
            // The text changes to the recheck label during the login ticks, so any label other
            // than cancel means a recheck request, passed to the host's presenter3 through a cast
            // to SafeReActivity.
            if (mCheckingCancle.getText().toString().equals(getString(R.string.safe_btn_cancel))) {
                getActivity().onBackPressed();
            } else {
                ((SafeReActivity) getActivity()).presenter3.initReSafe(true);
            }
        });
        adapter.setItemOnclick(position -> {
            // Onclicks gives a type per row: 1 opens the admin password screen only when
            // Utils.IsModleCmdAlive(401) is true, 2 opens Wi-Fi settings, and other values do
            // nothing.
            switch (adapter.Onclicks.get(position)) {
                case 1:
                    if (Utils.IsModleCmdAlive(401)) {
                        Intent intent = new Intent(activity, AdminPasswordActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                case 2:
                    Intent intent = new Intent(activity, WifiSettingsActivity.class);
                    activity.startActivity(intent);
                    break;
            }
        });
    }

    /** What the last check left to optimise, read by the upper fragment when the scan ends. */
    final OptiItems presenter = new OptiItems();

    class OptiItems {
        /** Weak admin or Wi-Fi passwords: the user fixes them by hand. */
        int getHandOptiItem() {
            // Returns 0 to 2, because both Wi-Fi bands count as one item. Example: auth 1, 2.4G 3,
            // 5G 0 gives 1 + 1 = 2.
            return (checkParser.auth_pwd_sta < 2 ? 1 : 0)
                    + (checkParser.wifi_24_pwd_sta < 2 || checkParser.wifi_50_pwd_sta < 2 ? 1 : 0);
        }

        /** Guard switches that are off: the optimise button turns them on. */
        int getAutoOptiItem() {
            int count = 0;
            // Indices 0 to 3 are the same four guard switches that getSafePercent weighs at 9, 11,
            // 8 and 12.
            for (int i = 0; i < 4; i++) {
                count += guardInfoParser.getAutoState(i) == 0 ? 1 : 0;
            }
            return count;
        }
    }

    /**
     * 计算安全总评分
     */
    private int getSafePercent(Protocal1300Parser checkParser, Protocal1302Parser guardInfoParser) {
        // Starts at 100 and subtracts fixed weights for guard switches that are not on, for the
        // admin password state and for the Wi-Fi states. Example: all guards on, auth 1, 2.4G 1,
        // 5G 2 gives 100 - 13 - 10 = 77.
        int score = 100;
        score -= guardInfoParser == null ? 0 : (guardInfoParser.getAutoState(0) == 1 ? 0 : 9);
        score -= guardInfoParser == null ? 0 : (guardInfoParser.getAutoState(1) == 1 ? 0 : 11);
        score -= guardInfoParser == null ? 0 : (guardInfoParser.getAutoState(2) == 1 ? 0 : 8);
        score -= guardInfoParser == null ? 0 : (guardInfoParser.getAutoState(3) == 1 ? 0 : 12);
        // Other auth states, 2 and above apart from the 16 * 17 state, cost nothing.
        switch (checkParser.auth_pwd_sta) {
            case 0:
                score -= 28;
                break;
            case 1:
                score -= 13;
                break;
            case 16 * 17:
                score -= 15;
                break;
        }
        // Any band at 0 outweighs the per-band rule. Both at 0 costs 32, one at 0 costs 22, and
        // otherwise each band at 1 costs 10.
        if (checkParser.wifi_24_pwd_sta == 0 && checkParser.wifi_50_pwd_sta == 0)
            score -= 32;
        else if (checkParser.wifi_24_pwd_sta == 0 || checkParser.wifi_50_pwd_sta == 0)
            score -= 22;
        else {
            if (checkParser.wifi_24_pwd_sta == 1)
                score -= 10;
            if (checkParser.wifi_50_pwd_sta == 1)
                score -= 10;
        }
        // Worst case is all guards off, auth 0 and both bands 0: 100 - 40 - 28 - 32 gives exactly
        // 0.
        return (score >= 0) ? score : 0;
    }


    private void startRestartChecking() {
        ArrayList<String> success_check_list;

        // Entries 0 to 3 head the system, DNS, Wi-Fi and login categories in that order.
        success_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_success_result)));

        ArrayList<String> sys_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check)));
        // The higher index is removed first, so the second removal's 2 or 3 still points at its
        // original entry. The choice follows guard 3, and the remaining labels show during ticks 0
        // to 4.
        sys_check_list.remove(guardInfoParser.getAutoState(3) == 0 ? 5 : 6);
        sys_check_list.remove(guardInfoParser.getAutoState(3) == 0 ? 2 : 3);
        ArrayList<String> sys_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check_result)));

        ArrayList<String> dns_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check)));
        // Drops entry 2 or 3 by guard 2's state; the rest are shown during ticks 5 to 7.
        dns_check_list.remove(guardInfoParser.getAutoState(2) == 0 ? 2 : 3);
        ArrayList<String> dns_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check_result)));


        ArrayList<String> wifi_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check)));
        // Removals walk back from the end in steps of three and drop one entry of each pair, so
        // earlier indexes stay valid. With 10 entries, index 8 or 9 goes, then 5 or 6, then 2 or
        // 3, leaving 7 labels for ticks 8 to 14.
        int pos = wifi_check_list.size();
        final boolean isChecked;
        // True when either band's password state is below 2, which selects the weak-password label
        // and the Wi-Fi error result.
        if (checkParser.wifi_24_pwd_sta >= 2 && checkParser.wifi_50_pwd_sta >= 2)
            isChecked = false;
        else
            isChecked = true;
        wifi_check_list.remove(isChecked ? pos - 2 : pos - 1);
        pos = pos - 3;
        wifi_check_list.remove(guardInfoParser.getAutoState(1) == 0 ? pos - 2 : pos - 1);
        pos = pos - 3;
        wifi_check_list.remove(guardInfoParser.getAutoState(1) == 0 ? pos - 2 : pos - 1);
        ArrayList<String> wifi_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check_result)));

        ArrayList<String> login_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_check)));
        int index = login_check_list.size();
        // Uses the same backward scheme: the auth state picks the first removal and guard 0 the
        // next two, leaving labels for ticks 15 to 21.
        login_check_list.remove(checkParser.auth_pwd_sta < 2 ? index - 2 : index - 1);
        index = index - 3;
        login_check_list.remove(guardInfoParser.getAutoState(0) == 0 ? index - 2 : index - 1);
        index = index - 3;
        login_check_list.remove(guardInfoParser.getAutoState(0) == 0 ? index - 2 : index - 1);

        ArrayList<String> login_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_result)));


        // The upper fragment is looked up by tag and used without a null check, so it has to be
        // added before this runs.
        SafeUpRestartCheckUpFragment upFragment = (SafeUpRestartCheckUpFragment) getFragmentManager().findFragmentByTag("safeUpRestartCheckUpFragment");

        // The final score goes to the upper fragment at the start, together with 8778 unchanged;
        // the rows below then catch up tick by tick.
        upFragment.StartProgress(8778, getSafePercent(checkParser, guardInfoParser));
        // Per-item notifications stay on here so each row appears as it is added. refreshResult
        // turns them off instead.
        adapter.setCanNotifycation(true);
        adapter.cleardata();

        // A one-element array lets the anonymous subscriber change it. Its deductions use the same
        // weights as getSafePercent.
        int[] percent = {100};
        // Emits one tick every 399 ms on the main thread and stops after 23, numbered 0 to 22,
        // about 9.2 s in all. Tick 22 matches no branch, which leaves one idle step before
        // onCompleted.
        Observable.interval(399, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(23)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        adapter.notifyDataSetChanged();
                        upFragment.setmProgressbText("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ccccccccccccccc", e.toString());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks 0–4 are system, 5–7 DNS, 8–14 Wi-Fi and 15–21 login; each block
                        // adds its header row on its first tick and settles it on its last.
                        int pos = aLong.intValue();
                        if (pos < 5) {
                            upFragment.setmProgressbText(sys_check_list.get(pos));
                            if (pos == 0)
                                adapter.addItem(success_check_list.get(0), 0);
                            if (pos == 2 && guardInfoParser.getAutoState(3) == 0)
                                adapter.addErrItem(sys_check_result_list.get(0), 3);
                            if (pos == 4) {
                                // A guard that is off sets the header to state 2 with error text.
                                // A guard that is on sets state 1 with null text.
                                adapter.change(guardInfoParser.getAutoState(3) == 0 ? sys_check_result_list.get(1) : null, guardInfoParser.getAutoState(3) == 0 ? 2 : 1, 3);
                                percent[0] -= (guardInfoParser.getAutoState(3) == 0 ? 12 : 0);
                            }
                        } else if (pos < 8) {
                            upFragment.setmProgressbText(dns_check_list.get(pos - 5));
                            if (pos == 5)
                                adapter.addItem(success_check_list.get(1), 0);
                            if (pos == 7) {
                                adapter.change(guardInfoParser.getAutoState(2) == 0 ? dns_check_result_list.get(0) : null, guardInfoParser.getAutoState(2) == 0 ? 2 : 1, 3);
                                percent[0] -= (guardInfoParser.getAutoState(2) == 0 ? 8 : 0);
                            }
                        } else if (pos < 15) {
                            upFragment.setmProgressbText(wifi_check_list.get(pos - 8));
                            if (pos == 8)
                                adapter.addItem(success_check_list.get(2), 0);
                            if (pos == 10 && guardInfoParser.getAutoState(1) == 0)
                                adapter.addErrItem(wifi_check_result_list.get(0), 3);
                            if (pos == 12 && guardInfoParser.getAutoState(1) == 0){
                                adapter.addErrItem(wifi_check_result_list.get(1), 3);
                                percent[0] -= (guardInfoParser.getAutoState(1) == 0 ? 11 : 0);
                            }
                            if (pos == 14) {
                                // The header takes state 2 with the weak-password text when
                                // isChecked, and state 1 otherwise.
                                adapter.change(isChecked ? wifi_check_result_list.get(2) : null, isChecked ? 2 : 1, 2);
                                if (checkParser.wifi_24_pwd_sta == 0 && checkParser.wifi_50_pwd_sta == 0)
                                    percent[0] -= 32;
                                else if (checkParser.wifi_24_pwd_sta == 0 || checkParser.wifi_50_pwd_sta == 0)
                                    percent[0] -= 22;
                                else {
                                    if (checkParser.wifi_24_pwd_sta == 1)
                                        percent[0] -= 10;
                                    if (checkParser.wifi_50_pwd_sta == 1)
                                        percent[0] -= 10;
                                }
                            }

                        } else if (pos < 22) {
                            upFragment.setmProgressbText(login_check_list.get(pos - 15));
                            if (pos == 15)
                                adapter.addItem(success_check_list.get(3), 0);
                            if (pos == 17 && guardInfoParser.getAutoState(0) == 0){
                                adapter.addErrItem(login_result_list.get(0), 3);
                                percent[0] -= (guardInfoParser.getAutoState(0) == 0 ? 9 : 0);
                            }
                            // The 16 * 17 auth state adds an error row of type 1 and takes 15 off.
                            if (pos == 19 && checkParser.auth_pwd_sta == 16 * 17){
                                adapter.addErrItem(login_result_list.get(1), 1);
                                percent[0] -= 15;
                            }
                            if (pos == 21) {
                                // For that state the last row is removed and the return skips the
                                // relabel below, so the button keeps whatever label it had from
                                // earlier login ticks.
                                if (checkParser.auth_pwd_sta == 16 * 17) {
                                    adapter.removeItem();
                                    return;
                                } else {
                                    adapter.change(checkParser.auth_pwd_sta < 2 ? login_result_list.get(2) : null, checkParser.auth_pwd_sta < 2 ? 2 : 1, 1);
                                    if (checkParser.auth_pwd_sta == 0)
                                        percent[0] -= 28;
                                    else if (checkParser.auth_pwd_sta < 2)
                                        percent[0] -= 13;
                                }
                            }
                            // Runs on every login tick, so the button reads as recheck from tick
                            // 15 onward.
                            mCheckingCancle.setText(R.string.safe_btn_recheck);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Keeping the subscriber lets refreshResult tell that a run is still
                        // active. Adding it to the inherited subscribers collection hands it over
                        // for later cleanup.
                        subscriber = this;
                        subscribers.add(subscriber);
                    }
                });
    }

    /**
     * 不播放动画，直接刷新检测结果
     */
    public void refreshResult(Protocal1300Parser checkParser, Protocal1302Parser guardInfoParser) {
        ArrayList<String> success_check_list;

        // Returning while the run is active keeps two passes from writing rows into the adapter at
        // the same time.
        if (subscriber != null && !subscriber.isUnsubscribed())
            return;

        // A detached fragment has no resources to read the string arrays from.
        if (getActivity() == null)
            return;

        this.checkParser = checkParser;
        // Uses the same empty-parser substitution as the two-parser constructor.
        if (guardInfoParser == null)
            guardInfoParser = new Protocal1302Parser();
        this.guardInfoParser = guardInfoParser;

        success_check_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_success_result)));
        ArrayList<String> sys_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check_result)));
        ArrayList<String> dns_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check_result)));
        ArrayList<String> wifi_check_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check_result)));
        ArrayList<String> login_result_list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_result)));

        SafeUpRestartCheckUpFragment upFragment = (SafeUpRestartCheckUpFragment) getFragmentManager().findFragmentByTag("safeUpRestartCheckUpFragment");

        final boolean isChecked;
        if (checkParser.wifi_24_pwd_sta >= 2 && checkParser.wifi_50_pwd_sta >= 2)
            isChecked = false;
        else
            isChecked = true;

        adapter.cleardata();
        // Notifications are off during the rebuild, and one notifyDataSetChanged below refreshes
        // the whole list.
        adapter.setCanNotifycation(false);
        // Replays the same 22 tick positions with no delay and no progress text, so the rows match
        // the timed run.
        for (int i = 0; i < 22; i++) {
            if (i < 5) {
                if (i == 0)
                    adapter.addItem(success_check_list.get(0), 0);
                if (i == 2 && guardInfoParser.getAutoState(3) == 0)
                    adapter.addErrItem(sys_check_result_list.get(0), 3);
                if (i == 4)
                    adapter.change(guardInfoParser.getAutoState(3) == 0 ? sys_check_result_list.get(1) : null, (guardInfoParser.getAutoState(3) == 0 ? 2 : 1), 3);
            } else if (i < 8) {
                if (i == 5)
                    adapter.addItem(success_check_list.get(1), 0);
                if (i == 7)
                    adapter.change((guardInfoParser.getAutoState(2) == 0 ? dns_check_result_list.get(0) : null), (guardInfoParser.getAutoState(2) == 0 ? 2 : 1), 3);
            } else if (i < 15) {
                if (i == 8)
                    adapter.addItem(success_check_list.get(2), 0);
                if (i == 10 && guardInfoParser.getAutoState(1) == 0)
                    adapter.addErrItem(wifi_check_result_list.get(0), 3);
                if (i == 12 && guardInfoParser.getAutoState(1) == 0)
                    adapter.addErrItem(wifi_check_result_list.get(1), 3);
                if (i == 14)
                    adapter.change(isChecked ? wifi_check_result_list.get(2) : null, isChecked ? 2 : 1, 2);
            } else if (i < 22) {
                if (i == 15)
                    adapter.addItem(success_check_list.get(3), 0);
                if (i == 17 && guardInfoParser.getAutoState(0) == 0)
                    adapter.addErrItem(login_result_list.get(0), 3);
                if (i == 19 && checkParser.auth_pwd_sta == 16 * 17)
                    adapter.addErrItem(login_result_list.get(1), 1);
                if (i == 21) {
                    if (checkParser.auth_pwd_sta == 16 * 17) {
                        adapter.removeItem();
                        // Leaving the loop here skips the relabel but still runs the final refresh,
                        // the progress text reset and the background update below.
                        break;
                    } else
                        adapter.change(checkParser.auth_pwd_sta < 2 ? login_result_list.get(2) : null, checkParser.auth_pwd_sta < 2 ? 2 : 1, 1);
                    // Reached only when the auth state is not 16 * 17.
                    mCheckingCancle.setText(R.string.safe_btn_recheck);
                }
            }

        }
        adapter.notifyDataSetChanged();
        upFragment.setmProgressbText("");
        // Sends the score recomputed from the new parsers to the host's changeBg, checking again
        // that the fragment is still attached.
        if (getActivity() != null)
            ((SafeReActivity) getActivity()).changeBg(getSafePercent(checkParser, guardInfoParser));
    }
}
