/*
 * Builds single-choice rows in code from a string list, each a CheckedTextView with the theme's
 * single-choice mark. Only one index, selectPosition, is held, and getView ticks the row whose
 * position equals it. The adapter attaches no click handling of its own, so the tick moves only
 * when setSelectPosition is called.
 */
package com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * Single-choice list of options; the row at the select position shows as checked.
 */
public class GuestAdapter extends BaseAdapter {
    private final ArrayList<String> data;
    private final Context context;
    /**
     * -1 matches no row position, so no row is ticked until a selection is set.
     */
    private int selectPosition = -1;

    public GuestAdapter(ArrayList<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every row so the old tick clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = new CheckedTextView(context);
            // The same 16 dp padding and 48 dp minimum row height as the day list.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, 0, padding, 0);
            row.setMinHeight(padding * 3);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(16);
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorSingle});
            row.setCheckMarkDrawable(a.getDrawable(0));
            a.recycle();
        }
        row.setText(data.get(position));
        // A position past the list or below 0 leaves every row unticked.
        row.setChecked(position == selectPosition);
        return row;
    }
}
