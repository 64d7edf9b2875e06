/*
 * Hosts the security-check screen. It creates a SafePresente, adds an upper fragment for the score
 * animation and a lower fragment holding the auto-protection toggles, and forwards the presenter's
 * view calls to those fragments. It keeps the running safe score, which startSafeAnimation sets
 * and freshUpView shifts as toggles change. The presenter is started in onCreate and again on each
 * later resume, paused in onPause, and destroyed on back press or in onDestroy.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

public class SafeActivity extends BaseActivity<SafeContract.safePresente> implements SafeContract.safeView {


    @Bind(R.id.safe_check_up_contain)
    FrameLayout safeCheckUpContain;

    SafeUpFragment upFragment;
    SafeBottomFragment bottomFragment;
    SafeContract.safePresente presenter2;
    boolean justCreated;
    int safeScore;
    private void initFragment(){
        upFragment = SafeUpFragment.newInstence();
        bottomFragment = new SafeBottomFragment();
        // commitAllowingStateLoss lets the adds go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.safe_check_up_contain,upFragment,"safeUpFragment").commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.safe_check_bottom_contain,bottomFragment,"safeBottomFragment").commitAllowingStateLoss();
    }

    @Override
    public void ErrorHandle(int errorCode) {
        // Shared response-code handling runs first. Only when it reports the code unhandled are
        // 9004 and 9018 mapped to the other-login dialog; any other unhandled code is ignored.
        boolean handleSuccess = ErrorHandle.handleRespCode(this,errorCode);
        if (!handleSuccess){
            switch (errorCode){
                case 9004:
                    CustomDialogPlus.showOtherLoginDialog(context);
                    break;
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(context);
                    break;
            }
        }
    }

    @Override
    protected void init2() {

    }


    public void canClickActionButton(){
        if(bottomFragment!=null){bottomFragment.canClickActionButton();}
    }

    public void freshUpView(int plusOrminusScore) {
        if(upFragment!=null) {
            // Adds the signed delta to the stored score and shows the new total. For example, a
            // score of 70 and a delta of -9 shows 61. Without an upper fragment the score stays
            // unchanged.
            upFragment.reFreshSafeView(safeScore += plusOrminusScore);
        }
    }

    @Override
    public void initGoneSafeButton() {
        bottomFragment.initGoneSafeButton();
    }

    public void noClickActionButton() {
        if(bottomFragment!=null){bottomFragment.noClickActionButton();}
    }

    @Override
    public void onBackPressed() {
        // The presenter is destroyed before the back-stack check, even when only a fragment is
        // popped and the activity stays open.
        if (presenter2 != null) presenter2.destory();
        if(getFragmentManager().getBackStackEntryCount()>2) {
            getFragmentManager().popBackStack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_safe_check);
        ButterKnife.bind(this);
        // The presenter is started before initFragment runs, so at that moment upFragment and
        // bottomFragment are still null.
        presenter2 = new SafePresente(this);
        presenter2.start();
        initFragment();
        // Marks the first onResume to be skipped, because start has just run here.
        justCreated = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter2 != null) presenter2.destory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here and the superclass onBackPressed is called directly.
            // This class's own onBackPressed override, with its presenter destory call, is not
            // reached through this key.
            case KeyEvent.KEYCODE_BACK:
                if(getFragmentManager().getBackStackEntryCount()>2) {
                    getFragmentManager().popBackStack();
                }else {
                    super.onBackPressed();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter2.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate only clears the flag. Later resumes restart the
        // presenter that onPause paused.
        if(justCreated){
            justCreated = false;
        }else {
            presenter2.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存状态
    }

    @Override
    public void setPresenter(SafeContract.safePresente presenter) {

    }

    public void setUpBgColorId(int safeBg) {
        safeCheckUpContain.setBackgroundColor(safeBg);
    }

    @Override
    public void toNextActivity(Class mClass) {

    }

    @Override
    public void showAutoSafeButtons(int managePassword, int wifiPassword, int bind, int malicious) {
        bottomFragment.showAutoSafeButtons(managePassword, wifiPassword, bind,malicious);
    }

    @Override
    public void startSafeAnimation(int safeScore, boolean hintAll) {
        upFragment.startSafeAnimation(safeScore, hintAll);
        // The score is stored after the animation starts and becomes the base that freshUpView
        // adjusts.
        this.safeScore = safeScore;
    }

}
