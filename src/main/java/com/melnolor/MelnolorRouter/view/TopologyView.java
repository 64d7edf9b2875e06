/*
 * Arranges the first three children as a small tree, with one child centred on top and two on a
 * row below, and draws lines that join them. onMeasure measures the first child with the parent's
 * specs and forces every other child to that exact size. It stores that size, the horizontal
 * centre and a third of the width in fields. onLayout and onDraw read those fields, so they depend
 * on a measure pass having run first. Both of them read children 0, 1 and 2 directly, so the group
 * expects at least three children.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TopologyView extends ViewGroup {
    private static final String TAG = TopologyView.class.getSimpleName();
    /**
     * Half of the measured width; the top child is centred on this x.
     */
    private int centerPoint;
    /**
     * Measured size of the first child, which onLayout and onDraw also use as the size of the
     * other children.
     */
    private int childHeight;
    private int childWidth;
    /**
     * A third of the measured width: the second child's right edge sits here, and the third child
     * starts at twice this value.
     */
    private int avgWidth;
    private int avgHeigh;

    public TopologyView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag lets the connecting lines be
        // drawn.
        setWillNotDraw(false);
    }

    public TopologyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public TopologyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    private void paintDottedLine(Canvas canvas, float startX, float startY,
                                 float stopX, float stopY) {

        // Dash pattern of 1 px drawn and 2 px skipped, starting 1 px into the pattern.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{1, 2},
                1);
        Paint p = new Paint();
        p.reset();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.0f);
        p.setColor(0xffc2c2c2);
        p.setAntiAlias(true);
        p.setPathEffect(dashPathEffect);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        canvas.drawPath(path, p);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final View childOne = getChildAt(0);
        final View childTwo = getChildAt(1);
        final View childThree = getChildAt(2);

        int childOneLeft = childOne.getLeft();
        int childOneTop = childOne.getTop();

        int childTwoLeft = childTwo.getLeft();
        int childTwoTop = childTwo.getTop();

        int childThreeLeft = childThree.getLeft();
        int childThreeTop = childThree.getTop();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(0xff78c544);
        // Solid line from 20 px inside the top child's left edge, at its mid height, to the second
        // child's horizontal centre, 20 px below its top.
        canvas.drawLine(childOneLeft + 20, childOneTop + childHeight / 2, childTwoLeft + childWidth / 2, childTwoTop + 20, paint);
        // The mirror of the line above: from 20 px inside the top child's right edge down to the
        // third child's centre.
        canvas.drawLine(childOneLeft + childWidth - 20, childOneTop + childHeight / 2, childThreeLeft + childWidth / 2, childThreeTop + 20, paint);

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dotted line joining the two lower children at mid height, from 20 px inside the second
        // child's right edge to 20 px inside the third child's left edge.
        paintDottedLine(canvas, childTwoLeft + childWidth - 20, childTwoTop + childHeight / 2, childThreeLeft + 20, childThreeTop + childHeight / 2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // 得到第一个View
        final View childOne = getChildAt(0);
        final View childTwo = getChildAt(1);
        final View childThree = getChildAt(2);

        // Half the child width and half the child height; the first value offsets the top child
        // from the centre, and the second sets the gap before the lower row.
        int leftChildOne = childWidth / 2;
        int topChildOne = childHeight / 2;

        int leftChildTwo = centerPoint - leftChildOne;
        int topChildTwo = 0;
        int rightChildTwo = centerPoint + leftChildOne;
        int bottomChildTwo = topChildTwo + childHeight;
        // Example: width 900 with 200×100 children gives centerPoint 450, so the top child spans x
        // 350–550 and y 0–100.
        childOne.layout(leftChildTwo, topChildTwo, rightChildTwo, bottomChildTwo);

        int leftChildThree = avgWidth - childWidth;
        // The lower row starts at half a child height plus one child height; in the example that
        // is y 150, ending at 250.
        int topChildThree = topChildOne + childHeight;
        int rightChildThree = leftChildThree + childWidth;
        int bottomChildThree = topChildThree + childHeight;
        // With avgWidth 300, the second child spans x 100–300.
        childTwo.layout(leftChildThree, topChildThree, rightChildThree, bottomChildThree);


        int leftChildFive = avgWidth * 2;
        int topChildFive = topChildOne + childHeight;
        int rightChildFive = leftChildFive + childWidth;
        int bottomChildFive = topChildFive + childHeight;
        // The third child starts at 2×avgWidth, so it spans x 600–800 in the example.
        childThree.layout(leftChildFive, topChildFive, rightChildFive, bottomChildFive);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's default sizing is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();

        final View childOne = getChildAt(0);

        // 计算降宽高分配给子view
        avgWidth = sizeWidth / 3;
        centerPoint = sizeWidth / 2;

        switch (childCount) {
            case 3:
                avgHeigh = sizeHeight / 2;
                break;

            case 4:
            case 5:

                avgHeigh = sizeHeight / 3;
                break;
            case 6:
                avgHeigh = sizeHeight / 4;
                break;
            default:
                avgHeigh = sizeHeight / 4;
                break;
        }


        // 通知子view测量自己
        measureChild(childOne, widthMeasureSpec, heightMeasureSpec);

        childHeight = childOne.getMeasuredHeight();
        childWidth = childOne.getMeasuredWidth();

        // The other children are laid out at the first child's size, so measure them to that size
        for (int i = 1; i < childCount; i++) {
            // EXACTLY specs make each child report exactly the first child's size, whatever its
            // own layout parameters ask for.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }

        // 设置宽高
        setMeasuredDimension(sizeWidth, sizeHeight);

    }
}
