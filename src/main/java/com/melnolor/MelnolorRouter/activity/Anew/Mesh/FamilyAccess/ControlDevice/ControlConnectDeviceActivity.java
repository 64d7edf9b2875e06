/*
 * Loads one family member in three chained reads, each using the previous result. The family group
 * gives the member's rule, found by the app's family id; the user group gives the devices that
 * rule refers to; and the time group gives its schedules, after which showMember fills the screen.
 * Adding or removing devices returns through onActivityResult, which rewrites the user group and
 * the family group from the cached lists, sends them in that order and reloads. mRules, mRule,
 * mPosition and mAllDev carry the state from the reads to that write.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.SchduleAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev.AddOrRemoveActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2204Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One family member (the app's family id): its devices and Internet schedules. Devices are added
 * or removed through AddOrRemoveActivity, schedules edited through AddSchduleActivity. The data is
 * read when the screen opens and again on resume after a change (isRefresh).
 */
public class ControlConnectDeviceActivity extends BaseActivity implements View.OnClickListener, SchduleAdapter.ItemClickListener {

    /**
     * Set by the schedule screen after a change so the member is read again on return.
     */
    public static boolean isRefresh = false;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.m_control_dev_count)
    TextView tvDevCount;
    @Bind(R.id.m_control_dev_names)
    TextView tvDevNames;
    @Bind(R.id.m_control_add)
    Button btnAdd;
    @Bind(R.id.m_control_remove)
    Button btnRemove;
    @Bind(R.id.m_recycler)
    RecyclerView mRecycler;
    @Bind(R.id.m_control_add_schdule)
    Button btnAddSchdule;

    /**
     * Request codes for AddOrRemoveActivity, also sent to it as "TYPE"; onActivityResult tells the
     * two results apart by them.
     */
    private static final int ADD = 0;
    private static final int DELETE = 1;
    /**
     * True only until the first onResume, so the member is loaded once when the screen opens.
     */
    private boolean isFirst = true;
    /**
     * The whole family list from the last read; the write rebuilds the family group from it.
     */
    private List<Family.familyRule> mRules;
    private Family.familyRule mRule;
    /**
     * Index of mRule in mRules, where the changed rule is put back.
     */
    private int mPosition;
    /**
     * Every device of the user group, not only this member's, because a write sends the group back
     * whole.
     */
    private List<Family.DeviceInfo> mAllDev = new ArrayList<>();
    private List<Family.DeviceInfo> mDevs = new ArrayList<>();
    private List<Family.TimeRule> mTimes = new ArrayList<>();
    private SchduleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_control_device);
        ButterKnife.bind(this);
        // The adapter starts on the empty mTimes; getTimes later builds a new list, so showMember
        // has to hand it over through upData.
        mAdapter = new SchduleAdapter(mTimes, context);
        mAdapter.setItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mAdapter);
        ivGrayBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
        btnAddSchdule.setOnClickListener(this);
        // Hidden again by getTimes on success, or by showError on any failure in the chain.
        showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are cleared before the request, so a later resume without a new isRefresh
        // does not load again.
        if (isFirst || isRefresh) {
            isFirst = false;
            isRefresh = false;
            getFamily();
        }
    }

    private void showError() {
        hideLoadingDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    private void getFamily() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                mRules = new ArrayList<>(((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList());
                mRule = null;
                // There is no break, so if two rules share the family id, the last one and its
                // index win.
                for (int i = 0; i < mRules.size(); i++) {
                    if (mRules.get(i).getId() == app.getFamilyId()) {
                        mRule = mRules.get(i);
                        mPosition = i;
                    }
                }
                // Without a matching rule the chain stops and mRule stays null, which makes the
                // add, remove and add-schedule buttons do nothing.
                if (mRule == null) {
                    showError();
                } else {
                    getUsers();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                showError();
            }
        });
    }

    private void getUsers() {
        requestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                mAllDev = new ArrayList<>(((Protocal2202Parser) result).getUserGroup().getDevList());
                mDevs = new ArrayList<>();
                for (Family.DeviceInfo dev : mAllDev) {
                    // Membership comes from the rule's refUsrId list; for example, refs [2, 5]
                    // pick out the devices with ids 2 and 5 and skip the rest.
                    if (mRule.getRefUsrIdList().contains(dev.getId())) {
                        mDevs.add(dev);
                    }
                }
                getTimes();
            }

            @Override
            public void onFailure(int errorCode) {
                showError();
            }
        });
    }

    private void getTimes() {
        requestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                mTimes = new ArrayList<>();
                for (Family.TimeRule rule : ((Protocal2200Parser) result).getTimeGroup().getTmRuleList()) {
                    // Schedules are matched the same way, by the rule's refTm ids.
                    if (mRule.getRefTmIdList().contains(rule.getId())) {
                        mTimes.add(rule);
                    }
                }
                // Replies can arrive after the user has left, so the views are touched only while
                // the activity is not finishing.
                if (!isFinishing()) {
                    showMember();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                showError();
            }
        });
    }

    private void showMember() {
        tvTitleName.setText(mRule.getName());
        tvDevCount.setText(getString(R.string.m_control_dev_count, mDevs.size()));
        StringBuilder names = new StringBuilder();
        for (Family.DeviceInfo dev : mDevs) {
            if (names.length() > 0) {
                names.append("\n");
            }
            // A device with an empty name is listed by its ethaddr, and names are joined one per
            // line.
            names.append(TextUtils.isEmpty(dev.getName()) ? dev.getEthaddr() : dev.getName());
        }
        tvDevNames.setText(names.toString());
        mAdapter.upData(mTimes);
    }

    @Override
    public void onClick(View view, int pos) {
        // pos indexes mTimes, the same list the adapter shows after showMember.
        Intent intent = new Intent(context, AddSchduleActivity.class);
        intent.putExtra("TIME_RULE", mTimes.get(pos));
        intent.putExtra("IS_NEW", false);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.m_control_add:
            case R.id.m_control_remove:
                if (mRule != null) {
                    // The request code doubles as the type, so the result comes back under the
                    // same constant.
                    int type = v.getId() == R.id.m_control_add ? ADD : DELETE;
                    Intent intent = new Intent(context, AddOrRemoveActivity.class);
                    intent.putExtra("TYPE", type);
                    // Sends a copy of the member's devices, cast to Serializable for the extra.
                    intent.putExtra("DEV", (Serializable) new ArrayList<>(mDevs));
                    startActivityForResult(intent, type);
                }
                break;
            case R.id.m_control_add_schdule:
                if (mRule != null) {
                    startActivity(new Intent(context, AddSchduleActivity.class).putExtra("IS_NEW", true));
                }
                break;
        }
    }

    /**
     * Added devices join the user group and this member; removed devices leave both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, missing data and a member that never loaded are all ignored.
        if (resultCode != RESULT_OK || data == null || mRule == null) {
            return;
        }
        // ADD results are read from "ADD_DEV", and any other request code from "DELETE_DEV".
        List<Family.DeviceInfo> changed = (List<Family.DeviceInfo>) data.getSerializableExtra(requestCode == ADD ? "ADD_DEV" : "DELETE_DEV");
        if (changed == null || changed.isEmpty()) {
            return;
        }
        List<Integer> changedIds = new ArrayList<>();
        for (Family.DeviceInfo dev : changed) {
            changedIds.add(dev.getId());
        }
        List<Family.DeviceInfo> allDev = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Adding appends the returned devices to the user group, and their ids to the member's
        // references, as they are.
        if (requestCode == ADD) {
            allDev.addAll(mAllDev);
            allDev.addAll(changed);
            ids.addAll(mRule.getRefUsrIdList());
            ids.addAll(changedIds);
        } else {
            // Removing drops the returned ids from both lists; for example, user group ids [1, 2,
            // 3], member refs [1, 2] and removed [2] give a user group of [1, 3] and refs [1].
            for (Family.DeviceInfo dev : mAllDev) {
                if (!changedIds.contains(dev.getId())) {
                    allDev.add(dev);
                }
            }
            for (Integer id : mRule.getRefUsrIdList()) {
                if (!changedIds.contains(id)) {
                    ids.add(id);
                }
            }
        }
        // The user group is rebuilt whole with a fresh timestamp, so devices belonging to other
        // members stay in it.
        Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(allDev)
                .setTimestamp(System.currentTimeMillis()).build();
        List<Family.familyRule> rules = new ArrayList<>(mRules);
        // Only this member's rule is replaced, at mPosition, with its refs rewritten; the other
        // rules go back unchanged.
        rules.set(mPosition, mRule.toBuilder().clearRefUsrId().addAllRefUsrId(ids).build());
        final Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(rules)
                .setTimestamp(System.currentTimeMillis()).build();
        showSaveDialog();
        requestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The family group is sent only after the user group write succeeds.
                requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        hideSaveDialog();
                        // A full reload refreshes mRules, mRule and the shown lists from the
                        // router.
                        getFamily();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        hideSaveDialog();
                        CustomToast.ShowCustomToast(R.string.save_failed);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.save_failed);
            }
        });
    }
}
