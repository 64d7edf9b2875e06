/*
 * Feeds a RecyclerView from a list of RouterData, showing each entry either as a managed row or,
 * when the entry reports isLocal, as an unmanaged row with a manage button. getItemViewType picks
 * the type code, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it from the entry at that position. Row taps on managed rows and manage-button taps on
 * unmanaged rows both go to the one RecyclerItemClick, which must be set through setItemClick
 * before rows are tapped.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RouterListAdapter extends RecyclerView.Adapter {
    /**
     * Type codes returned by getItemViewType and tested in onCreateViewHolder; any value other
     * than NORMAL gets the unmanaged layout.
     */
    private static final int UNMANAGE = 1001;
    private static final int NORMAL = 1000;
    private Context mContext;
    private String name = "";
    private List<String> snList;
    private String product;
    private boolean isOnline = false;
    private int resId = 0;
    /**
     * Held by reference, not copied, in the constructor and in setRouters, so the caller's later
     * changes to the list show after the next notify call.
     */
    private List<RouterData> routers;
    private RecyclerItemClick itemClick;

    public RouterListAdapter(Context mContext, List<RouterData> routers) {
        this.mContext = mContext;
        this.routers = routers;
    }

    /**
     * Inserts the entry at index 0 so it becomes the top row, creating the list first if it was
     * null. notifyDataSetChanged then rebinds every row, which also refreshes the one-router guide
     * layout once a second router arrives.
     */
    public void addRouters(RouterData routerList) {
        if (routers == null) {
            routers = new ArrayList<>();
        }
        routers.add(0, routerList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until setRouters or addRouters supplies
        // data.
        return routers == null ? 0 : routers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (routers != null) {
            // Entries reporting isLocal get the unmanaged row with a manage button; all others get
            // the managed row.
            if (routers.get(position).isLocal()) {
                return UNMANAGE;
            }
            return NORMAL;
        }
        return NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // name and isOnline are stored in fields on each bind, so they hold only the values of the
        // most recently bound row.
        RouterData routerList = routers.get(position);
        name = routerList.getSsid();
        String product = routerList.getFirm();
        LogUtil.i("kamisama", "routerList product = " + product);
        String sn = routerList.getSn();
        isOnline = routerList.isOnline();
        if (holder instanceof RouterHolder) {
            RouterHolder holder1 = (RouterHolder) holder;
            // Falls back to the firm value when the SSID is null or empty, as TextUtils.isEmpty
            // tests it.
            holder1.itemTvName.setText(TextUtils.isEmpty(name) ? product : name);
            if (!TextUtils.isEmpty(routerList.getMesh())) {
                String type = Utils.getProductType(product, sn);
                resId = mContext.getResources().getIdentifier("ic_mesh_cloud_" + type, "mipmap", mContext.getPackageName());
            } else {
                String lowProduct = product.toLowerCase();
                resId = mContext.getResources().getIdentifier("ic_icon_small_" + lowProduct, "mipmap", mContext.getPackageName());
                if (resId == 0) {
                    resId = R.mipmap.ic_icon_small_unknow;
                }
            }
            resId = R.mipmap.ic_mesh_cloud_nova;
            // Each state sets both the background and the text, so a reused holder does not keep
            // the other state's look.
            if (isOnline) {
                holder1.itemTvStatus.setBackgroundResource(R.drawable.ms_text_green_solid_bg);
                holder1.itemTvStatus.setText(R.string.master_device_status_online);
            } else {
                holder1.itemTvStatus.setBackgroundResource(R.drawable.ms_text_gray_solid_bg);
                holder1.itemTvStatus.setText(R.string.master_device_status_offline);
            }
            holder1.itemIvIcon.setImageResource(resId);
            // With exactly one router, the guide layout is shown and the icon block gets an 80dp
            // top margin; with two or more, the guide is hidden and the margin is 40dp. Both
            // branches set the margin explicitly because holders are reused across positions.
            if (getItemCount() == 1) {
                holder1.itemGuideLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder1.iconLayout.getLayoutParams();
                layoutParams1.setMargins(0, Utils.dip2px(mContext, 80), 0, 0);
                holder1.iconLayout.setLayoutParams(layoutParams1);
            } else {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder1.iconLayout.getLayoutParams();
                layoutParams1.setMargins(0, Utils.dip2px(mContext, 40), 0, 0);
                holder1.iconLayout.setLayoutParams(layoutParams1);
                holder1.itemGuideLayout.setVisibility(View.GONE);
            }

        } else if (holder instanceof UnmanageRouterHolder) {
            UnmanageRouterHolder holder1 = (UnmanageRouterHolder) holder;
            holder1.itemTvName.setText(TextUtils.isEmpty(name) ? product : name);
            if (!TextUtils.isEmpty(routerList.getMesh())) {
                String type = Utils.getProductType(product, sn);
                resId = mContext.getResources().getIdentifier("ic_mesh_cloud_" + type, "mipmap", mContext.getPackageName());
            } else {
                String lowProduct = product.toLowerCase();
                resId = mContext.getResources().getIdentifier("ic_icon_small_" + lowProduct, "mipmap", mContext.getPackageName());
                if (resId == 0) {
                    resId = R.mipmap.ic_icon_small_unknow;
                }
            }
            resId = R.mipmap.ic_mesh_cloud_nova;
            holder1.itemIvIcon.setImageResource(resId);
            holder1.itemIvNew.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType. attachToRoot is false because RecyclerView adds the
        // row view to the parent itself.
        if (viewType == NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_router_list_manage_layout, parent, false);
            holder = new RouterHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_router_list_unmanaged_layout, parent, false);
            holder = new UnmanageRouterHolder(view);
        }
        return holder;
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setRouters(List<RouterData> routerList) {
        this.routers = routerList;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds snList from the serial number of each given entry, clearing and reusing an existing
     * list; a null argument leaves snList empty.
     */
    public void setsnList(List<RouterData> routerList) {
        if (snList == null) {
            snList = new ArrayList<>();
        } else {
            snList.clear();
        }
        if (routerList != null) {
            for (int i = 0; i < routerList.size();i++){
                snList.add(routerList.get(i).getSn());
            }
        }
    }


    class RouterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.item_iv_close)
        ImageView itemIvClose;
        @Bind(R.id.item_tv_status)
        TextView itemTvStatus;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_guide_layout)
        LinearLayout itemGuideLayout;
        @Bind(R.id.icon_layout)
        RelativeLayout iconLayout;

        public RouterHolder(View itemView1) {
            super(itemView1);
            ButterKnife.bind(this, itemView1);
            itemView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("---------","onclic");
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                    // detached or its position is pending, so the check drops taps that cannot be
                    // mapped to an entry.
                    int positon = getAdapterPosition();
                    if (positon >= 0) {
                        itemClick.onClick(routers.get(positon), v);
                    }
                }
            });
        }

    }

    class UnmanageRouterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_iv_new)
        ImageView itemIvNew;
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_btn_manage)
        Button itemBtnManage;

        public UnmanageRouterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // For unmanaged routers only the manage button reports taps, not the whole row; the
            // listener gets the entry and the button view.
            itemBtnManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        itemClick.onClick(routers.get(position), v);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped entry and the clicked view: the row's item view for managed rows, or the
     * manage button for unmanaged rows.
     */
    public interface RecyclerItemClick {
        void onClick(RouterData routerList, View icon);
    }
}
