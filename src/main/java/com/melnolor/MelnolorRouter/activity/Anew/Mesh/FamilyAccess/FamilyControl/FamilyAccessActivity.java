/*
 * Shows the family rules from the router, with a fresh read on every resume that also stores the
 * list on the app for the add-member screen. Toggling a member's block flag copies the list,
 * changes that one rule, sends the whole family group and reads it again on success. Tapping a
 * member records its id on the app, so the device control screen knows which rule to load. mRules
 * is the list that the adapter, the toggle and the tap all index by position.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.FamilyAccessAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.SelecteDevice.SelecteDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2204Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * Family access: lists the family members (family rules), blocks or allows a member's Internet
 * access, opens a member's devices and schedules, and adds a member. The list is read again on
 * every resume and kept on the app for the add screen.
 */
public class FamilyAccessActivity extends BaseActivity implements View.OnClickListener,
        FamilyAccessAdapter.ItemImgClick, FamilyAccessAdapter.RecyclerItemClick {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.m_recycler)
    RecyclerView mRecycler;
    @Bind(R.id.m_empty)
    TextView tvEmpty;

    private FamilyAccessAdapter mAdapter;
    /**
     * Replaced on each read; positions coming from the adapter index into it.
     */
    private List<Family.familyRule> mRules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_recycler);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.m_family_access_title);
        tvEmpty.setText(R.string.m_family_empty);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        ivBarMenu.setVisibility(View.VISIBLE);
        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        mAdapter = new FamilyAccessAdapter(context, mRules);
        mAdapter.setClickListener(this);
        mAdapter.setRecyclerItemClick(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mAdapter);
        // Shown once here and hidden by the first reply of getFamily, whether it succeeds or
        // fails.
        showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume picks up members added or changed on the screens this one opens.
        getFamily();
    }

    private void getFamily() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // A reply that arrives after the user has left is dropped once the dialog has been
                // hidden.
                if (isFinishing()) {
                    return;
                }
                mRules = new ArrayList<>(((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList());
                // The add-member screen appends its new rule to this stored list.
                app.setFamilyRules(mRules);
                mAdapter.upData(mRules);
                // The empty text shows only when the router returns no rules.
                tvEmpty.setVisibility(mRules.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    /**
     * active is the requested block state of the member at position.
     */
    @Override
    public void imgClick(boolean active, int position) {
        // A stale position, such as one from a list that shrank on the last read, is ignored.
        if (position < 0 || position >= mRules.size()) {
            return;
        }
        List<Family.familyRule> rules = new ArrayList<>(mRules);
        // Only the rule at position gets the new block flag; with three rules and position 1,
        // rules 0 and 2 are sent unchanged.
        rules.set(position, rules.get(position).toBuilder().setBlock(active).build());
        Family.familyGroup group = Family.familyGroup.newBuilder().addAllFamilyRule(rules)
                .setTimestamp(System.currentTimeMillis()).build();
        // Progress here is a popup on the decor view, closed by hideSavePop in both callbacks.
        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        requestService.SetFmlyGrp(group, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                // Reloads so the switch shows what the router stored; on failure the list is left
                // as it was.
                getFamily();
            }

            @Override
            public void onFailure(int errorCode) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }

    @Override
    public void itemClick(View v, int position) {
        if (position >= 0 && position < mRules.size()) {
            // ControlConnectDeviceActivity picks its rule by this id, so it has to be set before
            // that screen starts.
            app.setFamilyId(mRules.get(position).getId());
            startActivity(new Intent(context, ControlConnectDeviceActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.iv_bar_menu) {
            // SelecteDeviceActivity builds on the rules that getFamily stored on the app.
            startActivity(new Intent(context, SelecteDeviceActivity.class));
        }
    }
}
