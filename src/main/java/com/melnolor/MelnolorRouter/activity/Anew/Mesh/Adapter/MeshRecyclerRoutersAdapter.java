/*
 * Shows routers in a RecyclerView and, in edit mode, lets several be picked. onBindViewHolder sets
 * each row's name, logo and visibility from the RouterData and from isEditRouter. Its checkbox
 * handler keeps picked routers in sns and reports their count to SelectListener. A row tap goes to
 * OnClickItemListener outside edit mode, and toggles the checkbox when it is shown. setEditRouter
 * switches modes and empties sns, and the updateItemDatas overloads insert rows with matching
 * notify calls.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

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

public class MeshRecyclerRoutersAdapter extends RecyclerView.Adapter<MeshRecyclerRoutersAdapter.RoutersAdapterViewHolder> {
    /**
     * Routers picked in edit mode, in pick order. getSns returns this same list, and clearSns or
     * setEditRouter empties it.
     */
    private ArrayList<RouterData> sns = new ArrayList<>();
    private SelectListener mSelectListener;
    private boolean isEditRouter;
    private OnClickItemListener onClickItemListener;
    /**
     * Set when a picked router has both isLocalIsCloudBind and isSelected true; reset when such a
     * router is unpicked.
     */
    private boolean isUnbindSelectLocalCloud = false;
    ArrayList<RouterData>  routers;
    LayoutInflater inflater;
    Resources resources;
    String packageName;

    public MeshRecyclerRoutersAdapter(ArrayList<RouterData> routers,Context context){
        this.routers = routers;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    /**
     * 清除已选择的设备
     */
    public void clearSns() {
        sns.clear();
    }

    @Override
    public int getItemCount() {
        // routers must be non-null here, including after updateDatas, since its size is read
        // without a guard.
        return routers.size();
    }

    public ArrayList<RouterData> getSns() {
        return sns;
    }

    public boolean isEditRouter() {
        return isEditRouter;
    }

    public boolean isUnbindSelectLocalCloud() {
        return isUnbindSelectLocalCloud;
    }

    @Override
    public void onBindViewHolder(RoutersAdapterViewHolder holder, int position) {
        final RouterData data = routers.get(position);
        String ssid = data.getSsid();
        holder.ssid.setText(ssid.equals("") ? data.getFirm() : ssid);
        holder.ssid.setTextColor(TenApplication.getApplication().getResources().getColor(data.isOnline() ? R.color.text_grey : R.color.text_40grey));
        // firm is lower-cased first, so the "nova" test matches any case. A firm of "mesh", a firm
        // containing "nova" or a non-empty mesh value gets mesh_router_logo_nova. Otherwise firm
        // "Foo" looks up mesh_router_logo_foo, and a 0 from getIdentifier falls back to
        // mesh_router_logo_unkown.
        String firm = data.getFirm().toLowerCase();
        int resId;
        if(firm.equalsIgnoreCase("mesh")||firm.contains("nova")|| !TextUtils.isEmpty(data.getMesh())){
            resId = resources.getIdentifier("mesh_router_logo_nova", "mipmap", packageName);
        }else {
            resId = resources.getIdentifier("mesh_router_logo_" + data.getFirm().toLowerCase(), "mipmap", packageName);
            if (resId == 0) {
                resId = R.mipmap.mesh_router_logo_unkown;
            }
        }
        holder.selectedState.setVisibility(data.isSelected()?View.VISIBLE:View.GONE);
        // The checkbox shows whether the router is in sns, so a rebound row keeps its pick.
        holder.selectCheckbox.setChecked(sns.contains(data));
        holder.logo.setImageResource(resId);
        // ImageView.setAlpha takes 0 to 255, so 102 draws the logo at 40% opacity.
        if(!data.isOnline()) holder.logo.setAlpha(102);
        // Rows with a non-empty mesh value, or with isLocal true and isLocalIsCloudBind false,
        // always show the logo and never the checkbox, so they cannot be picked. Other rows swap
        // the logo for the checkbox in edit mode.
        if(!TextUtils.isEmpty(data.getMesh()) || (data.isLocal()&&!data.isLocalIsCloudBind())){
            holder.logo.setVisibility(View.VISIBLE);
            holder.selectCheckbox.setVisibility(View.GONE);
        }else {
            holder.logo.setVisibility(isEditRouter?View.GONE:View.VISIBLE);
            holder.selectCheckbox.setVisibility(isEditRouter ? View.VISIBLE : View.GONE);
        }
        holder.selectCheckbox.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked is already
            // the new state here.
            if (holder.selectCheckbox.isChecked()) {
                sns.add(data);
                if (data.isLocalIsCloudBind() && data.isSelected()) {
                    isUnbindSelectLocalCloud = true;
                }
            } else {
                sns.remove(data);
                if (data.isLocalIsCloudBind() && data.isSelected()) {
                    isUnbindSelectLocalCloud = false;
                }
            }
            if (mSelectListener != null) {
                mSelectListener.setVisible(sns.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Item clicks open a router only outside edit mode. The position is read from the
            // holder at click time, so rows inserted above since the bind are counted.
            if (onClickItemListener != null && !isEditRouter && routers.size() >= 1) {
                onClickItemListener.onClickItem(v, holder.getLayoutPosition());
            }
            if (holder.selectCheckbox.getVisibility()==View.VISIBLE) {
                // performClick toggles the checkbox and runs its listener above, so tapping a row
                // in edit mode picks or unpicks it just like tapping the box.
                holder.selectCheckbox.performClick();
            }
        });
    }

    @Override
    public RoutersAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout params, so full width and wrapped
        // height are set here.
        View itemView = inflater.inflate(R.layout.mesh_item_router,null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT ));
        return new RoutersAdapterViewHolder(itemView);
    }


    class RoutersAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView ssid;
        ImageView selectedState;
        CheckBox selectCheckbox;

        public RoutersAdapterViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.id_item_router_logo);
            ssid = (TextView) itemView.findViewById(R.id.id_item_router_ssid);
            selectedState = (ImageView) itemView.findViewById(R.id.id_router_selected_state);
            selectCheckbox = (CheckBox) itemView.findViewById(R.id.id_item_router_select_checkbox);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(View view, int postion);
    }
    public interface SelectListener {
         void setVisible(int selectCount);
    }

    public void updateDatas(ArrayList<RouterData> routers ) {
        this.routers = routers;
        notifyDataSetChanged();
    }

    public void updateItemDatas(RouterData router) {
        routers.add(routers.size(),router);
        // The new router sits at the old size: with 3 rows it lands at 3, which is size minus 1
        // after the add.
        notifyItemInserted(routers.size() - 1);
    }

    public void updateItemDatas(ArrayList<RouterData> routers) {
        // Inserts the routers at the front and notifies them as inserted rows.
        this.routers.addAll(0,routers);
        // The count comes from the argument; with two new routers, old row 0 becomes row 2.
        notifyItemRangeInserted(0,routers.size());
    }
    /**
     * Inserts at startPosition, which must be between 0 and the size, and notifies the inserted
     * rows.
     */
    public void updateItemDatas(ArrayList<RouterData> routers,int startPosition) {
        this.routers.addAll(startPosition,routers);
        notifyItemRangeInserted(startPosition,routers.size());
    }


    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public void setEditRouter(boolean isEditRouter) {
        this.isEditRouter = isEditRouter;
        // Only the flag changes and sns empties. Rows switch between logo and checkbox once the
        // caller rebinds them, and SelectListener is not told here that the picks were cleared.
        clearSns();
    }
}
