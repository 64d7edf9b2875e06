/*
 * RecyclerView adapter that inflates ms_control_dev_item for each row and reports a fixed count of
 * ten rows, whatever else the caller holds. DevHolder receives each row's icon and name views
 * through ButterKnife.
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

public class ControlDevAdapter extends RecyclerView.Adapter<ControlDevAdapter.DevHolder> {

    private RecyclerItemClick itemClickListener;

    private final int MAX_COUNT = 22;

    private Context context;

    public ControlDevAdapter(Context context) {
        this.context = context;
    }

    /**
     * The callbacks carry no view or position, only whether an add or a remove was requested;
     * setItemClickListener stores the implementation.
     */
    public interface RecyclerItemClick {
        void itemAddClick();

        void itemRemoveClick();
    }

    @Override
    public DevHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_control_dev_item, parent, false);
        return new DevHolder(view);
    }

    @Override
    public void onBindViewHolder(DevHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public void setItemClickListener(RecyclerItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the icon and name views of one row. ButterKnife.bind in the constructor fills both
     * fields through the generated ViewBinder, so the row layout must contain both ids.
     */
    public class DevHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.control_dev_icon)
        ImageView mDevIcon;
        @Bind(R.id.control_dev_name)
        TextView mDevName;

        public DevHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
