/*
 * Lists RouterData entries as rows with a name, an icon and a manage button. onBindViewHolder
 * picks the shown name and works out an icon resource. Each LocalRouterHolder sends manage-button
 * taps, with the row position, to the RecyclerItemClick given through setItemClick. The list is
 * held as given, and a null list is treated as empty.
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
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.List;

public class LocalRouterAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<RouterData> routers;
    private RecyclerItemClick itemClick;
    /**
     * Scratch values for onBindViewHolder: each bind overwrites both before reading them.
     */
    private String name;
    private int resId;

    public LocalRouterAdapter(List<RouterData> routers, Context context) {
        this.routers = routers;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return routers == null ? 0 : routers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterData router = routers.get(position);

        // The holder is always a LocalRouterHolder, since onCreateViewHolder builds no other type;
        // the cast is needed because the adapter is untyped.
        if (holder instanceof LocalRouterHolder) {

            LocalRouterHolder viewHolder = (LocalRouterHolder) holder;

            name = router.getSsid();
            // TextUtils.isEmpty treats null as empty, so a missing or empty SSID falls back to the
            // firm string.
            viewHolder.itemTvName.setText(TextUtils.isEmpty(name) ? router.getFirm() : name);

            String firm = router.getFirm();
            String sn = router.getSn();
            // getIdentifier returns 0 for a missing name. With a mesh value the name is
            // ic_mesh_cloud_ plus the type from Utils.getProductType. Without one it is
            // ic_icon_small_ plus the lower-cased firm: firm "Foo" gives ic_icon_small_foo, and a
            // 0 result falls back to ic_icon_small_unknow.
            if (!TextUtils.isEmpty(router.getMesh())) {
                String type = Utils.getProductType(firm, sn);
                resId = mContext.getResources().getIdentifier
                        ("ic_mesh_cloud_" + type, "mipmap", mContext.getPackageName());
            } else {
                resId = mContext.getResources().getIdentifier
                        ("ic_icon_small_" + firm.toLowerCase(), "mipmap", mContext.getPackageName());
                if (resId == 0) {
                    resId = R.mipmap.ic_icon_small_unknow;
                }
            }

            // the looked-up icon is always replaced by the nova icon
            resId = R.mipmap.ic_mesh_cloud_nova;

            viewHolder.itemIvIcon.setImageResource(resId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_router_list_unmanaged_layout, parent, false);
        return new LocalRouterHolder(rootView);
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    class LocalRouterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_iv_new)
        ImageView itemIvNew;
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_btn_manage)
        Button itemBtnManage;

        public LocalRouterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads getAdapterPosition at tap time, so it
            // follows rebinding and moves. itemClick must be set before the first tap, since it is
            // called without a null check.
            itemBtnManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.onMyClick(getAdapterPosition(), v);
                }
            });
        }
    }

    //列表item的监听器
    public interface RecyclerItemClick {
        //adapter中的view事件
        void onMyClick(int type, View v);
    }
}
