/*
 * Turns the right-hand compound drawable of a text field into a clear button. The icon is captured
 * once in init. setClearIconVisible then attaches or detaches it whenever the text changes or
 * focus moves, and lifting a finger over its area empties the field. Visibility works by swapping
 * the right drawable slot, so a null right slot means the icon is hidden.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Edit box with a clear icon on the right, shown while it has focus and text. The icon is the
 * layout's right drawable, or the framework's clear icon when the layout sets none.
 */
public class CleanableEditText extends EditText {
    /**
     * Kept in a field because the right drawable slot is emptied while the icon is hidden.
     */
    private Drawable mClearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // The fallback icon gets a square as tall as one line of text, because
            // setCompoundDrawables draws drawables with the bounds they already have.
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = getLineHeight();
            mClearDrawable.setBounds(0, 0, size, size);
        } else if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden until the field has both focus and text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus is checked again so that text set while the field is unfocused does not
                // show the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon; gaining focus shows it only if the field already has
        // text.
        setClearIconVisible(focused && length() > 0);
    }

    /**
     * Acts only while the icon is showing. The hit area is an icon-wide strip just left of the
     * right padding: with width 400, padding 20 and a 48 px icon, it is x > 332.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release over the icon area empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            setText("");
            // Returning true consumes the release, so the default handling does not run for it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // Left, top and bottom drawables stay as they are; only the right one is swapped.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }
}
