/*
 * Shows a list of Family.familyRule entries, one row per rule with its name, an access text and a
 * play or stop image chosen from the rule's getBlock flag. FamilyHolder gets its views through
 * ButterKnife, and onBindViewHolder fills them and attaches the click handlers. Through the two
 * listener interfaces, taps on the row or on the image go back to the caller with the row
 * position. upData swaps the whole list and redraws every row.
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
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class FamilyAccessAdapter extends RecyclerView.Adapter<FamilyAccessAdapter.FamilyHolder> {


    /**
     * Held as passed in, not copied; a null list counts as empty in getItemCount.
     */
    private List<Family.familyRule> mFamilies;

    private Context context;

    private ItemImgClick clickListener;

    private RecyclerItemClick recyclerItemClick;

    public FamilyAccessAdapter(Context context, List<Family.familyRule> nets) {
        this.context = context;
        mFamilies = nets;
    }

    @Override
    public int getItemCount() {
        return mFamilies == null ? 0 : mFamilies.size();
    }


    @Override
    public void onBindViewHolder(final FamilyHolder holder, int position) {
        final Family.familyRule familyRule = mFamilies.get(position);
        final boolean isActive = familyRule.getBlock();
        if (isActive) {
            holder.mInfo.setText(R.string.family_acc_item_not_access);
            holder.mImg.setImageResource(R.mipmap.ic_normal_play);
        } else {
            holder.mInfo.setText(R.string.family_acc_item_access);
            holder.mImg.setImageResource(R.mipmap.ic_normal_stop);
        }

        holder.mName.setText(familyRule.getName());

        // recyclerItemClick must be set through setRecyclerItemClick before a row is tapped, since
        // it is called without a null check. The position is read at tap time and can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerItemClick.itemClick(v, holder.getAdapterPosition());
            }
        });

        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed is the opposite of the block flag read at this bind: when
                // getBlock() is true the listener gets false, otherwise true. Each bind replaces
                // the listener, so after upData the flag matches the new data. clickListener must
                // be set before the image is tapped.
                clickListener.imgClick(!isActive, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public FamilyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ms_family_access_item, parent, false);
        return new FamilyHolder(rootView);
    }

    public class FamilyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.family_acc_item_icon)
        ImageView mIcon;
        @Bind(R.id.family_acc_item_name)
        TextView mName;
        @Bind(R.id.family_acc_item_allow_info)
        TextView mInfo;
        @Bind(R.id.family_acc_item_img)
        ImageView mImg;

        public FamilyHolder(View itemView) {
            super(itemView);
            // Runs FamilyAccessAdapter$FamilyHolder$$ViewBinder, so the four fields are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    //列表item的监听器
    public void setClickListener(ItemImgClick clickListener) {
        this.clickListener = clickListener;
    }

    //列表item的监听器
    public void setRecyclerItemClick(RecyclerItemClick itemClick) {
        this.recyclerItemClick = itemClick;
    }

    //列表item的监听器
    public interface ItemImgClick {
        //adapter中的view事件
        void imgClick(boolean active, int type);
    }

    public interface RecyclerItemClick {
        //adapter中的view事件
        void itemClick(View v, int type);
    }

    public void upData(List<Family.familyRule> data) {
        this.mFamilies = data;
        notifyDataSetChanged();
    }

}
