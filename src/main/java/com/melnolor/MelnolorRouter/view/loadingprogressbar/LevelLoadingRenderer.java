/*
 * Draws three concentric round-capped arcs for LoadingDrawable, each arc one level deeper and
 * smaller than the one before. The drawable passes in an animation fraction from 0 to 1, and each
 * level rotates that fraction times its speed, so inner levels turn faster. The renderer's size
 * and duration fields fix the drawable's intrinsic size and loop time.
 */
package com.melnolor.MelnolorRouter.view.loadingprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws three nested arcs (levels) in different colours, each turning at its own speed, for a
 * LoadingDrawable. The drawable feeds it the animation fraction.
 */
public class LevelLoadingRenderer {
    private static final int[] LEVEL_COLORS = {0xFFFF8A00, 0xFFFFB45C, 0xFFFFD9AD};
    private static final float[] LEVEL_SPEEDS = {1f, 2f, 3f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * 56 dp in pixels; LoadingDrawable reports it as both its intrinsic width and height.
     */
    final int size;
    final long duration = 1333;

    public LevelLoadingRenderer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (56 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f * density);
    }

    void draw(Canvas canvas, Rect bounds, float fraction) {
        // Each level is inset by two stroke widths from the one outside it; at density 2 the
        // stroke is 5 px, so every level moves in 10 px.
        float inset = paint.getStrokeWidth() * 2;
        arcBounds.set(bounds);
        arcBounds.inset(inset, inset);
        for (int i = 0; i < LEVEL_COLORS.length; i++) {
            paint.setColor(LEVEL_COLORS[i]);
            // -90 puts fraction 0 at the top. At fraction 0.25 the levels start at 0°, 90° and
            // 180° (360 × 0.25 × 3 − 90).
            float start = 360f * fraction * LEVEL_SPEEDS[i] - 90;
            // Sweeps shrink per level: 270°, 210° and 150°.
            canvas.drawArc(arcBounds, start, 270 - i * 60, false, paint);
            arcBounds.inset(inset, inset);
        }
    }

    void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
}
