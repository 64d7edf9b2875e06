/*
 * Progress bar that draws a badge with the current percentage over the bar, centered on the
 * progress position and kept within the bar's width. setProgress computes the percent text before
 * passing the value to the base class, and onDraw measures and draws that text.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.Utils;

public class IndicatorProgressBar extends ProgressBar{

    Paint textPaint;
    String percentText;

    public IndicatorProgressBar(Context context) {
        super(context);
        initText();
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }


    private void initText() {
        textPaint = new Paint();
        textPaint.setColor(getContext().getResources().getColor(R.color.tenda_orange));
        textPaint.setTextSize(Utils.dip2px(getContext(), 12));
        textPaint.setAntiAlias(true);
    }

    private void setText(int progress) {
        // Integer percent, truncated: progress 37 with max 200 gives 3700/200 = 18.
        int pro = progress * 100 / getMax();
        percentText = getContext().getResources().getString(R.string.percent, pro);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        Drawable indicatorachor = getContext().getResources().getDrawable(
                R.drawable.progressbar_indicator);
        // A fixed sample string sets the badge width, so the badge keeps one width as the number
        // of digits changes.
        String textIndicator = "0000%0";
        textPaint.getTextBounds(textIndicator, 0, textIndicator.length(), bounds);
        int boundWidth = bounds.width();
        indicatorachor.setBounds(0, 0, boundWidth, this.getHeight());
        // Centers the badge on the progress point, and the translate keeps it inside the bar, e.g.
        // width 400, badge 60 and progress at max give 370, clamped to 340.
        int left = this.getWidth() * getProgress() / getMax() - boundWidth / 2;
        canvas.translate(left >= 0 ? (left > this.getWidth() - boundWidth ? this.getWidth()
                - boundWidth : left) : 0, 0);
        indicatorachor.draw(canvas);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(percentText, 0, percentText.length(), textBounds);
        int textWidth = textBounds.centerX();
        int textHeight = textBounds.centerY();
        // Subtracting the text bounds' center from the badge and bar centers centers the text both
        // ways; the bounds lie above the baseline, so y puts the baseline below the middle.
        int x = boundWidth / 2 - textWidth;
        int y = this.getHeight() / 2 - textHeight;
        canvas.drawText(percentText, x, y, textPaint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Text is updated first so a redraw caused by the base setProgress shows the new percent.
        setText(progress);
        super.setProgress(progress);
    }
}
