/*
 * Shows four auto-protection toggles (manage password, Wi-Fi password, hijack, attack) and keeps
 * their on/off states in a Protocal1302Parser, indexed 0 to 3 in that order. A click writes the
 * new state into the parser, disables all toggles and sends the parser's guard info to the router.
 * On failure the toggle and the parser are reverted; on success SafeActivity is told to shift the
 * score and the toggles are re-enabled after 500 ms. The activity controls clickability, the
 * initial states through showAutoSafeButtons, and the switch to plain status texts.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SafeBottomFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.id_safe_check_manage_password)
    ToggleButton idSafeCheckManagePassword;
    @Bind(R.id.id_safe_check_login_state)
    TextView textLoginState;
    @Bind(R.id.id_safe_check_wifi_password)
    ToggleButton idSafeCheckWifiPassword;
    @Bind(R.id.id_safe_check_wl_state)
    TextView textWlState;
    @Bind(R.id.id_safe_check_hijack)
    ToggleButton idSafeCheckHijack;
    @Bind(R.id.id_safe_check_hijack_state)
    TextView textHijackState;
    @Bind(R.id.id_safe_check_attack)
    ToggleButton idSafeCheckAttack;
    @Bind(R.id.id_safe_check_attack_state)
    TextView textAttackState;
    //管理设置变更
    Protocal1302Parser safeStateParser = new Protocal1302Parser();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_safe_check_bottom;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        idSafeCheckManagePassword.setOnClickListener(this);
        idSafeCheckWifiPassword.setOnClickListener(this);
        idSafeCheckAttack.setOnClickListener(this);
        idSafeCheckHijack.setOnClickListener(this);
        // The toggles start unclickable until the activity calls canClickActionButton.
        noClickActionButton();
    }
    public void canClickActionButton() {
        idSafeCheckManagePassword.setClickable(true);
        idSafeCheckWifiPassword.setClickable(true);
        idSafeCheckHijack.setClickable(true);
        idSafeCheckAttack.setClickable(true);
    }

    public void noClickActionButton() {
        idSafeCheckManagePassword.setClickable(false);
        idSafeCheckWifiPassword.setClickable(false);
        idSafeCheckHijack.setClickable(false);
        idSafeCheckAttack.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 turns all four toggles and parser states on.
        if (resultCode == 100) {
            showAutoSafeButtons(1, 1, 1,1);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_safe_check_manage_password:
                setSafeAutoState(0, (ToggleButton) v);
                break;
            case R.id.id_safe_check_wifi_password:
                safeStateParser.setAutoState(1, !this.idSafeCheckWifiPassword.isChecked() ? 1 : 0);
                setSafeAutoState(1,(ToggleButton) v);
                break;
            case R.id.id_safe_check_hijack:
                setSafeAutoState(2,(ToggleButton) v);
                break;
            case R.id.id_safe_check_attack:
                setSafeAutoState(3,(ToggleButton) v);
                break;
            default:
                break;
        }
    }

    private void setSafeAutoState(final int setType, final ToggleButton bt) {
        // ToggleButton has already flipped its checked state when the click arrives, so isChecked
        // here is the requested new state.
        safeStateParser.setAutoState(setType, bt.isChecked() ? 1 : 0);
        // All four toggles are disabled so no second change can be sent while this one is pending.
        idSafeCheckAttack.setEnabled(false);
        idSafeCheckHijack.setEnabled(false);
        idSafeCheckManagePassword.setEnabled(false);
        idSafeCheckWifiPassword.setEnabled(false);
        requestService.setAutoSafeStates(this.safeStateParser.getGuard_info(), new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                // The parser is reverted first because its value is derived from the toggle's
                // still-changed state. The toggle is flipped back afterwards.
                safeStateParser.setAutoState(setType, bt.isChecked() ? 0 : 1);
                bt.setChecked(!bt.isChecked());
                // The views are null once the fragment has been unbound, and re-enabling is
                // skipped in that case.
                if(idSafeCheckAttack==null
                    ||idSafeCheckHijack==null
                    ||idSafeCheckManagePassword==null
                    ||idSafeCheckWifiPassword==null){
                    return;
                }
                idSafeCheckAttack.setEnabled(true);
                idSafeCheckHijack.setEnabled(true);
                idSafeCheckManagePassword.setEnabled(true);
                idSafeCheckWifiPassword.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                int fisher = 0;
                // Score weights are 9, 11, 8 and 12 for indices 0 to 3. The weight is added when a
                // toggle is switched on and subtracted when it is switched off; for example,
                // turning the hijack toggle off gives -8.
                switch (setType) {
                    case 0:
                        fisher = bt.isChecked() ? 9 : -9;
                        break;
                    case 1:
                        fisher = bt.isChecked() ? 11 : -11;
                        break;
                    case 2:
                        fisher = bt.isChecked() ? 8 : -8;
                        break;
                    case 3:
                        fisher = bt.isChecked() ? 12 : -12;
                        break;
                }
                // A detached fragment skips both the score update and the delayed re-enable.
                if (getActivity() == null) {
                    return;
                }
                ((SafeActivity) getActivity()).freshUpView(fisher);
                //成功后把按钮放出来
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t->{
                    // Runs 500 ms after success on the main thread. The empty error handler
                    // swallows any timer error.
                    idSafeCheckAttack.setEnabled(true);
                    idSafeCheckHijack.setEnabled(true);
                    idSafeCheckManagePassword.setEnabled(true);
                    idSafeCheckWifiPassword.setEnabled(true);
                }, throwable -> {});
            }
        });
    }

    public void showAutoSafeButtons(int managePassword, int wifiPassword, int bind,int malicious) {
        // Only the value 1 means on. Any other value leaves the toggle unchecked but is still
        // stored in the parser exactly as given.
        idSafeCheckManagePassword.setChecked(managePassword == 1);
        idSafeCheckWifiPassword.setChecked(wifiPassword == 1);
        idSafeCheckHijack.setChecked(bind == 1);
        idSafeCheckAttack.setChecked(malicious == 1);
        // setAutoState returns the parser, which is what lets the four calls be chained.
        safeStateParser.setAutoState(0, managePassword)
            .setAutoState(1, wifiPassword)
            .setAutoState(2, bind)
            .setAutoState(3, malicious);
    }

    public void initGoneSafeButton() {
        // INVISIBLE keeps the toggles' layout space while the status texts are shown in their
        // place.
        idSafeCheckManagePassword.setVisibility(View.INVISIBLE);
        idSafeCheckWifiPassword.setVisibility(View.INVISIBLE);
        idSafeCheckAttack.setVisibility(View.INVISIBLE);
        idSafeCheckHijack.setVisibility(View.INVISIBLE);

        textLoginState.setVisibility(View.VISIBLE);
        textWlState.setVisibility(View.VISIBLE);
        textHijackState.setVisibility(View.VISIBLE);
        textAttackState.setVisibility(View.VISIBLE);
    }

}
