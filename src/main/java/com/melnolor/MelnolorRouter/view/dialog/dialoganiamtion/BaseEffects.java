package com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An entrance animation for a dialog's content view; the subclasses in Effectstype fill the
 * animator set.
 */
public abstract class BaseEffects {
    /**
     * Duration in ms, read when setupAnimation runs, so it must be set before start.
     */
    protected long mDuration = 700;
    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public void start(View view) {
        // Resets both animated properties, so each run starts from an unshifted, fully opaque
        // view.
        view.setAlpha(1);
        view.setTranslationX(0);
        setupAnimation(view);
        mAnimatorSet.start();
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }
}
