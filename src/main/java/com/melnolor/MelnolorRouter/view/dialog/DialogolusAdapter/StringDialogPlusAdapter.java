/*
 * Turns a string list into plain TextView rows built in code, with centred dark-grey 16 sp text
 * and a 50 dp minimum height. Recycled rows keep their styling, and only the text is set on each
 * bind. Item ids are simply positions.
 */
package com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One centred text row per string, for DialogPlus menus.
 */
public class StringDialogPlusAdapter extends BaseAdapter {
    private final ArrayList<String> data;
    private final Context context;

    public StringDialogPlusAdapter(ArrayList<String> data, Context context) {
        this.data = data;
        this.context = context;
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
        // The cast relies on convertView being a row this adapter made, since getView only ever
        // returns TextViews.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            // 50 dp in pixels, truncated; at density 1.5 this gives 75 px.
            row.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        }
        row.setText(data.get(position));
        return row;
    }
}
