/*
 * Each constant returns a new BaseEffects on every getAnimator call, whose setupAnimation adds one
 * ObjectAnimator to that effect's own animator set. The animator runs for mDuration, so
 * setDuration must be called before start to take effect.
 */
package com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Dialog entrance effects: Fadein fades the content in, Shake shakes it sideways.
 */
public enum Effectstype {
    Fadein {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(View view) {
                    // Alpha runs from fully transparent to opaque.
                    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration));
                }
            };
        }
    },
    Shake {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(View view) {
                    // Pixel offsets spaced evenly over the duration, swinging 25 px each way and
                    // settling through 15 and 6 px back to 0.
                    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "translationX",
                            0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(mDuration));
                }
            };
        }
    };

    public abstract BaseEffects getAnimator();
}
