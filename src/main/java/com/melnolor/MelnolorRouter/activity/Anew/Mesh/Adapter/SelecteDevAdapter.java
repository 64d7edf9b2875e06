/*
 * Shows network hosts as checkable rows, each with an icon chosen from the host's hardware
 * address, a display name, and a background for online or offline. The checked state is changed
 * through setItemChecked(int), which redraws just that row, and it is read back by getSelectedItem
 * and getSelecteNum. Remarks supplied through upMarks take precedence over host names. A row tap
 * first calls the RecyclerItemClick listener and then reports the current checked count to the
 * RecyclerItemSelecte listener, so both listeners need to be set before rows are tapped.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists hosts with a checkbox for each row. The selection is kept by position in
 * mSelectedPositions, not by host, so replacing the list clears the checks.
 */
public class SelecteDevAdapter extends RecyclerView.Adapter<SelecteDevAdapter.SelecteDevHolder> {
    private List<Onhosts.hostInfo> hosts;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private Context context;
    /**
     * Scratch value reused by every bind; it holds the remark of the row bound most recently.
     */
    private String remarks = "";
    private List<Onhosts.DevicMarks> marksList;
    private RecyclerItemSelecte onSelecteListener;
    private RecyclerItemClick itemClick;

    public class SelecteDevHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @Bind(R.id.select_dev_item_name)
        TextView mItemName;
        @Bind(R.id.select_dev_item_check)
        CheckBox mItemCheck;
        @Bind(R.id.item_long_line)
        View itemLongLine;
        @Bind(R.id.dev_other_name)
        TextView mOtherName;


        public SelecteDevHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SelecteDevAdapter(Context context, List<Onhosts.hostInfo> hosts) {
        this.context = context;
        this.hosts = hosts;
    }

    @Override
    public int getItemCount() {
        return hosts == null ? 0 : hosts.size();
    }

    @Override
    public void onBindViewHolder(final SelecteDevHolder holder, int position) {
        Onhosts.hostInfo device = hosts.get(position);
        String addrs = device.getEthaddr();
        String productsType = Utils.getDevTypeNmae(addrs);
        int devicLogId = Utils.getDeviceLogId(addrs);
        // A log id of 0 means there is no specific icon for this address, so the generic icon is
        // used and a derived type name is shown beside it.
        if (devicLogId == 0) {
            holder.mOtherName.setVisibility(View.VISIBLE);
            String otherName = Utils.getSixFormatName(productsType);
            holder.mOtherName.setText(otherName);
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(devicLogId);
        }
        //设置备注
        remarks = getMarks(addrs);

        String name = device.getName();
        // Name precedence: a matching remark first, then the host's own name, then the
        // unknown-device string when the name is empty.
        holder.mItemName.setText(remarks.equals("") ? (name.equals("") ? context.getString(R.string.connect_dev_unknow) : name) : remarks);
        holder.itemView.setBackgroundResource(device.getOnline() ? R.drawable.bg_item_commom : R.drawable.bg_offline_item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onRecyclerItemClickListener(holder.getAdapterPosition());
                // The count is taken after itemClick returns. If that listener toggles the row
                // through setItemChecked(int), the reported count already includes the change.
                onSelecteListener.selecteListener(getSelecteNum());
            }
        });
        // Both states are set explicitly because a recycled holder keeps the previous row's
        // checkbox state.
        if (isItemChecked(position)) {
            holder.mItemCheck.setChecked(true);
        } else {
            holder.mItemCheck.setChecked(false);
        }
    }

    @Override
    public SelecteDevHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_select_dev_item, parent, false);
        SelecteDevHolder SelecteDevHolder = new SelecteDevHolder(itemView);
        return SelecteDevHolder;
    }

    public void updateDataSet(List<Onhosts.hostInfo> hosts) {
        this.hosts = hosts;
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }


    private boolean isItemChecked(int position) {
        // SparseBooleanArray returns false for positions never stored, so a row is unchecked by
        // default.
        return mSelectedPositions.get(position);
    }

    /**
     * Toggles the row's check and rebinds only that row.
     */
    public void setItemChecked(int position) {
        if (isItemChecked(position)) {
            mSelectedPositions.put(position, false);
        } else {
            mSelectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Sets the state without notifying the view, so the row redraws only on its next bind.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    public List<Onhosts.hostInfo> getSelectedItem() {
        List<Onhosts.hostInfo> selectedItems = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(hosts.get(i));
            }
        }
        return selectedItems;
    }

    public int getSelecteNum() {
        int count = 0;
        // Every position in the current list is counted, matching getSelectedItem().
        for (int i = 0; i < getItemCount(); i++) {
            if (isItemChecked(i)) {
                count++;
            }
        }
        return count;
    }

    public void setOnSelecteListener(RecyclerItemSelecte onSelecteListener) {
        this.onSelecteListener = onSelecteListener;
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface RecyclerItemSelecte {
        void selecteListener(int selecteNum);
    }

    public interface RecyclerItemClick {
        void onRecyclerItemClickListener(int pos);
    }

    /**
     * Scans the list in order and returns the remark of the first entry whose address matches.
     * With no list or no match it returns an empty string, which the name logic treats as having
     * no remark.
     */
    private String getMarks(String hostAddr) {

        if (marksList != null) {
            for (Onhosts.DevicMarks devicMarks : marksList) {
                if (hostAddr.equals(devicMarks.getEthaddr())) {
                    return devicMarks.getRemark();
                }
            }
        }
        return "";
    }

    /**
     * Replaces the remarks and redraws every row, so new remarks show at once.
     */
    public void upMarks(List<Onhosts.DevicMarks> list) {
        this.marksList = list;
        notifyDataSetChanged();
    }

}
