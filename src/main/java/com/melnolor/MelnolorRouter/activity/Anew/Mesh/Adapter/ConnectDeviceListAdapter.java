/*
 * Shows a list of Onhosts.hostInfo entries as RecyclerView rows, each with an icon, a display
 * name, a connection type, a connection time and a download rate. Hosts arrive through updata and
 * device remarks through upMarks, and each call swaps the stored list and redraws every row.
 * onBindViewHolder reads both lists: a remark whose MAC equals the host's MAC replaces the host
 * name, and timeFormate turns the host's elapsed seconds into a clock time or a relative label.
 * Row taps go to the listener set with setmItemClick, along with the row's current position.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.NewUtils;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.Calendar;
import java.util.List;

public class ConnectDeviceListAdapter extends RecyclerView.Adapter<ConnectDeviceListAdapter.DeviceListHolder> {

    private RecyclerItemClick mItemClick;
    /**
     * Set once in the constructor from the application mode; onBindViewHolder shows the rate only
     * for online hosts while this is false.
     */
    private boolean isShowRate = false;
    private Context context;


    private List<Onhosts.hostInfo> datas;
    private List<Onhosts.DevicMarks> marksList;

    public ConnectDeviceListAdapter(Context context) {
        this.context = context;
        Calendar mCalendar = Calendar.getInstance();
        int mode = TenApplication.getApplication().getMode();
        // the download rate is hidden in mode 16
        isShowRate = (mode == 16);
    }

    /**
     * 事件回调
     */
    public interface RecyclerItemClick {
        void onClick(View v, int position);
    }

    @Override
    public DeviceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_dev_connect_item, parent, false);
        return new DeviceListHolder(view);
    }

    /**
     * Pads the date and clock fields to two digits: 7 becomes "07", while 12 stays "12".
     */
    private String formatTimeNumber(int time) {
        return (time < 10) ? "0" + time : "" + time;
    }

    /**
     * 通过mac地址查找是否有对应的remark
     */
    private String getMarks(String macAddress) {
        // The literal "Unknow" is a sentinel that onBindViewHolder compares against. It is
        // returned when marksList is null or when no entry's MAC equals macAddress; otherwise the
        // first matching entry's remark wins. Matching uses String.equals, so case and separators
        // must agree exactly.
        String str = "Unknow";
        if (marksList != null) {
            for (Onhosts.DevicMarks marks : marksList) {
                if (macAddress.equals(marks.getEthaddr())) {
                    str = marks.getRemark();
                    return str;
                }
            }
        }
        return str;
    }

    //返回时间
    private String timeFormate(Onhosts.hostInfo info) {

        int condtionTime = info.getCondtionTime();
        Calendar mCalendar = Calendar.getInstance();
        // condtionTime counts seconds. The 1000L keeps the product in long, because in int any
        // value above 2,147,483 seconds would overflow and wrap.
        mCalendar.setTimeInMillis(System.currentTimeMillis() - (condtionTime * 1000L));
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        // Offline hosts always show the absolute month/day hour:minute form, however recent the
        // time is.
        if (!info.getOnline()) {
            return formatTimeNumber(month) + "/" + formatTimeNumber(day) + " "
                    +
                    formatTimeNumber(hour) + ":" + formatTimeNumber(minute);
        }

        // For online hosts, under 360 seconds shows the "just" label and under 3600 seconds shows
        // whole minutes (for example, 1500 seconds gives 25). An hour or more falls through to the
        // absolute form below.
        if (condtionTime < 6 * 60) {
            return TenApplication.getApplication().getString(R.string.connect_dev_just);
        } else if (condtionTime < 60 * 60) {
            return TenApplication.getApplication().getString(R.string.connect_dev_minute_ago, condtionTime / 60);
        }


        return formatTimeNumber(month) + "/" + formatTimeNumber(day) + " "
                +
                formatTimeNumber(hour) + ":" + formatTimeNumber(minute);
    }

    @Override
    public void onBindViewHolder(final DeviceListHolder holder, int position) {
        final Onhosts.hostInfo datum = datas.get(position);
        // The phone's own MAC is compared with each row's MAC, so macImg appears only on the entry
        // whose MAC matches it.
        String devMac = Utils.getMacAddr();

        holder.itemView.setBackgroundResource((datum.getOnline()) ? R.drawable.bg_item_commom : R.drawable.bg_offline_item);

        String macAddress = datum.getEthaddr();

        String devNmae = Utils.getDevTypeNmae(macAddress);
        int logID = Utils.getDeviceLogId(macAddress);
        if (devMac.equals(macAddress)) {
            holder.macImg.setVisibility(View.VISIBLE);
        } else {
            holder.macImg.setVisibility(View.GONE);
        }

        // A logo id of 0 means Utils has no specific icon for this MAC, so the generic logo is
        // shown and mOtherName carries the type name formatted by getSixFormatName. Both branches
        // set the visibility so a recycled holder doesn't keep the previous row's state.
        if (logID == 0) {
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(devNmae));
            holder.mLog.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            holder.mLog.setImageResource(logID);
            holder.mOtherName.setVisibility(View.GONE);
        }

        // The name comes from a matching remark first, then the host's own name, then the
        // connect_dev_unknow string when that name is empty.
        String marks = getMarks(macAddress);
        String devName = datum.getName();
        if (marks.equals("Unknow")) {
            if (devName.equals("")) {
                devName = context.getString(R.string.connect_dev_unknow);
            }
        } else {
            devName = marks;
        }
        holder.mDevName.setText(devName);
        String timeFormate = timeFormate(datum);
        holder.mConnectTime.setText(timeFormate);


        holder.mDownRate.setText(NewUtils.formatSpeedKB_To_Mb(datum.getDownrate()));

        holder.mDownRate.setVisibility((datum.getOnline() && !isShowRate) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the position reflects any moves since
                // this row was bound; it can be RecyclerView.NO_POSITION while the row is being
                // removed.
                mItemClick.onClick(v, holder.getAdapterPosition());
            }
        });


        // Any access value outside 0 to 4 leaves this empty, so the type line shows nothing;
        // offline hosts get the offline label whatever their access value is.
        String connectType = "";
        if (datum.getOnline()) {
            // access: 0 wired, 1 2.4G, 2 5G, 3 and 4 guest
            switch (datum.getAccess()) {
                case 0:
                    connectType = TenApplication.getApplication().getString(R.string.connect_text_wiredaccess);
                    break;
                case 1:
                    connectType = TenApplication.getApplication().getString(R.string.connect_dev_24G_access);
                    break;
                case 2:
                    connectType = TenApplication.getApplication().getString(R.string.connect_dev_5G_access);
                    break;
                case 3:
                    connectType = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
                case 4:
                    connectType = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
                default:
            }
        } else {
            connectType = TenApplication.getApplication().getString(R.string.connect_text_offlineaccess);
        }

        holder.mConnectType.setText(connectType);
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void upMarks(List<Onhosts.DevicMarks> marksList) {
        this.marksList = marksList;
        notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list itself and redraws all rows, so later edits to that list appear only
     * after another notify.
     */
    public void updata(List<Onhosts.hostInfo> data_info) {
        this.datas = data_info;
        notifyDataSetChanged();
    }

    public void setmItemClick(RecyclerItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    /**
     * Inner holder whose package-private fields are assigned by the generated ViewBinder in the
     * same package when ButterKnife.bind runs in the constructor.
     */
    public class DeviceListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ms_dev_connect_item_line)
        View mTopLine;
        @Bind(R.id.ms_dev_connect_item_log)
        ImageView mLog;
        @Bind(R.id.ms_dev_connect_item_devices_alias)
        TextView mDevName;
        @Bind(R.id.ms_dev_connect_item_type)
        TextView mConnectType;
        @Bind(R.id.ms_dev_connect_item_time)
        TextView mConnectTime;
        @Bind(R.id.ms_dev_connect_item_down_rate)
        TextView mDownRate;
        @Bind(R.id.id_item_connect_devices_other_name)
        TextView mOtherName;
        @Bind(R.id.id_item_connect_devices_yourself_mac)
        ImageView macImg;


        public DeviceListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
