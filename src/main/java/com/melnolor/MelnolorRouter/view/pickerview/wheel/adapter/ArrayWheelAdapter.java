package com.melnolor.MelnolorRouter.view.pickerview.wheel.adapter;

import java.util.Arrays;

/**
 * Items of a PickerView, taken from a string array.
 */
public class ArrayWheelAdapter extends com.melnolor.MelnolorRouter.view.LoopWheel.adapter.ArrayWheelAdapter<String> {

    public ArrayWheelAdapter(String[] items) {
        // Arrays.asList wraps the array without copying it, so later writes to items show in the
        // wheel.
        super(Arrays.asList(items));
    }
}
