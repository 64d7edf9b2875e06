/*
 * Manages one full-screen "saving" popup held in static fields. showSavePop inflates the layout,
 * slides the content up, spins the image and shows the window centered over a parent view. The
 * other methods change that window's icon and text, or dismiss it after a delay, and each returns
 * early when no window is held. Every call to showSavePop replaces the stored window, views and
 * activity, so later calls act on the newest popup only. After a dismiss the window field is set
 * to null, and the next update call does nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PopUtil {
    private static View mContent;
    private static ImageView mSaveImg;
    private static TextView mSaveInfo;
    private static PopupWindow mSaveWindow;
    private static Activity activity;

    /**
     * The context is cast to Activity, and message is a string resource id. The window is returned
     * even if showing it failed.
     */
    public static PopupWindow showSavePop(Context context, View parentlayout, int message) {
        activity = (Activity) context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.ms_bottom_pop_layout, null, false);
        mContent = rootView.findViewById(R.id.pop_content_layout);
        mSaveImg = (ImageView) rootView.findViewById(R.id.pop_img);
        mSaveInfo = (TextView) rootView.findViewById(R.id.pop_info);

        // Slides the content from 100 px below its place up to rest over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 100, 0);
        animator.setDuration(300);
        animator.start();
        //加载弹窗出现的时候的图片动画
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        mSaveImg.startAnimation(anim);
        mSaveInfo.setText(message);
        //设置主弹窗的布局参数，使其全屏
        mSaveWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置这个弹窗不具有焦点
        mSaveWindow.setFocusable(false);
        //设置点击其他地方不销毁这个弹窗
        mSaveWindow.setOutsideTouchable(false);
        mSaveWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // If the window cannot be shown, for example when the activity's window token is gone, the
        // error is only logged.
        try{
            mSaveWindow.showAtLocation(parentlayout, Gravity.CENTER, 0, 0);

        }catch (IllegalArgumentException e){
            LogUtil.e("-----","pop显示异常");
        }catch (WindowManager.BadTokenException e){
            LogUtil.e("-----","pop显示异常");
        }
        return mSaveWindow;
    }

    /**
     * When isGone is true, the spinner is first replaced by the saved icon and the info text. Both
     * cases then go through the delayed hide.
     */
    public static void hideSavePop(boolean isGone, int info) {
        if (mSaveWindow != null && mSaveWindow.isShowing()) {
            if (isGone) {
                mSaveImg.clearAnimation();
                mSaveImg.setImageResource(R.mipmap.ic_saved);
                mSaveInfo.setText(info);
            }
            hideSavePop();
        }
    }

    /**
     * Waits one second, slides the content 100 px down over 200 ms, and dismisses the window when
     * the animation ends.
     */
    public static void hideSavePop() {
        if (mSaveWindow == null || !mSaveWindow.isShowing() || activity.isFinishing()) {
            return;
        }
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mContent.clearAnimation();
                ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0, 100);
                animator.setDuration(200);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked again because the activity may have finished, or the window may
                        // have been closed, during the delay and the animation.
                        if (mSaveWindow != null && !activity.isFinishing() && mSaveWindow.isShowing()) {
                            try {
                                mSaveWindow.dismiss();
                            }catch (IllegalArgumentException e){
                                LogUtil.e("-----","activity消失了");
                            }
                            //关闭之后就销毁掉这个popwindow
                            mSaveWindow = null;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();

            }
        });
    }

    /**
     * Shows the saved icon and text at once, then dismisses after intervalsTime milliseconds with
     * no slide animation.
     */
    public static void delayHide(int intervalsTime, int info) {
        if (mSaveWindow == null || !mSaveWindow.isShowing()) {
            return;
        }
        mSaveImg.clearAnimation();
        mSaveImg.setImageResource(R.mipmap.ic_saved);
        mSaveInfo.setText(info);

        Observable.timer(intervalsTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (mSaveWindow != null && !activity.isFinishing() && mSaveWindow.isShowing()) {
                    try {
                        mSaveWindow.dismiss();
                    }catch (IllegalArgumentException e){
                        LogUtil.e("-----","activity消失了");
                    }
                    //关闭之后就销毁掉这个popwindow
                    mSaveWindow = null;
                }
            }
        });

    }

    /**
     * isShow false stops the spin and shows the saved icon. isShow true only makes the image
     * visible and keeps its current animation. The text is set in both cases.
     */
    public static void changPopContent(boolean isShow, int info) {
        if (mSaveWindow == null || activity.isFinishing()) {
            return;
        }
        if (!isShow) {
            mSaveImg.clearAnimation();
            mSaveImg.setImageResource(R.mipmap.ic_saved);
        } else {
            mSaveImg.setVisibility(View.VISIBLE);
        }
        mSaveInfo.setText(info);
    }

    /**
     * Turns the popup back into the spinning saving state with the given message. The context is
     * used only to load the rotate animation.
     */
    public static void reconncetPop(Context context, int reconnect_retry_reboot) {
        if (mSaveWindow == null || activity.isFinishing()) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        if (mSaveImg == null || mSaveInfo == null) {
            return;
        }
        mSaveImg.setImageResource(R.mipmap.ic_saving);
        mSaveImg.startAnimation(anim);
        mSaveInfo.setText(reconnect_retry_reboot);
    }
}
