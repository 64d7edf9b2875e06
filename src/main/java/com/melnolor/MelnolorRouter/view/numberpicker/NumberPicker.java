package com.melnolor.MelnolorRouter.view.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework number picker, under the app's own name so layouts can refer to it.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
