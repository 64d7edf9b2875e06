/*
 * Shows the result of a safety check as a three-digit score whose colours follow the score band.
 * startSafeAnimation runs the first reveal: it rolls the hundreds, tens and ones TextSwitchViews,
 * waits until all three have emitted, then lets the SafeView draw its progress. It shows the mark
 * view after animDuration plus 800 ms. reFreshSafeView later sets digits, colours and tips
 * directly without animation. The percent field is shared by both paths, the icon's end listener
 * and the restart button, and the host must be a SafeActivity, since several methods cast
 * getActivity() to it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.view.newview.SafeView;
import com.melnolor.MelnolorRouter.view.newview.TextSwitchView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 一般安全检测检测后的扫描结果页
 */
public class SafeUpFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The last score stored, from 0 to 100 as the code below uses it. reFreshSafeView compares
     * against it to skip repeat updates, and because it starts at 0, a first refresh with 0
     * changes nothing.
     */
    int percent;
    /**
     * Set to 1000 ms in startSafeAnimation, then passed to each digit animation and added to 800
     * for the mark timer.
     */
    int animDuration;
    /**
     * Builds the fragment with no arguments; the score arrives later through startSafeAnimation or
     * reFreshSafeView.
     */
    public static SafeUpFragment newInstence() {
        return new SafeUpFragment();
    }
    @Bind(R.id.id_safe_icon)          SafeView idSafeIcon;
    @Bind(R.id.btn_back)              ImageButton btnBack;
    @Bind(R.id.tv_save)               TextView tvSave;
    @Bind(R.id.header_title)          TextView headerTitle;
    @Bind(R.id.id_safe_textswitch_hundred)
    TextSwitchView idSafeTextswitchHundred;
    @Bind(R.id.id_safe_textswitch_ten)
    TextSwitchView idSafeTextswitchTen;
    @Bind(R.id.id_safe_textswitch_one)
    TextSwitchView idSafeTextswitchOne;
    @Bind(R.id.id_safe_check_tips)    TextView idSafeCheckTips;
    @Bind(R.id.id_safe_mark)          TextView idSafeMark;
    @Bind(R.id.id_safe_restart_check) Button mRestartCheck;

    @Bind(R.id.safe_mask_hunderd_up)
    ImageView safeMaskHunderdUp;
    @Bind(R.id.safe_mask_hunderd_down)
    ImageView safeMaskHunderdDown;
    @Bind(R.id.safe_mask_ten_up)
    ImageView safeMaskTenUp;
    @Bind(R.id.safe_mask_ten_down)
    ImageView safeMaskTenDown;
    @Bind(R.id.safe_mask_one_up)
    ImageView safeMaskOneUp;
    @Bind(R.id.safe_mask_one_down)
    ImageView safeMaskOneDown;
    /**
     * Applies one drawable to the lower masks of all three digits. The null test on an up mask
     * stands for all six, since the binder sets and clears them together.
     */
    private void setDownViewMask(int drawableId) {
        if(safeMaskHunderdUp!=null) {
            safeMaskHunderdDown.setBackgroundResource(drawableId);
            safeMaskTenDown.setBackgroundResource(drawableId);
            safeMaskOneDown.setBackgroundResource(drawableId);
        }
    }
    /**
     * Counterpart for the upper masks, and every caller pairs it with setDownViewMask using
     * drawables of the same colour.
     */
    private void setUpViewMask(int drawableId) {
        if(safeMaskHunderdUp!=null) {
            safeMaskHunderdUp.setBackgroundResource(drawableId);
            safeMaskTenUp.setBackgroundResource(drawableId);
            safeMaskOneUp.setBackgroundResource(drawableId);
        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.fragment_safe_check;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The icon animation starts at once. Its end listener reads percent when it fires, so a
        // stored 100 hides the restart button and shows the success tip, while any other value
        // shows the button and the normal tip.
        idSafeIcon.startAnimation();
        idSafeIcon.setAnimationEndListener(() -> {
            if (percent == 100) {
                mRestartCheck.setVisibility(View.GONE);
                idSafeCheckTips.setText(R.string.safe_check_success_tip);
            } else {
                mRestartCheck.setVisibility(View.VISIBLE);
                idSafeCheckTips.setText(R.string.safe_check_tip);
            }
            ((SafeActivity) getActivity()).canClickActionButton();
        });
        headerTitle.setText(R.string.tools_box_wifi_safe_check);
        tvSave.setVisibility(View.GONE);
        // The back button triggers the activity's back handling twice in a row, not once.
        btnBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
            getActivity().onBackPressed();
        });
        SafeActivity safeActivity = (SafeActivity) getActivity();
        // Green is the starting background before any score band is known.
        safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_green));
        // Only the tens digit view reports level changes. Its callbacks recolour the activity
        // background and all six masks, and the S and H variants of orange and red apply identical
        // colours here.
        idSafeTextswitchTen.setAnimationSafeLevelListener(new TextSwitchView.AnimationSafeLevelListener() {
            @Override
            public void setSOrange() {
                safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_orange));
                setUpViewMask(R.drawable.safe_mask_orange_up);
                setDownViewMask(R.drawable.safe_mask_orange_down);
            }
            @Override
            public void setGreen() {
                safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_green));
                setUpViewMask(R.drawable.safe_mask_green_up);
                setDownViewMask(R.drawable.safe_mask_green_down);
            }

            @Override
            public void setHOrange() {
                safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_orange));
                setUpViewMask(R.drawable.safe_mask_orange_up);
                setDownViewMask(R.drawable.safe_mask_orange_down);
            }

            @Override
            public void setHRed() {
                safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_red));
                setUpViewMask(R.drawable.safe_mask_red_up);
                setDownViewMask(R.drawable.safe_mask_red_down);
            }

            @Override
            public void setSRed() {
                safeActivity.setUpBgColorId(getResources().getColor(R.color.safe_check_red));
                setUpViewMask(R.drawable.safe_mask_red_up);
                setDownViewMask(R.drawable.safe_mask_red_down);
            }
        });
        // The fragment itself handles the click, and onClick acts only on the restart button's id.
        mRestartCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_safe_restart_check:
                // The current score travels as the "mark" extra, and request code 100 tags the
                // result of SafeReActivity.
                Intent intent = new Intent(activity, SafeReActivity.class);
                intent.putExtra("mark", percent);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the score without animation by splitting the digits by hand. For 57, one = 7 and ten =
     * (57 - 7) / 10 = 5, shown as "", "5", "7". For 100, one = 0 and ten = 10, which the tens view
     * shows as "0" after the hundreds view shows "1". For 7, ten = 0 and the tens view is blank.
     */
    public void reFreshSafeView(int percent) {
        if (this.percent != percent) {
            int one = percent % 10;
            int ten = (percent - one) / 10;
            idSafeTextswitchHundred.setText(percent == 100 ? "1" : "");
            idSafeTextswitchTen.setText(ten == 0 ? "" : ten == 10 ? "0" : ten + "");
            idSafeTextswitchOne.setText(one + "");
            ((SafeActivity) getActivity()).setUpBgColorId(getResources().getColor(
                    percent >= 90
                            ? R.color.safe_check_green
                            : percent >= 60
                            ? R.color.safe_check_orange
                            : R.color.safe_check_red));
            if (percent >= 90){
                setUpViewMask(R.drawable.safe_mask_green_up);
                setDownViewMask(R.drawable.safe_mask_green_down);
            } else if (percent >= 60){
                setUpViewMask(R.drawable.safe_mask_orange_up);
                setDownViewMask(R.drawable.safe_mask_orange_down);
            } else{
                setUpViewMask(R.drawable.safe_mask_red_up);
                setDownViewMask(R.drawable.safe_mask_red_down);
            }
            // Only a full 100 hides the restart button and shows the success tip, matching the
            // icon's end listener.
            mRestartCheck.setVisibility(percent == 100 ? View.GONE : View.VISIBLE);
            idSafeCheckTips.setText(percent == 100 ? R.string.safe_check_success_tip : R.string.safe_check_tip);
            idSafeIcon.showPercent(percent);
            // Stored last, so a repeat call with the same value returns early before touching any
            // view.
            this.percent = percent;
        }
    }

    /**
     * When isCheckRestart is true, this takes the plain refresh path. Otherwise it runs the
     * animated reveal, with the activity's action button disabled until the icon animation ends.
     */
    public void startSafeAnimation(int percent, boolean isCheckRestart) {
        if (isCheckRestart) {
            reFreshSafeView(percent);
        } else {
            // Stored before the animations start, so the icon's end listener and the restart
            // button see the new score.
            this.percent = percent;
            ((SafeActivity) getActivity()).noClickActionButton();
            animDuration = 1000;
            int one = percent % 10;
            int ten = (percent - one) / 10;
            // The third arguments are 1 for 100 and 2 otherwise for the hundreds digit, 11 - ten
            // for the tens (8 for a score of 37, 1 for 100), and 11 - one for the ones, or 1 for
            // 100. combineLatest emits only after each of the three Observables has emitted once,
            // and maps every combination to the constant 1.
            Observable.combineLatest(
                    idSafeTextswitchHundred.startHanderd(animDuration, 800, percent == 100 ? 1 : 2),
                    idSafeTextswitchTen.startTen(animDuration, 800, 10 - ten + 1),
                    idSafeTextswitchOne.startOne(animDuration, 800, (percent == 100 ? 1 : (10 - one) + 1)),
                    (integer, integer2, integer3) -> 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            idSafeIcon.disPlayProgress(1000, percent);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failure in any digit stream still draws the icon progress and
                            // reveals the mark at once, without waiting for the timer.
                            idSafeIcon.disPlayProgress(1000, percent);
                            idSafeMark.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Integer i) {
                            // Each combined value, the first of which comes once every digit has
                            // emitted, starts the icon progress through the same code as
                            // completion.
                            onCompleted();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Holds this subscription in the base fragment's subscribers
                            // collection.
                            subscribers.add(this);
                        }
                    });
            // Shows the mark 1800 ms after the start (animDuration 1000 plus 800), independent of
            // the digit streams, and ignores any error.
            Observable.timer(animDuration + 800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> idSafeMark.setVisibility(View.VISIBLE), throwable -> {

                    });
        }
    }
}
