/*
 * Feeds a RecyclerView with one row per mesh device, showing an online icon, a location name, the
 * current firmware version and a marker for an available update. The device list comes from the
 * constructor or upData. setNodes and setVersionInfos supply the lists that rows are matched
 * against by serial number, and each setter redraws every row. A row click looks up that device's
 * version record and passes it to the listener set through setmRecyclerItem, or passes null when
 * there is no match.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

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
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.List;

public class UpdateVersionAdapter extends RecyclerView.Adapter<UpdateVersionAdapter.VersionHolder> {
    private List<UcMOlUpgrade.fw_mesh_device_info_t> devInfos;
    private List<UcMOlUpgrade.version_info_t> versionInfos;
    private List<Node.MxpInfo> nodes;
    private String defaultName = "Example Mesh_";
    /**
     * When true, every row shows the update marker no matter what the versions are.
     */
    private boolean isOld = false;
    /**
     * When true, the update marker is hidden on every row, overriding both isOld and the version
     * check.
     */
    private boolean isUpgrade = false;

    public UpdateVersionAdapter(List<UcMOlUpgrade.fw_mesh_device_info_t> devInfos) {
        this.devInfos = devInfos;
    }

    /**
     * Returns the matching node's location, or the fallback when no node matches, the location is
     * empty, or nodes is unset; for example sn "AB123456" with no match gives "Example Mesh_3456".
     */
    private String getLocation(String sn) {
        // fallback name: default prefix plus the last four characters of the serial number
        String str = "";
        str = str.concat(sn.substring(sn.length() - 4, sn.length()));
        String location = defaultName + str;
        String where = "";
        if (nodes != null) {
            for (int i = 0; i < nodes.size(); i++) {
                Node.MxpInfo info = nodes.get(i);
                if (sn.equals(info.getSerialNum())) {
                    where = info.getLocation();
                    break;
                }
            }
            if (TextUtils.isEmpty(where)) {
                where = location;
            }
        } else {
            where = location;
        }
        return where;
    }

    /**
     * Linear search for the first version entry whose serial equals the serial of the device at
     * position; returns null when versionInfos is unset or nothing matches.
     */
    private UcMOlUpgrade.version_info_t getUpgradeInfo(int position) {
        UcMOlUpgrade.version_info_t version_info_t = null;
        String sn = devInfos.get(position).getSn();
        if (versionInfos != null) {
            for (int i = 0; i < versionInfos.size(); i++) {
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if (info.getSn().equals(sn)) {
                    version_info_t = info;
                    break;
                }
            }
        }
        return version_info_t;
    }

    /**
     * The first entry with a matching serial decides: ver "1.2" against newest "1.3" gives true,
     * and equal strings give false; no match or no versionInfos gives false.
     */
    private boolean isNewVersion(String ver, String sn) {
        boolean need = false;
        if (versionInfos != null) {
            for (int i = 0; i < versionInfos.size(); i++) {
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if (info.getSn().equals(sn)) {
                    if (!ver.equals(info.getNewestFwVer())) {
                        need = true;
                    }
                    break;
                }
            }
        }
        return need;
    }

    /**
     * Devices not found in nodes count as online; only status 1 means online for a matched node.
     * When nodes is unset, every device counts as online.
     */
    private boolean isOnline(String sn) {
        boolean isOnLine = true;
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            Node.MxpInfo info = nodes.get(i);
            if (sn.equals(info.getSerialNum())) {
                if (info.getStatus() == 1) {
                    isOnLine = true;
                } else {
                    isOnLine = false;
                }
                break;
            }
        }
        return isOnLine;
    }


    @Override
    public int getItemCount() {
        return devInfos == null ? 0 : devInfos.size();
    }


    @Override
    public void onBindViewHolder(final VersionHolder holder, int position) {
        UcMOlUpgrade.fw_mesh_device_info_t info = devInfos.get(position);
        String product = info.getProduct();
        String sn = info.getSn();
        String ver = info.getVersion();
        int icon = -1;
        Utils.getProductType(product, sn);
        if (isOnline(sn)) {
            icon = R.mipmap.ic_nova_more_item;
        } else {
            icon = R.mipmap.ic_nova_more_item2;
        }
        holder.ivDevIcon.setImageResource(icon);
        holder.tvNovaLocation.setText(getLocation(sn));
        // The marker is decided in order: isOld forces it on, otherwise the version check decides,
        // and isUpgrade then hides it, so isUpgrade wins over both.
        if (isOld) {
            holder.ivNewVersion.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewVersion.setVisibility(isNewVersion(ver, sn) ? View.VISIBLE : View.GONE);
        }
        if (isUpgrade) {
            holder.ivNewVersion.setVisibility(View.GONE);
        }
        String text = TenApplication.getApplication().getString(R.string.firmware_update_now_ver, ver);
        holder.tvNovaVersion.setText(text);
    }

    @Override
    public UpdateVersionAdapter.VersionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_updata_version, parent, false);
        return new VersionHolder(item);
    }

    public void setIsNew(boolean isOld) {
        this.isOld = isOld;
        notifyDataSetChanged();
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, so nodes cannot be cleared once it is set and the earlier node
     * list stays in use.
     */
    public void setNodes(List<Node.MxpInfo> nodes) {
        if (null != nodes) {
            this.nodes = nodes;
            notifyDataSetChanged();
        }
    }

    public void setVersionInfos(List<UcMOlUpgrade.version_info_t> versionInfos) {
        this.versionInfos = versionInfos;
        notifyDataSetChanged();
    }

    class VersionHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_dev_icon)
        ImageView ivDevIcon;
        @Bind(R.id.tv_nova_location)
        TextView tvNovaLocation;
        @Bind(R.id.tv_nova_version)
        TextView tvNovaVersion;
        @Bind(R.id.iv_new_version)
        ImageView ivNewVersion;

        public VersionHolder(View itemView) {
            super(itemView);
            // The click listener is set once per holder, not in onBindViewHolder, so it finds the
            // current row at click time through getAdapterPosition.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is -1, and passing it to getUpgradeInfo would call
                    // devInfos.get(-1) and throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mRecyclerItem.onClick(getUpgradeInfo(position));
                }
            });
        }
    }

    public void setmRecyclerItem(MyRecyclerItem mRecyclerItem) {
        this.mRecyclerItem = mRecyclerItem;
    }

    private MyRecyclerItem mRecyclerItem;

    public interface MyRecyclerItem {
        void onClick(UcMOlUpgrade.version_info_t info);
    }

    /**
     * Replaces the whole device list and redraws; the node and version lists are kept and matched
     * again by serial.
     */
    public void upData(List<UcMOlUpgrade.fw_mesh_device_info_t> devInfos) {
        this.devInfos = devInfos;
        notifyDataSetChanged();
    }
}
