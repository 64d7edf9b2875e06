/*
 * Runs a ValueAnimator from 0 to 1 forever over the renderer's duration, storing each value in
 * fraction and invalidating so draw passes it to the renderer. The animator starts on any draw
 * where it isn't running, and it is cancelled when the drawable is made invisible. Size and alpha
 * are handed to the renderer; colour filters are ignored.
 */
package com.melnolor.MelnolorRouter.view.loadingprogressbar;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Endless loading animation drawn by a LevelLoadingRenderer. It starts on its first draw and
 * stops when hidden.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    private final LevelLoadingRenderer renderer;
    /**
     * Linear and repeated without end, so fraction rises steadily and wraps from 1 back to 0 every
     * cycle.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public LoadingDrawable(LevelLoadingRenderer renderer) {
        this.renderer = renderer;
        animator.setDuration(renderer.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with floats, so the animated value is a Float.
                fraction = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // Starting from draw means no one needs to call start; it also restarts the animation on
        // the next draw after a stop.
        if (!isRunning()) {
            start();
        }
        renderer.draw(canvas, getBounds(), fraction);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!visible) {
            // Cancelling stops the updates; fraction keeps its last value until the animator runs
            // again.
            stop();
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return renderer.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return renderer.size;
    }

    @Override
    public void setAlpha(int alpha) {
        // All three levels share the renderer's single paint, so the alpha applies to every arc.
        renderer.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Translucent because the arcs cover only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
