/*
 * Builds a horizontal bar in code, with a spinner that is hidden by default and a text view that
 * fills the rest, inside the parent chosen by make, and configures it through chained setters. The
 * first show attaches the bar to the parent with a slide-down animation and schedules dismiss
 * after the duration. Calling show again while the bar is attached only restarts the timer.
 * dismiss cancels any pending timer and, only if the bar is attached, removes it and notifies the
 * listener, so repeated dismiss calls report once. isShown reports whether the bar is attached.
 */
package com.melnolor.MelnolorRouter.view.TopSnackBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Bar shown at the top of a container, like a snackbar placed at the top. Duration -2 keeps it
 * until dismiss(), -1 and 0 are short and long, any other value is milliseconds.
 */
public class TSnackbar {
    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final TextView mText;
    private final ProgressBar mLoading;
    private int mDuration;
    private OnDismissListener mDismissListener;
    /**
     * Posted on the bar view itself; the removeCallbacks calls in show and dismiss cancel it.
     */
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public interface OnDismissListener {
        void onDismiss();
    }

    private TSnackbar(ViewGroup parent) {
        mParent = parent;
        Context context = parent.getContext();
        // 10 dp is the bar padding, half the spinner's side (20 dp square) and the gap before the
        // text.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mView = new LinearLayout(context);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setPadding(padding, padding, padding, padding);
        mView.setBackgroundColor(0xFFFFF1E0);
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(View.GONE);
        mView.addView(mLoading, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        mText = new TextView(context);
        mText.setTextColor(0xFFFF6A00);
        mText.setPadding(padding, 0, 0, 0);
        // Zero width with weight 1 gives the text all the space left after the spinner.
        mView.addView(mText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static TSnackbar make(View view, int resId, int duration) {
        // A view that is not a ViewGroup gives way to its parent, and the bar is added to that
        // group.
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.mText.setText(resId);
        snackbar.mDuration = duration;
        return snackbar;
    }

    public TSnackbar setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public TSnackbar setText(int resId) {
        mText.setText(resId);
        // Setting new text hides the spinner, so switching from a loading message to a result
        // drops it.
        mLoading.setVisibility(View.GONE);
        return this;
    }

    /**
     * Puts an icon of the given size in dp at the right of the text; 0 removes it.
     */
    public TSnackbar setIconRight(int resId, int sizeDp) {
        Drawable icon = null;
        if (resId != 0) {
            icon = mView.getResources().getDrawable(resId);
            int size = (int) (sizeDp * mView.getResources().getDisplayMetrics().density);
            // setCompoundDrawables uses the drawable's bounds as they are, so the size is set
            // here.
            icon.setBounds(0, 0, size, size);
        }
        mText.setCompoundDrawables(null, null, icon, null);
        return this;
    }

    /**
     * Shows the spinner in front of the text.
     */
    public TSnackbar setIsLoadingVisible() {
        mLoading.setVisibility(View.VISIBLE);
        return this;
    }

    public TSnackbar setOnClickListener(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
        return this;
    }

    public void setDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void show() {
        // Cancels any earlier timer, so a repeated show restarts the countdown.
        mView.removeCallbacks(mDismissRunnable);
        // Only the first show adds the bar and plays the slide-in.
        if (mView.getParent() == null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // In a LinearLayout the bar goes first; elsewhere it is drawn over the top.
            if (mParent instanceof LinearLayout) {
                mParent.addView(mView, 0, lp);
            } else {
                mParent.addView(mView, lp);
            }
            // Slides from one bar height above its place down to it, over 250 ms.
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(250);
            mView.startAnimation(in);
        }
        if (mDuration != -2) {
            // -1 gives 1500 ms, 0 gives 2750 ms, and any other value is used as is, so 4000 stays
            // 4000 ms.
            mView.postDelayed(mDismissRunnable, mDuration == -1 ? 1500 : mDuration == 0 ? 2750 : mDuration);
        }
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    public void dismiss() {
        mView.removeCallbacks(mDismissRunnable);
        if (mView.getParent() != null) {
            // Stops a slide-in that may still be running before the bar is removed.
            mView.clearAnimation();
            mParent.removeView(mView);
            // The listener runs only when the bar was actually removed.
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        }
    }
}
