package com.melnolor.MelnolorRouter.view.pickerview.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;

/**
 * Wheel of strings (fed by the pickerview ArrayWheelAdapter) whose selected row is set by
 * select() and read by getSelectedIndex().
 */
public class PickerView extends WheelView {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * select and getSelectedIndex both work on the wheel's current item, so they use the same
     * index.
     */
    public void select(int index) {
        setCurrentItem(index);
    }

    public int getSelectedIndex() {
        return getCurrentItem();
    }
}
