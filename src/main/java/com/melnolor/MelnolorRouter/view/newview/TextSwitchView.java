/*
 * Shows a sequence of digits in a TextSwitcher, one per timer tick. startOne and startTen step
 * through resources (0, then 9 down to 1), while startHanderd steps through hunderdSources. Each
 * returned Observable starts its delay timer on subscription and hands off to delayAction.
 * delayAction reschedules itself once per element until it has shown position entries, then emits
 * 1. The shared state field, set by startOne or startTen, stretches the second step for "one" and
 * blanks index 10 for "ten"; startHanderd leaves state as the last call set it.
 * AnimationSafeLevelListener gets a colour callback for some digits shown.
 */
package com.melnolor.MelnolorRouter.view.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    /**
     * Empty until startOne or startTen runs. It is kept across calls and read by every later
     * delayAction step.
     */
    private String state = "";
    /**
     * Indexed with index % 10, so an index of 10 or more wraps back to "0".
     */
    private String[] resources = {"0", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
    private String[] hunderdSources = {"1", " "};
    private AnimationSafeLevelListener animationSafeLevelListener;

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Shows ss[index % 10] after a timer on the main thread and fires the colour callback for that
     * digit. It then either emits 1 on the last index or recurses with index + 1. After the first
     * digit appears, setAniamtionDuring installs the in and out animations, so only later changes
     * animate. Example: startOne(0, 100, 5) shows 0 at 100 ms and 9 at 250 ms, then 8, 7 and 6 at
     * 100 ms intervals, and emits after 6. Along the way 9 triggers setGreen, 8 triggers
     * setSOrange and 6 triggers setHOrange.
     */
    private void delayAction(final int during, final int index, final int max,
                             final String[] ss, final Subscriber<? super Integer> subscriber) {
        int timer = during;
        // For "one", the step showing index 1 waits 1.5 times as long. A during of 100 gives 150
        // ms.
        if (state.equals("one") && index == 1) {
            timer = during / 2 + during;
        }
        Observable
                .timer(timer, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            // In "ten" mode index 10 shows a blank instead of wrapping to "0".
                            if (index == 10 && state.equals("ten")) {
                                TextSwitchView.this.setText(" ");
                            } else
                                TextSwitchView.this.setText(ss[index % 10]);
                            // The index <= 9 guard keeps ss[index] in range for the 10-entry
                            // array. Digits 0, 1, 2, 3 and 7 trigger no callback.
                            if (animationSafeLevelListener != null && index <= 9)
                                switch (Integer.valueOf(ss[index])) {
                                    case 4:
                                        animationSafeLevelListener.setHRed();
                                        break;
                                    case 5:
                                        animationSafeLevelListener.setSRed();
                                        break;
                                    case 6:
                                        animationSafeLevelListener.setHOrange();
                                        break;
                                    case 8:
                                        animationSafeLevelListener.setSOrange();
                                        break;
                                    case 9:
                                        animationSafeLevelListener.setGreen();
                                        break;
                                }
                            // Emits 1 after position digits have been shown. onCompleted is never
                            // called here.
                            if (index + 1 == max) {
                                subscriber.onNext(1);
                            } else {

                                delayAction(during, index + 1, max, ss, subscriber);
                            }if (index ==0)
                                setAniamtionDuring(200);
                        },
                        throwable -> {
                            // A timer error still emits 1, so whoever waits on the Observable can
                            // go on.
                            subscriber.onNext(1);
                            LogUtil.e("ccccccccccccccccccccccc", throwable.toString());
                        }, () -> {
                        });
    }

    private void init() {
        this.setFactory(this);
    }

    /**
     * Loads the in and out animations from resources. The during argument does not change them.
     */
    private void setAniamtionDuring(int during) {
        this.setInAnimation(AnimationUtils.loadAnimation(context,
                R.anim.in_animation));
        this.setOutAnimation(AnimationUtils.loadAnimation(context,
                R.anim.out_animation));
    }

    /**
     * TextSwitcher calls this factory for each child view it needs. Each child is a 50-size white
     * TextView centred in the frame.
     */
    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setTextSize(50);
        textView.setTextColor(this.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * May be null. delayAction checks it before each callback.
     */
    public void setAnimationSafeLevelListener(
            AnimationSafeLevelListener animationSafeLevelListener) {
        this.animationSafeLevelListener = animationSafeLevelListener;
    }

    /**
     * 开始动画
     *
     * @param delay    等待执行
     * @param during   间隔时间
     * @param position 最大值
     * @return 是否继续执行动画
     */
    public Observable<Integer> startHanderd(final int delay, final int during,
                                            final int position) {
        // Observable.create defers the work, so the delay timer starts on each subscription rather
        // than at this call. Each subscription runs its own chain over hunderdSources.
        return Observable
                .create(new Observable.OnSubscribe<Integer>() {

                    @Override
                    public void call(final Subscriber<? super Integer> subscriber) {
                        Observable
                                .timer(delay, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        aLong -> delayAction(during, 0, position,
                                                hunderdSources, subscriber),
                                        throwable -> subscriber.onNext(1));
                    }
                });
    }

    /**
     * 开始动画
     *
     * @param delay    等待执行
     * @param during   间隔时间
     * @param position 最大值
     * @return 是否继续执行动画
     */
    public Observable<Integer> startOne(final int delay, final int during,
                                        final int position) {
        // state is assigned at call time, before any subscription. A later start call can
        // therefore change it while an earlier chain is still running.
        state = "one";
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> delayAction(during, 0, position,
                                        resources, subscriber),
                                throwable -> subscriber.onNext(1));
            }
        });
    }

    /**
     * 开始动画
     *
     * @param delay    等待执行
     * @param during   间隔时间
     * @param position 最大值
     * @return 是否继续执行动画
     */
    public Observable<Integer> startTen(final int delay, final int during,
                                        final int position) {
        // Enables the blank at index 10 for every chain still running, since all of them read this
        // shared field.
        state = "ten";
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> delayAction(during, 0, position,
                                        resources, subscriber),
                                throwable -> subscriber.onNext(1));
            }
        });
    }

    /**
     * Called from delayAction by digit value: 4 calls setHRed, 5 calls setSRed, 6 calls
     * setHOrange, 8 calls setSOrange and 9 calls setGreen.
     */
    public interface AnimationSafeLevelListener {
        void setHRed();

        void setSRed();

        void setHOrange();

        void setSOrange();

        void setGreen();
    }
}
