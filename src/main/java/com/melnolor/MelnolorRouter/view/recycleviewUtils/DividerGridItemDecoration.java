/*
 * Reserves one extra pixel to the right of and below every child in getItemOffsets, then fills
 * those strips light grey in onDraw. This draws a 1 px grid line between cells. Only children
 * currently attached to the RecyclerView are drawn.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel lines on the right and bottom of every grid cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs one pixel past the right edge to fill the corner where the two
            // strips meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1, mPaint);
            // The right strip covers the child's full height.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), mPaint);
        }
    }
}
