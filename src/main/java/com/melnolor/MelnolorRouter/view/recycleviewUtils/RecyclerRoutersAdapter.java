/*
 * Lists routers with a logo, a name and a selected-state mark, and in edit mode lets the user tick
 * selectable routers. The ticked routers are kept in sns. The checkbox listener updates it, a row
 * click can toggle it, getSns exposes it and setEditRouter clears it. SelectListener receives the
 * count after each tick change. Row clicks outside edit mode go to OnClickItemListener. The
 * updateItemDatas overloads insert routers with range change notices instead of a full refresh.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;

import java.util.ArrayList;

/**
 * @用途 routers adapter
 */
public class RecyclerRoutersAdapter extends RecyclerView.Adapter<RecyclerRoutersAdapter.RoutersAdapterViewHolder> {

    ArrayList<RouterData> routers;
    LayoutInflater layoutInflater;
    Resources resources;
    String packageName;

    /**
     * Routers ticked in edit mode, in tick order. contains and remove match entries through
     * RouterData.equals.
     */
    private ArrayList<RouterData> sns = new ArrayList<>();

    /**
     * When true, selectable rows show a checkbox in place of the logo, and row clicks are not
     * forwarded to onClickItemListener.
     */
    private boolean isEditRouter;

    /**
     * Set when a selected router that is local and cloud-bound is ticked, and cleared when it is
     * unticked. setEditRouter and clearSns leave it as it is.
     */
    private boolean isUnbindSelectLocalCloud=false;

    //选择监听器
    private SelectListener mSelectListener;

    public boolean isUnbindSelectLocalCloud() {
        return isUnbindSelectLocalCloud;
    }

    public void clearSns() {
        sns.clear();
    }

    public interface SelectListener {
        void setVisible(int showSum);
    }

