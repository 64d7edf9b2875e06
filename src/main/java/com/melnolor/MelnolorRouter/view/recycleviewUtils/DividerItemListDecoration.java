/*
 * Adds a 1 px light-grey divider after each item: below it for VERTICAL, and to its right for any
 * other orientation value. getItemOffsets reserves the pixel, and onDraw paints it across the
 * parent's padded width or height, starting mInset pixels further in. When hasFooter is set, the
 * adapter's last item gets neither space nor line. Both methods ask hasDivider, so the reserved
 * space and the drawn lines always agree.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel divider after each item of a linear list. The inset (dp) leaves a gap at the start
 * of the line; hasFooter leaves the last item, a footer, without a divider.
 */
public class DividerItemListDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mInset;
    private final boolean mHasFooter;

    public DividerItemListDecoration(Context context, int orientation) {
        this(context, orientation, 0, false);
    }

    public DividerItemListDecoration(Context context, int orientation, int insetDp) {
        this(context, orientation, insetDp, false);
    }

    public DividerItemListDecoration(Context context, int orientation, int insetDp, boolean hasFooter) {
        mOrientation = orientation;
        // dp to px, rounded to nearest; 15 dp at density 1.5 gives 22.5 + 0.5, which truncates to
        // 23 px.
        mInset = (int) (insetDp * context.getResources().getDisplayMetrics().density + 0.5f);
        mHasFooter = hasFooter;
        mPaint.setColor(0xFFE5E5E5);
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        // Without a footer every item qualifies; with one, only the item whose adapter position is
        // the last in the state's item count is skipped.
        return !mHasFooter || parent.getChildAdapterPosition(child) != state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Footer: no reserved space.
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation makes the line follow its item while item animations move
                // it.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // The inset shortens only the start of the line; the end stops at the parent's
                // right padding.
                c.drawRect(parent.getPaddingLeft() + mInset, top, parent.getWidth() - parent.getPaddingRight(), top + 1, mPaint);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                // Horizontal case: the inset is taken from the top, and the line runs down to the
                // bottom padding.
                c.drawRect(left, parent.getPaddingTop() + mInset, left + 1, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
