/*
 * Feeds a list widget with the names of Family.familyRule entries, each row a name plus a radio
 * button. getView reuses rows through a GroupHolder kept in the view's tag. It marks the one row
 * whose position equals mSelected with orange text and a checked button. setSelected only records
 * the position, and updata swaps the list and refreshes.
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
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class GroupSelecteAdapter extends BaseAdapter {

    private List<Family.familyRule> familyRules;

    /**
     * -1 matches no position, so no row is checked until setSelected is called. setSelected does
     * not refresh, so the caller must call notifyDataSetChanged or updata to show the change.
     */
    private int mSelected = -1;

    private Context context;

    public GroupSelecteAdapter(List<Family.familyRule> data, Context context) {
        familyRules = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return familyRules == null ? 0 : familyRules.size();
    }

    @Override
    public Object getItem(int position) {
        return familyRules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_location_list_item, parent, false);
            holder = new GroupHolder(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        Family.familyRule item = familyRules.get(position);
        String name = item.getName();
        holder.name.setText(name);

        // Both branches set the color and the check state, because a recycled row may still show
        // the look of the row it held before.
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

    public class GroupHolder {

        TextView name;

        RadioButton checkBox;

        public GroupHolder(View convertView) {
            name = (TextView) convertView.findViewById(R.id.location_list_item_name);
            checkBox = (RadioButton) convertView.findViewById(R.id.location_list_item_check);
            // The tag is how getView gets this holder back when the row view is recycled, so
            // findViewById runs only once per row view.
            convertView.setTag(this);
        }

    }

    public void updata(List<Family.familyRule> data) {
        this.familyRules = data;
        notifyDataSetChanged();
    }

}
