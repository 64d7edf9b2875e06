/*
 * Keeps the wheel position in one float, scrollY, measured in pixels; row n sits at the centre
 * when scrollY equals n times itemHeight. Rows may be negative or past the item count, and
 * normalize maps them to adapter indices. Dragging moves scrollY directly, and a fast release
 * starts a Scroller fling. computeScroll copies the scroller into scrollY each frame, then snaps
 * to the nearest row through settle, and finally reports the index. The state field tells
 * computeScroll whether to settle next or to finish, and every setter that moves the wheel first
 * stops any running scroll and goes back to IDLE.
 */
package com.melnolor.MelnolorRouter.view.LoopWheel.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.melnolor.MelnolorRouter.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.melnolor.MelnolorRouter.view.LoopWheel.listener.OnItemSelectedListener;

/**
 * Vertical wheel picker showing five rows, the middle one selected between two divider lines.
 * It scrolls and flings by touch, settles on a row and reports that row's index. Cyclic by
 * default.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /**
     * In computeScroll, a finished FLING leads to a settle, and a finished SETTLE leads to the
     * final snap and report.
     */
    private static final int IDLE = 0, FLING = 1, SETTLE = 2;

    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 2.0f;
    /**
     * Row height is the text height times the multiplier; a 24 px font with 2.0 gives 48 px rows
     * and a preferred height of 240 px for five rows.
     */
    private float itemHeight;
    private float scrollY;
    /**
     * Touch Y of the previous event, used so that each move adds only the change since then.
     */
    private float lastY;
    private int state = IDLE;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Release speed in px/s above which the wheel flings instead of settling at once.
     */
    private final int minFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // itemHeight must be set before any measure or scroll step, because those divide by it or
        // multiply with it.
        updateItemHeight();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        // The index is read under the old adapter and then clamped to the new count: with the
        // wheel at 7 and a new list of 5 items, it lands on row 4.
        int current = getCurrentItem();
        this.adapter = adapter;
        int count = getCount();
        scroller.forceFinished(true);
        state = IDLE;
        scrollY = (count == 0 ? 0 : Math.min(current, count - 1)) * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        // The index is clamped in cyclic mode too, so an out-of-range index never wraps here.
        if (count == 0 || index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        scroller.forceFinished(true);
        state = IDLE;
        scrollY = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest row, then maps it: scrollY 130 with 48 px rows gives 2.7, which
        // rounds to row 3. In cyclic mode with 5 items, scrollY -48 gives row -1, which maps to
        // index 4.
        return normalize(Math.round(scrollY / itemHeight));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The current index is kept and scrollY is rescaled to the new row height, so the same
        // item stays selected.
        int current = getCurrentItem();
        lineSpacingMultiplier = multiplier;
        updateItemHeight();
        scrollY = current * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Maps a raw row number to an adapter index: wrapped when cyclic, clamped otherwise.
     */
    private int normalize(int row) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // Java's % keeps the sign of the dividend, so the count is added back: row -1 with 5
            // items gives -1 % 5 = -1, then 4; row 7 gives 2.
            return ((row % count) + count) % count;
        }
        return Math.max(0, Math.min(row, count - 1));
    }

    private float clampScroll(float y) {
        if (cyclic) {
            return y;
        }
        // Without cycling, scrollY stays between row 0 and the last row; the inner max keeps the
        // upper bound at 0 when the list is empty.
        return Math.max(0, Math.min(y, Math.max(0, getCount() - 1) * itemHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers five rows of height, and resolveSize lets the parent's spec override this.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        float textWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        // Width is the widest item's text plus one row height of margin, and every item is
        // measured on each pass.
        int width = resolveSize(Math.max(getSuggestedMinimumWidth(), (int) (textWidth + itemHeight)), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int count = getCount();
        if (count > 0) {
            // The range starts one row beyond the two above the centre and spans eight rows, so
            // rows partly scrolled in are drawn too. For example, scrollY 130 with 48 px rows
            // gives rows -1 through 6.
            int first = (int) Math.floor(scrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
            int last = first + VISIBLE_ITEMS + 2;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (int row = first; row <= last; row++) {
                if (!cyclic && (row < 0 || row >= count)) {
                    continue;
                }
                float dy = row * itemHeight - scrollY;
                // Distance is measured in units of three rows, so any row three or more rows from
                // the centre is skipped.
                float distance = Math.abs(dy) / (itemHeight * (VISIBLE_ITEMS / 2 + 1));
                if (distance >= 1) {
                    continue;
                }
                // Rows fade and turn grey away from the centre.
                textPaint.setColor(Math.abs(dy) < itemHeight / 2 ? 0xFF333333 : 0xFF999999);
                // Alpha falls linearly with distance: a row exactly one row from the centre has
                // distance 1/3 and alpha 170.
                textPaint.setAlpha((int) (255 * (1 - distance)));
                // fm.ascent is negative, so subtracting half of ascent plus descent centres the
                // glyphs vertically on the row's centre line.
                float baseline = centerY + dy - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(adapter.getItem(normalize(row))), centerX, baseline, textPaint);
            }
        }
        // The two dividers sit half a row above and below the centre and frame the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            // With no items the gesture is not consumed, so it goes on to the views behind.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = IDLE;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event Y, which raises scrollY and brings later rows
                // to the centre.
                scrollY = clampScroll(scrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is computed in pixels per second, the same unit as minFling.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // The tracker is recycled and cleared so that the next ACTION_DOWN gets a fresh
                // one.
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    // When cyclic, the fling bounds are half the int range, which in practice
                    // means unbounded; otherwise the fling stops at the first and last rows. The
                    // velocity is negated because the scroll moves opposite to the finger.
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((getCount() - 1) * itemHeight);
                    scroller.fling(0, (int) scrollY, 0, -velocity, 0, 0, min, max);
                    state = FLING;
                    invalidate();
                } else {
                    // A slow release snaps straight to the nearest row.
                    settle();
                }
                break;
        }
        return true;
    }

    private void settle() {
        // The nearest row is clamped as a target: scrollY 130 with 48 px rows targets 144, so the
        // settle scrolls 14 px over 200 ms.
        float target = clampScroll(Math.round(scrollY / itemHeight) * itemHeight);
        scroller.startScroll(0, (int) scrollY, 0, Math.round(target - scrollY), 200);
        state = SETTLE;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (state == IDLE) {
            // Once IDLE, extra computeScroll calls do nothing, so the index is reported only once
            // per settle.
            return;
        }
        // While the scroller runs, each invalidate leads to another computeScroll on the next
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
        } else if (state == FLING) {
            // A fling seldom stops exactly on a row, so a short settle follows it.
            settle();
        } else {
            state = IDLE;
            int index = getCurrentItem();
            // In cyclic mode, resetting scrollY to the normalized index pulls it back into range:
            // row -1 with 5 items becomes 4 times itemHeight, and it looks the same because the
            // rows repeat.
            scrollY = index * itemHeight;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
