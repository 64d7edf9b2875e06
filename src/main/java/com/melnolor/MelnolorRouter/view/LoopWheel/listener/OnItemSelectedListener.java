package com.melnolor.MelnolorRouter.view.LoopWheel.listener;

/**
 * Told the index a WheelView settled on after the user scrolled it.
 */
public interface OnItemSelectedListener {
    /**
     * Called once the wheel settles, with an index already wrapped or clamped into the adapter
     * range.
     */
    void onItemSelected(int index);
}
