/*
 * Draws a card with a filled background, a blue trapezoid along one side and, beside it, an
 * icon-font logo, an app name and a start and end time. The orientation flag picks the side: true
 * puts the trapezoid on the right with right-aligned text to its left, and false puts it on the
 * left. Values come from XML attributes in the two-argument constructor or from setters, and each
 * setter calls invalidate so the change is redrawn. Every constructor calls init, so the paints
 * exist before onDraw uses them.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class TrapezoidView extends View {

    /**
     * Fill for the trapezoid; setTrapezoidColor applies the same colour to the app name text.
     */
    Paint trapezoidPaint;

    Paint logoPaint;
    Paint backgroundPaint;
    Paint appNamePaint;
    Paint startTimePaint;
    Paint endTimePaint;

    /**
     * Drawn with the icon font loaded in init, so its characters are rendered as glyphs from that
     * font.
     */
    String logo = "";
    /**
     * These defaults hold whenever no value is given from XML or a setter.
     */
    String appName = "QQ";
    String startTime = "10:00";
    String endTime = "12:00";
    /**
     * True draws the trapezoid on the right edge, false on the left.
     */
    boolean orientation= true;

    public TrapezoidView(Context context) {
        super(context);
        init();
    }

    public TrapezoidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any attribute missing from the XML gives null here, so the field default is kept.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TrapezoidView);
        logo = orDefault(a.getString(R.styleable.TrapezoidView_logo), logo);
        startTime = orDefault(a.getString(R.styleable.TrapezoidView_startTime), startTime);
        endTime = orDefault(a.getString(R.styleable.TrapezoidView_endTime), endTime);
        appName = orDefault(a.getString(R.styleable.TrapezoidView_appName), appName);
        // An absent attribute falls back to true, the right-side layout.
        orientation = a.getBoolean(R.styleable.TrapezoidView_orientation,true);
        init();
    }

    /**
     * This constructor reads no attributes, so the field defaults stay in place.
     */
    public TrapezoidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }


    private void init(){
        trapezoidPaint = new Paint();
        trapezoidPaint.setAntiAlias(true);
        trapezoidPaint.setStyle(Paint.Style.FILL);
        trapezoidPaint.setColor(Color.BLUE);

        logoPaint = new  Paint();
        logoPaint.setColor(Color.RED);
        logoPaint.setTextSize(50);
        // The font is loaded from the app's assets by this file name each time a view is
        // constructed.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "app_logo_icon.ttf");
        logoPaint.setAntiAlias(true);
        logoPaint.setTextAlign(Paint.Align.CENTER);
        logoPaint.setTypeface(iconfont);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xffe7dcdc);
        backgroundPaint.setAntiAlias(true);

        appNamePaint = new Paint();
        appNamePaint.setColor(0xffff0000);
        appNamePaint.setTextSize(40);
        appNamePaint.setFakeBoldText(true);
        appNamePaint.setAntiAlias(true);

        startTimePaint = new Paint();
        startTimePaint.setColor(0xff000000);
        startTimePaint.setTextSize(32);
        startTimePaint.setAntiAlias(true);


        endTimePaint = new Paint();
        endTimePaint.setColor(0xff888888);
        endTimePaint.setTextSize(32);
        endTimePaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(orientation){

            canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(),backgroundPaint);

            Path stringPath = new Path();
            // Integer division runs before multiplication. For a 500×200 view, the corners are
            // (400,150), (500,200), (500,0) and (400,50): a short edge at four fifths of the width
            // and the full right border.
            stringPath.moveTo(getWidth()/5*4, getHeight()/4*3);
            stringPath.lineTo(getWidth(), getHeight());
            stringPath.lineTo(getWidth(), 0);
            stringPath.lineTo(getWidth() / 5 * 4, getHeight()/4);
            stringPath.close();
            canvas.drawPath(stringPath,trapezoidPaint);

            // Paint objects keep this alignment after the draw; the other branch does not set
            // alignment, so it keeps whatever the paints already hold.
            appNamePaint.setTextAlign(Paint.Align.RIGHT);
            startTimePaint.setTextAlign(Paint.Align.RIGHT);
            endTimePaint.setTextAlign(Paint.Align.RIGHT);
            // The logo is centred horizontally at nine tenths of the width, inside the trapezoid,
            // with its baseline at mid height.
            canvas.drawText(logo,getWidth()/10*9, getHeight()/2, logoPaint);
            // The right edge of the text is at two thirds of the width, and the baselines are at
            // 5/16, 9/16 and 13/16 of the height (62, 112 and 162 for a height of 200).
            canvas.drawText(appName,getWidth()/3*2,getHeight()/16*5,appNamePaint);
            canvas.drawText(startTime,getWidth()/3*2,getHeight()/16*9,startTimePaint);
            canvas.drawText(endTime,getWidth()/3*2,getHeight()/16*13,endTimePaint);


        }else {

            canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(),backgroundPaint);

            Path stringPath = new Path();
            stringPath.moveTo(0,0);
            stringPath.lineTo(0,getHeight());
            // Mirror of the right-side shape: the long edge lies on x 0, and the short edge sits
            // at one fifth of the width, between a quarter and three quarters of the height.
            stringPath.lineTo(getWidth()/5,getHeight()/4*3);
            stringPath.lineTo(getWidth() / 5 ,getHeight()/4);
            stringPath.close();
            canvas.drawPath(stringPath,trapezoidPaint);

            // The logo is centred at one tenth of the width; the text starts around one third of
            // the width, at the same three baselines as the other branch.
            canvas.drawText(logo,getWidth()/10,getHeight()/2,logoPaint);
            canvas.drawText(appName,getWidth()/3,getHeight()/16*5,appNamePaint);
            canvas.drawText(startTime,getWidth()/3,getHeight()/16*9,startTimePaint);
            canvas.drawText(endTime,getWidth()/3,getHeight()/16*13,endTimePaint);
        }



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
        this.endTime = endTime;
        invalidate();
    }

    public void setLogo(String logo) {
        this.logo = logo;
        invalidate();
    }



    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        invalidate();
    }

    /**
     * The app name is recoloured as well, so it keeps matching the trapezoid.
     */
    public void setTrapezoidColor(int trapezoidColor) {
        this.trapezoidPaint.setColor(trapezoidColor);
        this.appNamePaint.setColor(trapezoidColor);
        invalidate();
    }
}
