/*
 * CheckBox whose invalidate forwards to the base class only when the CheckBox field checkView,
 * read by reflection, holds a non-null value; if the field cannot be found or read, the exception
 * is printed and the redraw request is dropped.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import java.lang.reflect.Field;

public class FixCheckBox extends CheckBox {

    public FixCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void invalidate() {
        try {
            Field field = CheckBox.class.getDeclaredField("checkView");
            Object o = null;
            if (field != null) {
                field.setAccessible(true);
                o = field.get(this);
            }
            if (o != null) {
                super.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
