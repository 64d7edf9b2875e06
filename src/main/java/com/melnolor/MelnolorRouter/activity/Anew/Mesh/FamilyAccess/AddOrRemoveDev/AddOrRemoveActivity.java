/*
 * Lets the user pick devices to add to or remove from the family group, and hands the choice back
 * to the caller as an activity result. The intent's TYPE chooses the mode. In add mode the
 * presenter fetches candidate hosts and showDevices fills the list later. In remove mode the list
 * is the DEV devices the caller passed in. A selection listener enables the action button only
 * when something is chosen and, when adding, only while the group would hold at most 20 devices.
 * Pressing the button returns the selected devices under ADD_DEV or DELETE_DEV and finishes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.AORDevAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.io.Serializable;
import java.util.List;

public class AddOrRemoveActivity extends BaseActivity<AORContract.aorPresenter> implements View.OnClickListener,AORContract.aorView{

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Bind(R.id.dev_list)
    RecyclerView devList;

    @Bind(R.id.device_layout)
    LinearLayout deviceLayout;

    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;

    @Bind(R.id.tv_dev_tips)
    TextView devTips;

    private AORDevAdapter mAdapter;

    private List<Family.DeviceInfo> mDevices;
    private List<Family.DeviceInfo> deviceInfos;

    /**
     * Number of devices the caller already has in the group; used for the 20-device cap.
     */
    private int num;
    private String mac;

    /**
     * Mode read from the TYPE extra and compared against ADD (0) and DELETE (1).
     */
    private int type = -1;
    private final int ADD = 0;
    private final int DELETE = 1;

    private List<Onhosts.DevicMarks> marksList;


    /**
     * Supplies the presenter as an AORPresenter that reports back to this activity.
     */
    @Override
    protected void init2() {
        presenter = new AORPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_or_remove);
        // Binding must come before initValues, which sets text and listeners on these fields.
        ButterKnife.bind(this);

        mac = Utils.getMAc();

        initValues();
    }

    @Override
    public void showError(int code) {
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void ErrorHandle(int code) {

    }

    @Override
    public void toNextActivity(Class c) {

    }

    @Override
    public void setPresenter(AORContract.aorPresenter presenter) {

    }

    @Override
    public void showDevices(List<Family.DeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
        LogUtil.i("-------","显示可添加的设备");
        // View updates are skipped once the activity is finishing, because the reply can arrive
        // after the user has left.
        if (!isFinishing()) {
            this.hideLoadingDialog();

            if (this.deviceInfos == null || this.deviceInfos.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                deviceLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                deviceLayout.setVisibility(View.VISIBLE);
            }
            // In add mode the adapter was created with a null list, so its rows first appear here.
            mAdapter.updateDataSet(this.deviceInfos);

            if (marksList != null) mAdapter.upMarks(marksList);
        }
    }

    private void initValues(){


        // TYPE must be ADD or DELETE, because only those branches create mAdapter, and the code
        // below uses it.
        type = getIntent().getIntExtra("TYPE",-1);
        // DEV is the current group's device list; in delete mode it is also the list shown, so it
        // must not be null.
        mDevices = (List<Family.DeviceInfo>) getIntent().getSerializableExtra("DEV");
        marksList = app.getMarksList();

        // A missing list counts as zero current devices.
        if (mDevices == null) num = 0;
        else num = mDevices.size();

        if (type == ADD){

            devTips.setText(R.string.select_device_tips);
            tvBarMenu.setText(R.string.control_dev_add);

            mAdapter = new AORDevAdapter(context,deviceInfos);
            // The presenter delivers its result through the main-thread scheduler, so showDevices
            // runs in a later main-thread turn, after the loading dialog below is shown.
            presenter.getMainDevice();
            showLoadingDialog();

        } else if (type == DELETE) {

            devTips.setText(R.string.remove_device_tips);
            tvBarMenu.setText(R.string.control_dev_remove);

            mAdapter = new AORDevAdapter(context,mDevices);

            if (marksList != null) mAdapter.upMarks(marksList);

            if (mDevices.size()>0){
                emptyLayout.setVisibility(View.GONE);
                deviceLayout.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.VISIBLE);
                deviceLayout.setVisibility(View.GONE);
            }
        }

        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);

        // The action button stays disabled until the selection listener reports a count above
        // zero.
        tvBarMenu.setEnabled(false);
        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));

        devList.setLayoutManager(new LinearLayoutManager(context));
        devList.setAdapter(mAdapter);

        mAdapter.setOnSelecteListener(new AORDevAdapter.RecyclerItemSelecte() {
            @Override
            public void selecteListener(int n) {
                // n is treated as the number chosen; with num 18, choosing 3 gives 21 > 20, so
                // adding is disabled again and a toast is shown.
                if (n > 0){
                    tvBarMenu.setEnabled(true);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
                    LogUtil.i("-------家长组设备数量", "当前数量：" + num + "添加数量：" + n);
                    if (type == ADD){
                        if (num + n > 20){
                            tvBarMenu.setEnabled(false);
                            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                            CustomToast.ShowCustomToast(R.string.select_max_dev);
                        }
                    }
                }else {
                    tvBarMenu.setEnabled(false);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                }
            }
        });

        // 添加RecyclerView的点击事件
        mAdapter.setItemClick(new AORDevAdapter.RecyclerItemClick() {
            @Override
            public void onRecyclerItemClickListener(int position) {
                // Tapping a row marks it checked in the adapter by its position.
                mAdapter.setItemChecked(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_gray_back:
                finish();
                break;

            case R.id.tv_bar_menu:
                showSaveDialog();

                // Disabled at once so a second tap cannot queue another result before finish.
                tvBarMenu.setEnabled(false);

                // setResult runs inside add or remove before finish, so the caller receives the
                // chosen devices.
                switch (type){
                    case ADD:
                        add();
                        break;
                    case DELETE:
                        remove();
                        break;
                }

                hideSaveDialog();
                finish();
                break;
        }
    }

    /**
     * Returns the adapter's selected devices under ADD_DEV; the list must be Serializable at
     * runtime for the cast to succeed.
     */
    private void add(){
        List<Family.DeviceInfo> selectedItem = mAdapter.getSelectedItem();
        Intent intent = new Intent();
        intent.putExtra("ADD_DEV", (Serializable) selectedItem);
        setResult(RESULT_OK,intent);
    }

    /**
     * Same as add, but the selection goes under DELETE_DEV for the caller to remove.
     */
    private void remove(){
        List<Family.DeviceInfo> selectedItem = mAdapter.getSelectedItem();
        Intent intent = new Intent();
        intent.putExtra("DELETE_DEV", (Serializable) selectedItem);
        setResult(RESULT_OK,intent);
    }
}
