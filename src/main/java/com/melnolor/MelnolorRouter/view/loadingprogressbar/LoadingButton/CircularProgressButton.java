/*
 * A Button that replaces its normal drawing with a clockwise progress ring, using the text colour,
 * whenever progress lies strictly between 0 and 100. setProgress clamps the value and invalidates,
 * so onDraw picks the mode on the next frame. At 0 or 100 the button draws as usual, label
 * included.
 */
package com.melnolor.MelnolorRouter.view.loadingprogressbar.LoadingButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that shows a progress ring instead of its label while progress is between 0 and 100
 * (both exclusive).
 */
public class CircularProgressButton extends Button {
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example 150 becomes 100, which brings the label back.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 0 or 100 (the clamped ends) the button draws as a plain button.
        if (mProgress <= 0 || mProgress >= 100) {
            super.onDraw(canvas);
            return;
        }
        // Half the shorter side minus two stroke widths; a 200×100 px button at density 2 (6 px
        // stroke) gets radius 50 − 12 = 38.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth() * 2;
        mOval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius);
        mPaint.setColor(getCurrentTextColor());
        // Starts at the top and sweeps clockwise; progress 25 gives 90°.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
    }
}
