/*
 * Feeds a list widget with plain room name strings, each row a name plus a radio button, with one
 * row marked as chosen. getView reuses rows through a LocationListHolder kept in the view's tag.
 * It colors the row at mSelected orange with its button checked and resets every other row.
 * addOneData appends a name, setSelected records a choice and updata swaps the list.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends BaseAdapter {

    /**
     * Held as passed in, so addOneData appends to the caller's own list.
     */
    private List<String> roomNameList;

    /**
     * -1 matches no position, so nothing is checked at first.
     */
    private int mSelected = -1;

    private Context context;

    public LocationListAdapter(List<String> data, Context context) {
        roomNameList = data;
        this.context = context;
    }

    /**
     * A null list is replaced by a new one holding just s. Neither this method nor setSelected
     * requests a refresh, so the caller must call notifyDataSetChanged to show the change.
     */
    public void addOneData(String s) {
        if (roomNameList != null) {
            roomNameList.add(s);
        } else {
            roomNameList = new ArrayList<>();
            roomNameList.add(s);
        }
    }

    @Override
    public int getCount() {
        return roomNameList == null ? 0 : roomNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return roomNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocationListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_location_list_item, parent, false);
            holder = new LocationListHolder(convertView);
        } else {
            holder = (LocationListHolder) convertView.getTag();
        }

        String item = roomNameList.get(position);
        holder.name.setText(item);

        // Both branches set the color and the check state, because a recycled row may still carry
        // another row's look.
        if (mSelected == position) {
            holder.name.setTextColor(parent.getResources().getColor(R.color.basic_orange_bg));
            holder.checkBox.setChecked(true);
        } else {
            holder.name.setTextColor(parent.getResources().getColor(R.color.text_black));
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    public void setSelected(int position) {
        mSelected = position;
    }

    public class LocationListHolder {

        TextView name;

        RadioButton checkBox;

        public LocationListHolder(View convertView) {
            name = (TextView) convertView.findViewById(R.id.location_list_item_name);
            checkBox = (RadioButton) convertView.findViewById(R.id.location_list_item_check);
            convertView.setTag(this);
        }

    }

    public void updata(List<String> data) {
        this.roomNameList = data;
        notifyDataSetChanged();
    }

}
