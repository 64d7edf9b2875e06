/*
 * Collects a member name and the picked hosts, then builds both groups the router keeps. The user
 * group gets the picked hosts as new devices with unused ids, and the family list from the app
 * gets one new rule that refers to those ids. The presenter feeds the screen in stages:
 * showUserGroup stores the current devices, showHostList fills the adapter and showOnlineNum fills
 * the count. save sends the two groups, and the result comes back through showSetSuccess or
 * showSetFailed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.SelecteDevAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a family member: a name and the devices (those in no group yet) that belong to it. The
 * picked devices get the lowest free user ids and join the user group; the new member is appended
 * to the family list the family screen left on the app.
 */
public class SelecteDeviceActivity extends BaseActivity<SelecteDevContract.selecetDevPresenter> implements
        View.OnClickListener, SelecteDevContract.selectDevView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.m_name_edit)
    CleanableEditText nameEdit;
    @Bind(R.id.m_select_online)
    TextView tvOnline;
    @Bind(R.id.m_recycler)
    RecyclerView mRecycler;

    private SelecteDevAdapter mAdapter;
    /**
     * The current user group from showUserGroup; save copies it and treats its ids as taken.
     */
    private List<Family.DeviceInfo> mDevs = new ArrayList<>();

    @Override
    protected void init2() {
        // onCreate calls presenter.getMainDev(), so this has to have run before that line.
        presenter = new SelecteDvePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_select_device);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.m_add_member_title);
        tvBarMenu.setText(R.string.save);
        nameEdit.addTextChangedListener(new Utils.EditChangedListener(32));
        // The adapter starts without data until showHostList supplies the hosts, but it gets the
        // remark list that RemarksActivity keeps on the app right away.
        mAdapter = new SelecteDevAdapter(context, null);
        mAdapter.upMarks(app.getMarksList());
        mAdapter.setItemClick(new SelecteDevAdapter.RecyclerItemClick() {
            @Override
            public void onRecyclerItemClickListener(int pos) {
                mAdapter.setItemChecked(pos);
            }
        });
        mAdapter.setOnSelecteListener(new SelecteDevAdapter.RecyclerItemSelecte() {
            @Override
            public void selecteListener(int selecteNum) {
                // Only a warning while picking; save itself refuses more than 20 devices.
                if (selecteNum > 20) {
                    CustomToast.ShowCustomToast(R.string.select_max_dev);
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mAdapter);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        showLoadingDialog();
        presenter.getMainDev();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.tv_bar_menu) {
            save();
        }
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        // With no hosts loaded, the selection is taken as empty and the select tip is shown.
        List<Onhosts.hostInfo> selected = mAdapter.getItemCount() == 0 ? new ArrayList<Onhosts.hostInfo>() : mAdapter.getSelectedItem();
        if (TextUtils.isEmpty(name)) {
            CustomToast.ShowCustomToast(R.string.m_member_name_empty);
            return;
        } else if (selected.isEmpty()) {
            CustomToast.ShowCustomToast(R.string.select_device_tips);
            return;
        } else if (selected.size() > 20) {
            CustomToast.ShowCustomToast(R.string.select_max_dev);
            return;
        }
        // Ids already in the user group are taken, and each picked host gets the lowest id left;
        // for example, taken [0, 1, 3] and two picks give 2 and 4.
        List<Family.DeviceInfo> allDev = new ArrayList<>(mDevs);
        List<Integer> usedIds = new ArrayList<>();
        for (Family.DeviceInfo dev : mDevs) {
            usedIds.add(dev.getId());
        }
        List<Integer> newIds = new ArrayList<>();
        int id = 0;
        for (Onhosts.hostInfo host : selected) {
            while (usedIds.contains(id)) {
                id++;
            }
            // Marking the id as taken keeps two picks from sharing it, and the search for the next
            // pick resumes from this id instead of from 0.
            usedIds.add(id);
            newIds.add(id);
            allDev.add(Family.DeviceInfo.newBuilder().setId(id).setEthaddr(host.getEthaddr()).setName(host.getName()).build());
        }
        List<Family.familyRule> rules = new ArrayList<>();
        // Without a stored family list, the new member is the only rule sent.
        if (app.getFamilyRules() != null) {
            rules.addAll(app.getFamilyRules());
        }
        List<Integer> ruleIds = new ArrayList<>();
        for (Family.familyRule rule : rules) {
            ruleIds.add(rule.getId());
        }
        // The new rule gets the lowest id that no rule uses; for example, ids [0, 2] give 1.
        int ruleId = 0;
        while (ruleIds.contains(ruleId)) {
            ruleId++;
        }
        // A new member starts unblocked and refers only to the devices created above.
        rules.add(Family.familyRule.newBuilder().setId(ruleId).setName(name).setBlock(false).addAllRefUsrId(newIds).build());
        showSaveDialog();
        // Both writes are issued back to back, without waiting for the first reply.
        presenter.setUserGroup(Family.UserGroup.newBuilder().addAllDev(allDev).setTimestamp(System.currentTimeMillis()).build());
        presenter.setFamilyGroup(Family.familyGroup.newBuilder().addAllFamilyRule(rules).setTimestamp(System.currentTimeMillis()).build());
    }

    @Override
    public void showUserGroup(List<Family.DeviceInfo> devList) {
        // If save runs before this arrives, mDevs is still empty, so new ids start at 0 and the
        // user group sent holds only the picked devices.
        mDevs = new ArrayList<>(devList);
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> hostList) {
        // The loading dialog closes on the host reply, and isFinishing keeps a late reply from
        // touching a closed screen.
        hideLoadingDialog();
        if (!isFinishing()) {
            mAdapter.updateDataSet(hostList);
        }
    }

    @Override
    public void showHostError(int error) {
        hideLoadingDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void showSetSuccess() {
        // Closing on success lets FamilyAccessActivity read the family group again on resume.
        hideSaveDialog();
        finish();
    }

    @Override
    public void showSetFailed(int error) {
        hideSaveDialog();
        CustomToast.ShowCustomToast(R.string.save_failed);
    }

    @Override
    public void showOnlineNum(String num) {
        if (!isFinishing()) {
            tvOnline.setText(num);
        }
    }

    /**
     * Nothing to store, since init2 already created the presenter.
     */
    @Override
    public void setPresenter(SelecteDevContract.selecetDevPresenter presenter) {
    }

    @Override
    public void toNextActivity(Class cls) {
    }

    /**
     * Left empty; this screen's error toasts are shown in showHostError and showSetFailed.
     */
    @Override
    public void ErrorHandle(int errorCode) {
    }
}
