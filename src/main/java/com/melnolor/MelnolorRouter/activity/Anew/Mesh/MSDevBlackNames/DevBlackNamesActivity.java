/*
 * Shows the router's MAC filter rules in a RecyclerView and deletes them one at a time. onCreate
 * binds the views, sets up the adapter and starts getBlackList. getBlackList keeps the full
 * mf_lists reply in mLists and gives its rules to the adapter. itemBtnClick builds its request
 * from mLists and the tapped row position, so the adapter's row order and mLists must describe the
 * same list when a row is tapped.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSDevBlackNames;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.DevBlackNameAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Mesh blocked-device list (MAC filter). Removing a row sends the list without that rule and
 * reads it again.
 */
public class DevBlackNamesActivity extends BaseActivity implements View.OnClickListener, DevBlackNameAdapter.RecyclerButtonClick {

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

    private DevBlackNameAdapter mAdapter;
    /**
     * Holds the last list read from the router. It stays null until the first GetMacfilter
     * succeeds, and every delete is built from it.
     */
    private Macfilter.mf_lists mLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_recycler);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.blacklist_headertitle_blacklist_manage);
        tvEmpty.setText(R.string.m_blacklist_empty);
        ivBarMenu.setVisibility(View.GONE);
        ivGrayBack.setOnClickListener(this);
        // The adapter is created with null and gets rules only once getBlackList succeeds.
        mAdapter = new DevBlackNameAdapter(context, null);
        mAdapter.setmButtonClick(this);
        mAdapter.setMarks(app.getMarksList());
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mAdapter);
        // Either callback of getBlackList closes this loading dialog.
        showLoadingDialog();
        getBlackList();
    }

    private void getBlackList() {
        requestService.GetMacfilter(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The dialog is hidden before the isFinishing check, so it is closed even when the
                // activity is on its way out.
                hideLoadingDialog();
                if (isFinishing()) {
                    return;
                }
                mLists = ((Protocal2100Parser) result).getMf_lists();
                List<Macfilter.mf_rule> rules = mLists.getRulesList();
                mAdapter.upData(rules);
                // The empty text shows only when the router returns zero rules. On failure its
                // visibility is left as it was.
                tvEmpty.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    @Override
    public void itemBtnClick(View v, int position) {
        // Ignores taps before the first read, when mLists is null, and positions outside the
        // stored rules. For example, a stale position 3 is ignored when only 3 rules (0..2) are
        // held.
        if (mLists == null || position < 0 || position >= mLists.getRulesCount()) {
            return;
        }
        // The rules are copied into an ArrayList before the removal, so mLists itself is untouched
        // and still matches the router if the save fails.
        List<Macfilter.mf_rule> rules = new ArrayList<>(mLists.getRulesList());
        rules.remove(position);
        // Keeps every other field of mLists, swaps in the shortened rule list and stamps the
        // current time in milliseconds.
        Macfilter.mf_lists lists = mLists.toBuilder().clearRules().addAllRules(rules)
                .setTimestamp(System.currentTimeMillis()).build();
        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_delete);
        requestService.SetMacfilter(lists, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_delete_success);
                // Reads the list again so the adapter positions and mLists line up with the router
                // before the next delete.
                getBlackList();
            }

            @Override
            public void onFailure(int errorCode) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.delete_failure);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        }
    }
}