    public RecyclerRoutersAdapter(ArrayList<RouterData> routers, Context context) {
        this.routers = routers;
        layoutInflater = LayoutInflater.from(context);
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    @Override
    public int getItemCount() {
        return routers.size();
    }

    @Override
    public void onBindViewHolder(RoutersAdapterViewHolder holder, final int position) {

        final RouterData r = routers.get(position);

        // An empty SSID shows the firm name instead. A null SSID would throw here.
        holder.ssidText.setText(r.getSsid().equals("") ? r.getFirm() : r.getSsid());
        //设置字体颜色
        holder.ssidText.setTextColor(TenApplication.getApplication().getResources().getColor(r.isOnline() ? R.color.white : R.color.offline_router_s_white));
        //设置router logo
        int logoResId = 0;
        String firm = r.getFirm().toLowerCase();
        // Mesh routers all use the nova logo: firm "mesh", a firm containing "nova", or a
        // non-empty mesh value. Online routers use the _selected variant.
        if (firm.equalsIgnoreCase("mesh") || firm.contains("nova") || !TextUtils.isEmpty(r.getMesh())) {
            logoResId = resources.getIdentifier("router_logo_nova" + (r.isOnline() ? "_selected" : ""), "mipmap", packageName);
        } else {
            // Other firms look up a mipmap named from the lower-cased firm; for example, firm
            // "ABC" online gives router_logo_abc_selected. getIdentifier returns 0 when no such
            // resource exists, which falls back to the unknown logo.
            logoResId = resources.getIdentifier("router_logo_" + r.getFirm().toLowerCase() + (r.isOnline() ? "_selected" : ""), "mipmap", packageName);
            if (logoResId == 0) {
                if (r.isOnline()) {
                    logoResId = R.mipmap.router_logo_unkown_selected;
                } else {
                    logoResId = R.mipmap.router_logo_unkown;
                }
            }
        }

        //设置默认选中状态
        holder.selectedStateImage.setVisibility(r.isSelected() ? View.VISIBLE : View.GONE);
        // The box shows whether the router is in sns, so a rebound row keeps its tick.
        holder.selectCheckBox.setChecked(sns.contains(r));
        holder.logoImage.setImageResource(logoResId);
        // Mesh routers and local routers not bound to the cloud always hide the checkbox, so they
        // cannot be ticked even in edit mode.
        if (!TextUtils.isEmpty(r.getMesh()) || (r.isLocal() && !r.isLocalIsCloudBind())) {
            holder.logoImage.setVisibility(View.VISIBLE);
            holder.selectCheckBox.setVisibility(View.GONE);
        } else {
            //默认选中为logo图片
            holder.logoImage.setVisibility(isEditRouter ? View.GONE : View.VISIBLE);
            holder.selectCheckBox.setVisibility(isEditRouter ? View.VISIBLE : View.GONE);
        }

        holder.selectCheckBox.setOnClickListener(v -> {
            // Runs after the click has toggled the box, so isChecked is already the new state.
            if (holder.selectCheckBox.isChecked()) {
                sns.add(r);
                if(r.isLocalIsCloudBind()&&r.isSelected()){
                    isUnbindSelectLocalCloud=true;
                }
            } else {
                sns.remove(r);
                if(r.isLocalIsCloudBind()&&r.isSelected()){
                    isUnbindSelectLocalCloud=false;
                }
            }
            /**把数量传进去*/
            if (mSelectListener != null)
                mSelectListener.setVisible(sns.size());
        });


        //设置监听
        holder.itemView.setOnClickListener((View v) -> {
            // Outside edit mode the click is forwarded. In edit mode it only toggles the checkbox.
            if (onClickItemListener != null && !isEditRouter) {
                if (routers.size() >= 1) {
                    // The position is read from the holder at click time, so rows inserted above
                    // since the bind are counted.
                    onClickItemListener.onClickItem(v, holder.getLayoutPosition());
                }
            }
            //也触发勾选框点击事件
            if (holder.selectCheckBox.getVisibility() == View.VISIBLE) {
                // The box is visible only in edit mode on selectable rows. performClick toggles it
                // and runs its listener, so a row click updates sns the same way a box click does.
                holder.selectCheckBox.performClick();
            }
        });

    }

    @Override
    public RoutersAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters are lost. The explicit
        // full-width, wrap-height params replace them.
        View view = layoutInflater.inflate(R.layout.item_router, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new RoutersAdapterViewHolder(view);
    }

    class RoutersAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;
        TextView ssidText;
        ImageView selectedStateImage;
        CheckBox selectCheckBox;

        public RoutersAdapterViewHolder(View view) {
            super(view);
            logoImage = (ImageView) view.findViewById(R.id.id_item_router_logo);
            ssidText = (TextView) view.findViewById(R.id.id_item_router_ssid);
            selectedStateImage = (ImageView) view.findViewById(R.id.id_router_selected_state);
            selectCheckBox = (CheckBox) view.findViewById(R.id.id_item_router_select_checkbox);
        }
    }

    public void updateDatas(ArrayList<RouterData> routers) {
        //update the source data
        this.routers = routers;
        //refresh the list
        notifyDataSetChanged();
    }

    public void updateItemDatas(RouterData routerData) {
        // Appends at the end. After the add, the new row's index is the size minus one.
        routers.add(routers.size(), routerData);
        notifyItemInserted(routers.size() - 1);
    }

    public void updateItemDatas(ArrayList<RouterData> routerDatas) {
        // Inserts at the front, shifting the existing rows down by the list's size.
        routers.addAll(0, routerDatas);
        notifyItemRangeInserted(0, routerDatas.size());
    }

    public void updateItemDatas(ArrayList<RouterData> routerDatas, int position) {
        // position must lie between 0 and the current size, or addAll throws
        // IndexOutOfBoundsException.
        routers.addAll(position, routerDatas);
        notifyItemRangeInserted(position, routerDatas.size());
    }

    /**************************************interface*********************************************/
    public interface OnClickItemListener {
        void onClickItem(View view, int position);
    }

    /**************************************OnClickItemListener*********************************************/
    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**************************************getter and setter*********************************************/
    public ArrayList<RouterData> getSns() {
        // Returns the live list, not a copy, so changes by the caller alter the adapter's
        // selection.
        return sns;
    }

    public void setEditRouter(boolean isEditRouter) {
        // Does not notify the adapter, so rows already on screen keep their checkbox and logo
        // visibility until rebound.
        this.isEditRouter = isEditRouter;
        clearSns();
    }

    public boolean isEditRouter() {
        return isEditRouter;
    }

    public void setSelectListener(SelectListener l) {
        this.mSelectListener = l;
    }
}
