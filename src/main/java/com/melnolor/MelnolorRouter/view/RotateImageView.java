/*
 * Starts an endless, linear, one-second full turn about the view's centre when the view is
 * attached or made visible, and clears it when the view is hidden. Both hooks go through
 * updateRotation, which decides from the current visibility.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Image that spins about its centre while it is visible.
 */
public class RotateImageView extends ImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRotation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateRotation();
    }

    private void updateRotation() {
        if (getVisibility() == VISIBLE) {
            // The null check keeps a spin that is already running from restarting, which would
            // snap the image back to 0 degrees.
            if (getAnimation() == null) {
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                // The animation repeats forever; only clearAnimation stops it.
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                startAnimation(rotate);
            }
        } else {
            // Both INVISIBLE and GONE stop the spin.
            clearAnimation();
        }
    }
}
