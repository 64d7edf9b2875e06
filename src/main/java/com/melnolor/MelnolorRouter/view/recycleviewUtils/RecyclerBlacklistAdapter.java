/*
 * Shows one row per OlHostDev, inflated from R.layout.ms_dev_black_names_item, with a logo, a
 * name, the MAC and a remove view. The logo is chosen from the MAC through Utils, with a generic
 * icon and a type label when no logo is found. Tapping remove only reports the row's current
 * adapter position to the listener; what removal does is up to the caller. That caller can swap in
 * a fresh list with updateDatas.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;

/**
 * Blacklisted devices with logo, name and MAC, and a remove button on each row (the row layout
 * of the mesh black name list).
 */
public class RecyclerBlacklistAdapter extends RecyclerView.Adapter<RecyclerBlacklistAdapter.BlackHolder> {
    private final Context context;
    /**
     * Not final because updateDatas replaces it; a null list counts as zero rows.
     */
    private ArrayList<OlHostDev> devices;
    private OnItemRemoveBtnClickListener removeListener;

    public interface OnItemRemoveBtnClickListener {
        void onClick(View view, int position);
    }

    public RecyclerBlacklistAdapter(Context context, ArrayList<OlHostDev> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setOnItemRemoveBtnClickListener(OnItemRemoveBtnClickListener listener) {
        this.removeListener = listener;
    }

    /**
     * Replaces the reference and rebinds every row; there is no per-item diff, so callers pass the
     * whole new list.
     */
    public void updateDatas(ArrayList<OlHostDev> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public BlackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes layout params from the parent without attaching,
        // since RecyclerView attaches the row itself.
        return new BlackHolder(LayoutInflater.from(context).inflate(R.layout.ms_dev_black_names_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BlackHolder holder, int position) {
        OlHostDev dev = devices.get(position);
        String mac = dev.getMac();
        // A result of 0 is treated as no logo for this MAC: the generic icon is shown and
        // otherName carries a label made from the device type.
        int logo = Utils.getDeviceLogId(mac);
        if (logo == 0) {
            holder.icon.setImageResource(R.mipmap.device_logo_other_no_shadow);
            holder.otherName.setVisibility(View.VISIBLE);
            holder.otherName.setText(Utils.getSixFormatName(Utils.getDevTypeNmae(mac)));
        } else {
            holder.icon.setImageResource(logo);
            // Holders are reused, so otherName must be hidden here; otherwise a row last bound to
            // an unknown device would keep its label.
            holder.otherName.setVisibility(View.GONE);
        }
        String name = dev.getHostDeviceName();
        // A null or empty name falls back to R.string.unknown_product.
        holder.name.setText(TextUtils.isEmpty(name) ? context.getString(R.string.unknown_product) : name);
        holder.mac.setText(mac);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time and skips negative positions, for the same reason
                // as in the action grid adapter.
                int pos = holder.getAdapterPosition();
                if (removeListener != null && pos >= 0) {
                    removeListener.onClick(v, pos);
                }
            }
        });
    }

    public static class BlackHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView mac;
        final TextView otherName;
        final View remove;

        BlackHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.dev_black_item_icon);
            name = (TextView) view.findViewById(R.id.dev_black_item_name);
            mac = (TextView) view.findViewById(R.id.dev_black_item_mac);
            otherName = (TextView) view.findViewById(R.id.dev_other_name);
            remove = view.findViewById(R.id.dev_black_item_remove);
        }
    }
}
