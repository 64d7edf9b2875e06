/*
 * Builds the rows of a multi-choice day list in code, one CheckedTextView per day, ticked from the
 * int at the same index in checkDays. A row click toggles that int and redraws the list. The
 * shared array is therefore the whole selection state, and getCheckDays hands it back to the
 * caller. days and checkDays are read with the same index, so checkDays must be at least as long
 * as days.
 */
package com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * Multi-choice list of week days. Tapping a row flips its entry in the given checkDays array
 * (1 ticked, 0 not); the array is changed in place and returned by getCheckDays().
 */
public class DialogAdapter extends BaseAdapter {
    private final String[] days;
    /**
     * Only the value 1 shows as ticked; any other value shows unticked.
     */
    private final int[] checkDays;
    private final Context context;

    public DialogAdapter(String[] days, int[] checkDays, Context context) {
        this.days = days;
        this.checkDays = checkDays;
        this.context = context;
    }

    public int[] getCheckDays() {
        return checkDays;
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = new CheckedTextView(context);
            // 16 dp converted to pixels and truncated; at density 2 this gives 32 px side padding
            // and a 96 px minimum row height.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, 0, padding, 0);
            row.setMinHeight(padding * 3);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(16);
            // Takes the theme's multi-choice check mark; the TypedArray is recycled as soon as the
            // drawable is read.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorMultiple});
            row.setCheckMarkDrawable(a.getDrawable(0));
            a.recycle();
        }
        row.setText(days[position]);
        row.setChecked(checkDays[position] == 1);
        // A new listener is set on every bind, recycled rows included, so the captured position is
        // always the row's current one.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 becomes 0, and every other value becomes 1.
                checkDays[position] = checkDays[position] == 1 ? 0 : 1;
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
