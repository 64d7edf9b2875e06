/*
 * Draws two white bars, 4 dp tall, separated by a gap, in a view whose size is fixed at 56×4 dp
 * whatever the parent allows. Screen density is read once at construction and converts every dp
 * value to pixels.
 */
package com.melnolor.MelnolorRouter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class ZeroLineView extends View {
    Paint paint;
    /**
     * Pixels per dp for the current display.
     */
    float density;
    public ZeroLineView(Context context) {
        super(context);
        init(context);
    }

    public ZeroLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZeroLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * This four-argument View constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZeroLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context){
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        density  = metric.density;
    }
    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.75, 30 dp gives
     * 82.5 + 0.5 = 83 px.
     */
    public int dip2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first bar spans 0–30 dp and the second 38–56 dp, leaving an 8 dp gap between them.
        canvas.drawRect(0,0,dip2px(30),dip2px(4),paint);
        canvas.drawRect(dip2px(38),0,dip2px(56),dip2px(4),paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both specs and always reports 56×4 dp, matching the extent of the drawn bars.
        setMeasuredDimension(dip2px(56), dip2px(4));
    }
}
