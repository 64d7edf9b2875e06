/*
 * Draws one filled circle per colour, nested so that the first colour is the largest, then a
 * stroked ring whose radius and opacity follow an animated fraction. start builds a repeating,
 * linear, two-second ValueAnimator once and starts it. Each update stores the fraction and
 * redraws, and detaching from the window cancels the animator. Nothing is drawn until setColors
 * supplies at least one colour.
 */
package com.melnolor.MelnolorRouter.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Concentric rings, outermost in the first colour, that pulse outwards once started.
 */
public class wheelView extends View {
    /**
     * Empty by default so onDraw returns early; setColors turns null into an empty array for the
     * same effect.
     */
    private int[] colors = {};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public wheelView(Context context) {
        super(context);
    }

    public wheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors == null ? new int[0] : colors;
        invalidate();
    }

    public void start() {
        // Built lazily and reused, so repeated start calls add no second update listener; the
        // isStarted check keeps a running pulse from jumping back to 0, while an animator
        // cancelled on detach can be started again.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = colors.length;
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        // Example: a 200x100 view gives cx 100, cy 50 and max 50; with 4 colours step is 10, so
        // the circles have radii 40, 30, 20 and 10, leaving one step free at the edge.
        float step = max / (count + 1);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            paint.setColor(colors[i]);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, max - step * (i + 1), paint);
        }
        // A fading ring travels from the inner circle to the edge.
        paint.setColor(colors[0]);
        // Opacity falls linearly with the fraction: 255 at 0, 127 at 0.5, 0 at 1.
        paint.setAlpha((int) (255 * (1 - fraction)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step / 2);
        // The innermost filled circle has radius max - step * count, which equals step, so the
        // ring starts there; with the numbers above it is 10 at fraction 0, 30 at 0.5 and 50 at 1,
        // drawn 5 px wide.
        canvas.drawCircle(cx, cy, step + (max - step) * fraction, paint);
    }
}
