/*
 * Displays the router's blacklisted devices and lets the user remove one device or all of them.
 * onCreate binds the views, builds the list adapter, shows a loading dialog and asks the presenter
 * for the list. The presenter answers with showBlackListView or ErrorHandle, and each of these
 * hides that dialog. Remove actions go to the presenter, which shows the saving dialog, sends the
 * request and refetches after a success, so a successful change ends in a fresh showBlackListView
 * call.
 */
package com.melnolor.MelnolorRouter.activity.Anew.BlackList;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.DividerItemListDecoration;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.RecyclerBlacklistAdapter;

import java.util.ArrayList;

public class BlackListActivity extends BaseActivity<BlackListContract.Presenter> implements View.OnClickListener, BlackListContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.black_list_recycler_view)
    RecyclerView blackListView;
    @Bind(R.id.black_list_btn_remove_all)
    Button removeAllBtn;
    @Bind(R.id.black_list_bottom_layout)
    LinearLayout blackListBottomLayout;
    @Bind(R.id.black_list_layout_empty)
    RelativeLayout blackListLayoutEmpty;

    private RecyclerBlacklistAdapter mAdapter;
    /**
     * Snapshot of the list last shown, used to map an adapter position to a device MAC. It stays
     * empty until the first fetch returns.
     */
    private ArrayList<OlHostDev> mBlackList = new ArrayList<>();

    private void initView() {
        headerTitle.setText(R.string.blacklist_headertitle_blacklist_manage);
        backBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);

        removeAllBtn.setOnClickListener(this);
        blackListView.setLayoutManager(new LinearLayoutManager(this));
        blackListView.addItemDecoration(new DividerItemListDecoration(context, LinearLayoutManager.VERTICAL, 89));

        mAdapter = new RecyclerBlacklistAdapter(this, mBlackList);
        // The size guard ignores taps while no list has arrived. position indexes mBlackList,
        // which holds the same items the adapter was last given.
        mAdapter.setOnItemRemoveBtnClickListener((view, position) -> {
            if (mBlackList.size() > 0) {
                presenter.removeBlackDevice(mBlackList.get(position).getMac());
            }
        });

        blackListView.setAdapter(mAdapter);
    }

    @Override
    public void ErrorHandle(int code) {
        // Both dialogs are hidden first because failures from both loading and removal end here.
        hideLoadingDialog();
        hideSaveDialog();
        if (!ErrorHandle.handleRespCode(this, code)) {
            switch (code) {
                case 9004:
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(context);
                    break;
            }

        }
    }


    @Override
    protected void init2() {
        presenter = new BlackListPresenter(this);
    }


    @Override
    public void setPresenter(BlackListContract.Presenter presenter) {

    }

    @Override
    public void showBlackListView(ArrayList<OlHostDev> list) {
        hideLoadingDialog();
        // Skips the update when the bound views are null, as they are after unbind.
        if (blackListView != null) {
            // The list is copied because the presenter clears and refills its own list on each
            // fetch, which would otherwise change this snapshot.
            mBlackList = (ArrayList<OlHostDev>) list.clone();
            // An empty list hides the recycler view and the bottom layout and shows the empty
            // layout instead.
            boolean isEmpty = mBlackList.isEmpty();
            blackListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            blackListBottomLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            blackListLayoutEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mAdapter.updateDatas(list);
        }
    }

    @Override
    public void showSaveingDialog() {
        showSaveDialog();
    }

    @Override
    public void dismissSaveDialog() {
        hideSaveDialog();
    }

    /**
     * Nothing happens here, so the screen stays open after each change.
     */
    @Override
    public void toNextActivity(Class activityClass) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.black_list_btn_remove_all:
                presenter.removeAllBlackDevices();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;

        }
    }


    /****************************************************
     ***************  Lifecycle of Activity  ************
     ****************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_black_list);
        ButterKnife.bind(this);
        initView();
        // The loading dialog is hidden by showBlackListView or ErrorHandle.
        showLoadingDialog();
        presenter.requestBlackList();
    }
}
