/*
 * Paints a grey background, a blue trapezoid along the left edge and four red 14 px text items,
 * all sized from the current width and height. The two-argument constructor reads the same
 * styleable attributes as the other trapezoid view, except that orientation is ignored. setAppName
 * triggers a redraw. The other setters only store their value, which shows at the next redraw from
 * any cause.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.melnolor.MelnolorRouter.R;

/**
 * Draws a left-side trapezoid with text on the right. All paints are created on every draw.
 */
public class TrapezoidViewRight extends View {

    /**
     * Null unless given in XML or by setLogo; onDraw then skips drawing it.
     */
    String logo;
    String appName = "QQ";
    String startTime = "10:00";
    String endTime = "12:00";

    public TrapezoidViewRight(Context context) {
        super(context);
    }

    public TrapezoidViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TrapezoidView);
        // Unlike the other fields, this one has no fallback, so an absent attribute leaves it
        // null.
        logo = a.getString(R.styleable.TrapezoidView_logo);
        startTime = orDefault(a.getString(R.styleable.TrapezoidView_startTime), startTime);
        endTime = orDefault(a.getString(R.styleable.TrapezoidView_endTime), endTime);
        appName = orDefault(a.getString(R.styleable.TrapezoidView_appName), appName);
    }

    public TrapezoidViewRight(Context context, AttributeSet attrs, int defStyle) {
        // Reads no attributes; only the field defaults apply.
        super(context, attrs, defStyle);
    }

    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with the same grey that the rectangle below paints again.
        canvas.drawColor(0xff888888);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(0xff888888);
        backgroundPaint.setAntiAlias(true);
        canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(),backgroundPaint);

        Paint trapezoidPaint = new Paint();
        trapezoidPaint.setAntiAlias(true);
        trapezoidPaint.setStyle(Paint.Style.FILL);
        trapezoidPaint.setColor(Color.BLUE);

        Path stringPath = new Path();
        // For a 500×200 view, the corners are (0,0), (0,200), (100,150) and (100,50).
        stringPath.moveTo(0,0);
        stringPath.lineTo(0,getHeight());
        stringPath.lineTo(getWidth()/5,getHeight()/4*3);
        stringPath.lineTo(getWidth() / 5 ,getHeight()/4);
        stringPath.close();
        canvas.drawPath(stringPath,trapezoidPaint);

        Paint logoPaint = new  Paint();
        logoPaint.setColor(Color.RED);
        logoPaint.setTextSize(14);
        logoPaint.setAntiAlias(true);

        Paint appNamePaint = new Paint();
        appNamePaint.setColor(Color.RED);
        appNamePaint.setTextSize(14);
        appNamePaint.setAntiAlias(true);

        Paint startTimePaint = new Paint();
        startTimePaint.setColor(Color.RED);
        startTimePaint.setTextSize(14);
        startTimePaint.setAntiAlias(true);

        Paint endTimePaint = new Paint();
        endTimePaint.setColor(Color.RED);
        endTimePaint.setTextSize(14);
        endTimePaint.setAntiAlias(true);

        if (logo != null) {
            canvas.drawText(logo,getWidth()/8,getHeight()/2,logoPaint);
        }
        // The text starts at four fifths of the width (x 400 for a width of 500), with baselines
        // at one quarter, one half and three quarters of the height.
        canvas.drawText(appName,getWidth()/5*4,getHeight()/4,appNamePaint);
        canvas.drawText(startTime,getWidth()/5*4,getHeight()/4*2,startTimePaint);
        canvas.drawText(endTime,getWidth()/5*4,getHeight()/4*3,endTimePaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAppName(String appName) {
        this.appName = appName;
        invalidate();
    }

    public void setEndTime(String endTime) {
        // No invalidate here, so the new text appears only after some other redraw.
        this.endTime = endTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
