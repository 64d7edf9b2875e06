/*
 * Hosts the safety re-check screen. onCreate binds views, creates SafeRePresente, starts a check
 * with restart true, and colors the top container from the "mark" extra. The presenter answers
 * through showRestartCheing, which builds new fragments on a restart, otherwise refreshes the
 * bottom fragment or leaves the screen. A resume after a pause reruns the check with restart
 * false, and onDestroy cancels the presenter's work.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

public class SafeReActivity extends BaseActivity<SafeContract.safeRePresente> implements SafeContract.safeReView {
    /**
     * Kept directly here, because setPresenter ignores the presenter that SafeRePresente hands
     * back.
     */
    SafeContract.safeRePresente presenter3;
    @Bind(R.id.safe_check_up_contain)
    FrameLayout safeCheckUpContain;
    /**
     * Set true in onCreate so the first onResume skips a second check, since start already ran
     * one; onPause clears it again.
     */
    boolean resumed = false;


    SafeUpRestartCheckUpFragment upFragment;
    SafeRestartCheckBottomFragment bottomFragment;


    private void setUpBgColorId(int color) {
        safeCheckUpContain.setBackgroundColor(color);
    }

    @Override
    public void ErrorHandle(int code) {
        // The shared handler goes first; only codes it leaves unhandled reach the switch.
        if (ErrorHandle.handleRespCode(this, code))
            return;
        switch (code) {
            case 9004:
            case 9018:
                CustomDialogPlus.showOtherLoginDialog(context);
                break;
        }
    }

    @Override
    protected void init2() {

    }


    /**
     * A mark of 95 gives green, 75 orange and 59 red; a missing extra defaults to 90, which is
     * green.
     */
    public void changeBg(int mark) {
        if (mark >= 90) {
            setUpBgColorId(getResources().getColor(R.color.safe_check_green));
        } else if (mark >= 60) {
            setUpBgColorId(getResources().getColor(R.color.safe_check_orange));
        } else
            setUpBgColorId(getResources().getColor(R.color.safe_check_red));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_safe_check);
        ButterKnife.bind(this);

        presenter3 = new SafeRePresente(this);

        presenter3.start();
        resumed = true;
        int Mark=getIntent().getIntExtra("mark", 90);
        changeBg(Mark);
    }

    /**
     * Neither calls super nor writes to the Bundle, so no state is saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setPresenter(SafeContract.safeRePresente presenter) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter3 != null) presenter3.destory();
    }

    @Override
    protected void onResume() {
        // Only after a pause: the refresh passes false, so existing fragments are updated rather
        // than replaced.
        if (!resumed)
            presenter3.initReSafe(false);
        super.onResume();
    }

    @Override
    public void showRestartCheing(Protocal1300Parser protocal1300Parser, Protocal1302Parser protocal1302Parser, boolean restart) {
        // Results arrive asynchronously, possibly after state is saved, so commitAllowingStateLoss
        // is used to avoid a commit exception.
        if (restart) {
            bottomFragment = new SafeRestartCheckBottomFragment(protocal1300Parser, protocal1302Parser);
            upFragment = new SafeUpRestartCheckUpFragment(protocal1300Parser, protocal1302Parser);
            getSupportFragmentManager().beginTransaction().replace(R.id.safe_check_up_contain, upFragment, "safeUpRestartCheckUpFragment").commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().replace(R.id.safe_check_bottom_contain, bottomFragment, "safeRestartCheckFragment").commitAllowingStateLoss();
        } else if (bottomFragment != null) {
            // The presenter's error path lands here with empty parsers when fragments exist; with
            // none yet, it closes the screen.
            bottomFragment.refreshResult(protocal1300Parser, protocal1302Parser);
        } else
            onBackPressed();
    }

    @Override
    public void toNextActivity(Class activity) {

    }

}
