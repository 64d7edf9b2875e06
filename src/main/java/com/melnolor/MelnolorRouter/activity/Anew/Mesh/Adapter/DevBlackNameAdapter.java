/*
 * Lists MAC filter rules as RecyclerView rows, one Macfilter.mf_rule per row, each showing a
 * device icon, a display name, the raw MAC and a remove button. Rules arrive through the
 * constructor or upData, and device remarks arrive through setMarks; both setters swap the stored
 * list and redraw all rows. Presses on a row's remove button go to the listener set with
 * setmButtonClick, together with that row's current position.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.List;

public class DevBlackNameAdapter extends RecyclerView.Adapter<DevBlackNameAdapter.BlackNameHolder> {

    private List<Macfilter.mf_rule> data;

    private Context context;

    private RecyclerButtonClick mButtonClick;

    private List<Onhosts.DevicMarks> devicMarkses;

    /**
     * 设置备注
     */
    public void setMarks(List<Onhosts.DevicMarks> devicMarkses) {
        this.devicMarkses = devicMarkses;
        notifyDataSetChanged();
    }

    public void upData(List<Macfilter.mf_rule> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Takes the first list of rules as given. It may be null, in which case getItemCount reports
     * zero until upData supplies a list.
     */
    public DevBlackNameAdapter(Context context, List<Macfilter.mf_rule> data) {
        this.context = context;
        this.data = data;
    }

    public interface RecyclerButtonClick {
        void itemBtnClick(View v, int position);
    }

    @Override
    public BlackNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ms_dev_black_names_item, parent, false);
        return new BlackNameHolder(view);
    }


    /**
     * 通过mac地址查找是否有对应的remark
     */
    private String getMarks(String macAddress) {
        // Works the same way as in ConnectDeviceListAdapter: "Unknow" comes back when devicMarkses
        // is null or no remark's MAC equals macAddress exactly; otherwise the first match's remark
        // is returned.
        String str = "Unknow";
        if (devicMarkses != null) {
            for (Onhosts.DevicMarks marks : devicMarkses) {
                if (macAddress.equals(marks.getEthaddr())) {
                    str = marks.getRemark();
                    return str;
                }
            }
        }
        return str;
    }

    @Override
    public void onBindViewHolder(final BlackNameHolder holder, int position) {
        final Macfilter.mf_rule datum = data.get(position);
        String ethaddr = datum.getEthaddr();
        String name = datum.getName();

        int logID = Utils.getDeviceLogId(ethaddr);
        String devNmae = Utils.getDevTypeNmae(ethaddr);

        // A logo id of 0 means no specific icon is known for this MAC, so the generic logo is
        // shown and mOtherName carries the formatted type name. Otherwise mOtherName is hidden so
        // a recycled row doesn't keep showing the previous text.
        if (logID == 0) {
            holder.devBlackItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(devNmae));
        } else {
            holder.devBlackItemIcon.setImageResource(logID);
            holder.mOtherName.setVisibility(View.GONE);
        }

        String marks = getMarks(ethaddr);
        holder.devBlackItemMac.setText(ethaddr);

        // A remark overrides the rule's name; without one, a null or empty name shows the
        // unknown_product string.
        if (marks.equals("Unknow")) {
            if (TextUtils.isEmpty(name)) {
                name = TenApplication.getApplication().getString(R.string.unknown_product);
            }
        } else {
            name = marks;
        }
        holder.devBlackItemName.setText(name);

        holder.devBlackItemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is pressed rather than captured at bind
                // time, so it stays correct after earlier rows are removed.
                mButtonClick.itemBtnClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return (data == null) ? 0 : data.size();
    }

    public class BlackNameHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.dev_black_item_icon)
        ImageView devBlackItemIcon;
        @Bind(R.id.dev_black_item_name)
        TextView devBlackItemName;
        @Bind(R.id.dev_black_item_mac)
        TextView devBlackItemMac;
        @Bind(R.id.dev_black_item_remove)
        Button devBlackItemRemove;
        @Bind(R.id.black_list_item_long)
        View blackListItemLong;
        @Bind(R.id.black_list_item_short)
        View blackListItemShort;
        @Bind(R.id.dev_other_name)
        TextView mOtherName;


        public BlackNameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setmButtonClick(RecyclerButtonClick mButtonClick) {
        this.mButtonClick = mButtonClick;
    }
}
