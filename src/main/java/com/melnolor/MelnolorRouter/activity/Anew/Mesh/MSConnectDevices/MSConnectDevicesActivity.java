/*
 * Shows the devices on the mesh in a swipe-to-refresh list, with remark names drawn from an
 * app-level cache. onCreate binds the views, wires listeners and the adapter, and shows a loading
 * dialog. showHostList or showError dismisses that dialog once the presenter answers. onResume
 * asks for hosts on the first resume and again after each pause. Host results refresh the adapter.
 * Remarks are requested only while no list is cached, and each remark result, including a failure,
 * is written back to the app cache.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.ConnectDeviceListAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSDevBlackNames.DevBlackNamesActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MSConnectDevicesActivity extends BaseActivity<MSConnectDevContract.msConnectDevPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MSConnectDevContract.msConnectDevView {

    @Bind(R.id.dev_tv_equipment_count)
    TextView devTvEquipmentCount;
    @Bind(R.id.dev_connect_list)
    RecyclerView devConnectList;
    @Bind(R.id.dev_refresh)
    SwipeRefreshLayout devRefresh;
    @Bind(R.id.dev_black_name)
    ImageView devBlackName;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    /**
     * Starts true so the first onResume loads; onPause sets it again so returning to the screen
     * reloads.
     */
    private boolean isContinue = true;
    /**
     * Null means no remark list is cached yet; showHostList uses that to decide whether to request
     * one.
     */
    private List<Onhosts.DevicMarks> remarks;
    private ConnectDeviceListAdapter mDevListAdapter;
    /**
     * Same list object passed to the adapter, so click positions index into it directly.
     */
    private List<Onhosts.hostInfo> mHostInfos;

    @Override
    public void ErrorHandle(int state) { }

    @Override
    protected void initPresenter() {
        presenter = new MSConnectDevPresent(this);
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It seeds the adapter with
     * whatever remarks the app has cached, possibly none.
     */
    private void initValues() {
        remarks = app.getMarksList();
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.connect_dev_title);
        ivGrayBack.setOnClickListener(this);
        devBlackName.setOnClickListener(this);
        devRefresh.setOnRefreshListener(this);
        devRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        devRefresh.setDistanceToTriggerSync(300);
        mDevListAdapter = new ConnectDeviceListAdapter(context);
        devConnectList.setLayoutManager(new LinearLayoutManager(context));
        devConnectList.setAdapter(mDevListAdapter);
        mDevListAdapter.upMarks(remarks);
        mDevListAdapter.setmItemClick(new ConnectDeviceListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(View view, int pos) {
                Onhosts.hostInfo hostInfo = mHostInfos.get(pos);
                Intent intent = new Intent(context, OneDeviceInfoActivity.class);
                intent.putExtra("INFO", hostInfo);
                startActivity(intent);
            }
        });
    }


    // 刷新
    @Override
    public void onRefresh() {
        presenter.getHostList();
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        devRefresh.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.dev_black_name: //跳转至连接设备黑名单界面
                 toNextActivity(DevBlackNamesActivity.class);
                break;
        }
    }

    /**
     * Left empty because initPresenter already creates and assigns the presenter.
     */
    @Override
    public void setPresenter(MSConnectDevContract.msConnectDevPresenter presenter) {
    }


    @Override
    public void showHostList(List<Onhosts.hostInfo> list) {
        // The list is kept before the finishing check, so item clicks use the newest data even if
        // the adapter is no longer refreshed.
        mHostInfos = list;
        if(!isFinishing()){
            mDevListAdapter.updata(list);
            if (remarks == null) {
                presenter.getRemarks();
            } else {
                // Re-reads the app cache rather than reusing the field, picking up remarks saved
                // since this screen loaded.
                remarks = app.getMarksList();
                mDevListAdapter.upMarks(remarks);
            }
            hideLoadingDialog();
        }
    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> marksList) {
        // Copies into a new list so a null from the presenter becomes an empty list. The field is
        // then non-null, and later host loads stop requesting remarks.
        if(!isFinishing()){
            remarks = new ArrayList<>();
            if (marksList != null) {
                remarks.addAll(marksList);
            }
            mDevListAdapter.upMarks(remarks);
            app.setMarksList(remarks);
        }
    }

    @Override
    public void showError(int state) {
        hideLoadingDialog();
    }

    /**
     * The string comes preformatted from the presenter with online and total counts, or zeros
     * after a failed load.
     */
    @Override
    public void showOnlineNum(String online) {
        // Writes the online count into the count view.
        if (devTvEquipmentCount != null) {
            devTvEquipmentCount.setText(online);
        }
    }

    @Override
    public void showRemarksFailed(int code) {
        // Caches an empty list so later host loads read the cache instead of requesting remarks
        // again.
        remarks = new ArrayList<>();
        app.setMarksList(remarks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_connect_devices);
        ButterKnife.bind(this);
        initValues();
        // Stays up until the first showHostList or showError call.
        this.showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against reloading on every resume; only the first resume and resumes after
        // onPause trigger a load.
        if(isContinue){
            presenter.getHostList();
            isContinue = false;
        }
    }

    @Override
    protected void onPause() {
       super.onPause();
       isContinue = true;
    }

    @Override
    public void toNextActivity(Class c) {
        // Starts the given activity with no extras; used for the blacklist screen.
        startActivity(new Intent(context, c));
    }
}
