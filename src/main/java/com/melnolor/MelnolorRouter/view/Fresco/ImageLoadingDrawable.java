/*
 * Draws a ring centred in its bounds: a faint full circle at a third of the current alpha and,
 * over it, an arc that starts at the top and grows clockwise with the level. Both a level change
 * and an alpha change request a redraw, so the arc follows progress without any other calls. The
 * ring keeps a fixed 40 dp size whatever the bounds are, and the intrinsic width and height report
 * that size.
 */
package com.melnolor.MelnolorRouter.view.Fresco;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Progress image for Fresco: a ring filled in step with the drawable level (0 to 10000), which
 * Fresco sets from the download progress.
 */
public class ImageLoadingDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Pixel size from the system display density; at density 2.0 the ring is 80 px wide and the
     * stroke set in the constructor is 8 px.
     */
    private final int size = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
    private int alpha = 255;

    public ImageLoadingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10f);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        // Returning true tells Drawable that the look changed with the level.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        float half = size / 2f;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        oval.set(cx - half, cy - half, cx + half, cy + half);
        paint.setColor(0xFFFFFFFF);
        // The background circle uses a third of the alpha, for example 255 becomes 85, so the
        // progress arc stands out against it.
        paint.setAlpha(alpha / 3);
        canvas.drawOval(oval, paint);
        paint.setAlpha(alpha);
        // The sweep is proportional to the level: 2500 gives 90 degrees and 10000 a full circle,
        // and -90 puts the start at twelve o'clock.
        canvas.drawArc(oval, -90, 360f * getLevel() / 10000, false, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because both the faint circle and the alpha value leave pixels
        // partly see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
