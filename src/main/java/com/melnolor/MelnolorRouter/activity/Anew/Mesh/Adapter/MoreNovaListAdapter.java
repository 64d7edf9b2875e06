/*
 * Shows a list of Node.MxpInfo entries as rows with a status icon, a location label and a serial
 * number. The data arrives through updata, which swaps the list and redraws every row; until then
 * getItemCount reports zero. Row taps go to the listener set with setmItemClick, which needs to be
 * set before any row is tapped, together with the row's current adapter position.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.List;

public class MoreNovaListAdapter extends RecyclerView.Adapter<MoreNovaListAdapter.MoreNovaListHolder> {

    /**
     * Prefix for the fallback label shown when a node has no location.
     */
    private String mDefaultName="NOVA_";
    private Context context;
    private List<Node.MxpInfo> datas;
    private RecyclerItemClick mItemClick;

    public MoreNovaListAdapter(Context context){
        this.context = context;
    }

    public  class MoreNovaListHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_nova_more_icon)
        ImageView ivNovaMoreIcon;
        @Bind(R.id.tv_nova_more_location)
        TextView tvNovaMoreLocation;
        @Bind(R.id.tv_nova_more_sn)
        TextView tvNovaMoreSn;
        public MoreNovaListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onBindViewHolder(final MoreNovaListHolder holder, int position) {

        Node.MxpInfo nodeInfo = datas.get(position);
        // getAdapterPosition is read at click time, so the reported position stays correct after
        // rows shift without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClick.onClick(v,holder.getAdapterPosition());
            }
        });
        String mode = nodeInfo.getMode();
        String sn = nodeInfo.getSerialNum();
        String location = nodeInfo.getLocation();
        Utils.getProductType(mode, sn);
        // Status 1 selects the first icon; any other status, including 0, selects the second.
        holder.ivNovaMoreIcon.setImageResource(nodeInfo.getStatus()==1?R.mipmap.ic_nova_more_item:R.mipmap.ic_nova_more_item2);
        // With a null or empty location, the label is the prefix plus the last four characters of
        // sn, so a serial ending in "A1B2" gives "NOVA_A1B2". This path needs sn to have at least
        // four characters.
        holder.tvNovaMoreLocation.setText(TextUtils.isEmpty(location)?mDefaultName+sn.substring(sn.length()-4,sn.length()):location);
        holder.tvNovaMoreSn.setText(sn);


    }

    @Override
    public MoreNovaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_more_nova_item, parent, false);
        MoreNovaListHolder holder = new MoreNovaListHolder(itemView);
        return holder;
    }

    public void setmItemClick(RecyclerItemClick itemClick){
        this.mItemClick = itemClick;
    }

    public interface RecyclerItemClick{
        void onClick(View v, int pos);
    }
    public void updata(List<Node.MxpInfo> novaList){
        this.datas = novaList;
        notifyDataSetChanged();
    }
}
