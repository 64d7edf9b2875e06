/*
 * Feeds a RecyclerView with a device list, one checkable row per device, and keeps track of which
 * rows are checked. Each row gets its icon and label from the device's MAC: a remark from the
 * marks list if one matches, otherwise the device name, otherwise a placeholder string. A row tap
 * calls the item-click callback with the row position and then the selection callback with the
 * current checked count. The tap itself does not change the checked state; setItemChecked(int)
 * flips the stored flag and redraws that row.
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
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AORDevAdapter extends RecyclerView.Adapter<AORDevAdapter.AORHolder>
{
    private Context                                     context;
    private List<Onhosts.DevicMarks>                    marksList;
    private List<Family.DeviceInfo>                     devs;
    /**
     * Checked flags are keyed by list position, not by device; a position with no entry reads as
     * unchecked.
     */
    private SparseBooleanArray                          mSelectedPositions = new SparseBooleanArray();
    private AORDevAdapter.RecyclerItemClick             itemClick;
    private AORDevAdapter.RecyclerItemSelecte           onSelecteListener;
    
    public class AORHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @Bind(R.id.select_dev_item_name)
        TextView mItemName;
        @Bind(R.id.select_dev_item_check)
        CheckBox mItemCheck;
        @Bind(R.id.dev_other_name)
        TextView mOtherName;
        
        
        public AORHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
        
    }
    
    public interface RecyclerItemClick
    {
        void onRecyclerItemClickListener(int position);
    }
    
    public interface RecyclerItemSelecte
    {
        void selecteListener(int position);
    }
    
    public AORDevAdapter(Context context, List<Family.DeviceInfo> devs)
    {
        this.context = context;
        this.devs = devs;
    }
    
    public void setItemClick(RecyclerItemClick itemClick)
    {
        this.itemClick = itemClick;
    }
    
    public void setOnSelecteListener(RecyclerItemSelecte onSelecteListener)
    {
        this.onSelecteListener = onSelecteListener;
    }
    
    /**
     * Returns the remark of the first mark whose MAC equals the given one, or an empty string when
     * no marks have been set or none match; onBindViewHolder tests for that empty string to fall
     * back to the device name.
     */
    private String getMarks(String mac)
    {
        if(null != marksList)
        {
            for(Onhosts.DevicMarks marks: marksList)
            {
                String marksMac = marks.getEthaddr();
                if(mac.equals(marksMac))
                    return marks.getRemark();
            }
        }
        
        return "";
    }
    
    private boolean isItemChecked(int position)
    {
        return mSelectedPositions.get(position);
    }
    
    private void setItemChecked(int position, boolean isChecked)
    {
        mSelectedPositions.put(position, isChecked);
    }
    
    public void updateDataSet(List<Family.DeviceInfo> devs)
    {
        this.devs = devs;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount()
    {
        return null == devs ? 0 : devs.size();
    }
    
    /**
     * Counts positions 0 to size-1 whose flag is set, so flags stored for positions beyond the
     * current list are not counted.
     */
    public int getSelecteNum()
    {
        int selecteNum = 0;
        for(int i = 0; i < devs.size(); i++)
            if(isItemChecked(i))
                selecteNum++;
        return selecteNum;
    }
    
    /**
     * Returns the checked devices in list order; for example, flags set at 0 and 2 in a
     * three-device list give devices 0 and 2.
     */
    public List<Family.DeviceInfo> getSelectedItem()
    {
        List<Family.DeviceInfo> selectedItemList = new ArrayList<>();
        for(int i = 0; i < devs.size(); i++)
            if(isItemChecked(i))
                selectedItemList.add(devs.get(i));
        return selectedItemList;
    }
    
    @Override
    public void onBindViewHolder(final AORHolder holder, final int position)
    {
        Family.DeviceInfo dev = devs.get(position);
        //icon and remark are looked up by the device MAC
        String ethaddr = dev.getEthaddr();
        String marks = getMarks(ethaddr);
        String typeName = Utils.getDevTypeNmae(ethaddr);
        int dev_item_res = Utils.getDeviceLogId(ethaddr);
        // A zero resource id means no specific logo is known for this MAC, so the generic icon is
        // shown with a formatted type name over it; otherwise the overlay text is hidden. Both
        // branches set visibility because rows are recycled and would otherwise keep what an
        // earlier row set.
        if(dev_item_res == 0)
        {
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(typeName));
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        }
        else
        {
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(dev_item_res);
        }
        
        //name
        String devName = dev.getName();
        // Label priority is remark, then device name, then the unknown-device string; for example,
        // no remark and an empty name shows the unknown-device string.
        holder.mItemName.setText(marks.equals("") ? ( devName.equals("") ? context.getString(R.string.connect_dev_unknow) : devName) : marks);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses getAdapterPosition rather than the bound position, which can be stale after
                // items move. getSelecteNum is read after the click callback, so the count
                // reflects any toggle that callback made.
                itemClick.onRecyclerItemClickListener(holder.getAdapterPosition());
                onSelecteListener.selecteListener(getSelecteNum());
            }
        });
        //state
        if(isItemChecked(position))
            holder.mItemCheck.setChecked(true);
        else
            holder.mItemCheck.setChecked(false);
        
    }
    
    @Override
    public AORHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.ms_select_dev_item, parent, false);
        return new AORHolder(v);
    }
    
    public void upMarks(List<Onhosts.DevicMarks> marksList)
    {
        this.marksList = marksList;
        notifyDataSetChanged();
    }
    
    /**
     * Public toggle: flips the flag for the position and redraws only that row so its check box
     * matches the stored state.
     */
    public void setItemChecked(int position)
    {
        if(isItemChecked(position))
            setItemChecked(position, false);
        else
            setItemChecked(position, true);
        notifyItemChanged(position);
    }
    
}
