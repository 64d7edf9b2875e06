package com.melnolor.MelnolorRouter.view.LoopWheel.adapter;

import java.util.List;

/**
 * Items of a WheelView, taken from a list; each is shown as its toString().
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        // A null list counts as empty. Indexes for getItem must lie in 0 to getItemsCount() - 1.
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
