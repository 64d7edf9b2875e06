/*
 * Shows the status of one mesh node and lets the user open its location, LED and detail screens,
 * or remove the node from the mesh. The node arrives as a serialized MxpInfo intent extra.
 * initCommon unpacks it into sn, role, status and the associated-node list, and initValues fills
 * the views from them. onResume then asks the presenter for fresh data, which comes back through
 * showMasterDev and repaints the same views. getAccessType and setSignalLevel choose the
 * connection line from a wired flag or from the strongest 2.4G and 5G RSSI of the associated
 * nodes. Removal runs from the menu popup through a confirm dialog to deleteMesh, and the
 * presenter's showDelSuccess or showDelFailed closes the progress popup after a delay.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressWarnings("unchecked")
public class MasterDeviceActivity extends BaseActivity<MasterDevContract.masterDevPresenter> implements MasterDevContract
        .masterDevView, View.OnClickListener {
    @Bind(R.id.master_device_tv_status)
    TextView mDeviceStatus;
    @Bind(R.id.tv_offline_info)
    TextView tvOfflineInfo;
    @Bind(R.id.master_device_tv_connec_details)
    TextView mConnecDetails;
    @Bind(R.id.iv_connec_detail)
    ImageView ivConnecDetail;
    @Bind(R.id.master_device_tv_serial_num)
    TextView mSerialNum;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.group_layout)
    LinearLayout groupLayout;
    @Bind(R.id.tv_set_location)
    TextView tvSetLocation;
    @Bind(R.id.device_location_layout)
    RelativeLayout locationLayout;
    @Bind(R.id.tv_set_switch)
    TextView tvSetSwitch;
    @Bind(R.id.switch_layout)
    RelativeLayout switchLayout;
    @Bind(R.id.more_info_layout)
    RelativeLayout moreInfoLayout;
    /**
     * Holds the node last shown. Each showMasterDev result replaces it, and it is what the
     * location, LED and more-info screens receive.
     */
    private Node.MxpInfo mInfo;
    /**
     * status and role start at -1, so without intent data neither the offline/online switch nor
     * the gateway checks match. Status 0 is offline, 1 is online, and role 1 marks the gateway.
     */
    private int status = -1;
    private String sn = "";
    private int role = -1;
    /**
     * Starts at 1 and is overwritten by showNodeCount. It picks the delete dialog text and decides
     * whether showDelSuccess clears the stored last-managed values.
     */
    private int nodeCount = 1;
    private DialogPlus mDialog;
    private List<Node.AssocNodeInfo> assocListList;
    private Node.MxpManage manage;
    private Node.MxpManageList manageList;
    private boolean isRequest = true;
    @Bind(R.id.tv_gate_way)
    TextView tvGateWay;
    private String mDefaultName = "Melnolor Mesh_";
    /**
     * MIN_FIVE and MIN_TWO are passed for a band with no reading. -1000 lies below every threshold
     * in setSignalLevel, so that band never selects a level.
     */
    private final int MIN_FIVE = -1000;
    private final int MIN_TWO = -1000;
    private final int MPP = 1;
    /**
     * Collect the 5G and 2.4G RSSI values of the associated nodes. Both are recreated on each
     * getAccessType call, so readings from an earlier result do not carry over.
     */
    private List<Integer> five, two;
    @Bind(R.id.tv_help_info)
    TextView tvHelpInfo;

    @Override
    protected void initPresenter() {
        presenter = new MasterDevPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_master_device);
        // Binding must follow setContentView, because the views are looked up in that layout.
        // initCommon and setListener then use the bound fields.
        ButterKnife.bind(this);
        initCommon();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRequest starts true, so the first resume fetches the node. The location and LED clicks
        // set it again so that returning from those screens refetches; returning from more info
        // does not.
        if (isRequest){
            presenter.getMasterDev(sn);
            isRequest=false;
        }

    }

    private void setListener() {
        switchLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        moreInfoLayout.setOnClickListener(this);
    }

    private void initCommon() {
        // With no MxpInfo extra, sn, role and status keep their initial values, the gateway label
        // is hidden and initValues is skipped, so the views wait for the presenter's reply.
        mInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        if (mInfo != null) {
            sn = mInfo.getSerialNum();
            role = mInfo.getRole();
            status = mInfo.getStatus();
            assocListList = mInfo.getAssocListList();
        }
        // Only role 1 shows the gateway label. showMasterDev does not update role, so this is
        // decided once, from the intent.
        if (role == 1) {
            tvGateWay.setVisibility(View.VISIBLE);
        } else {
            tvGateWay.setVisibility(View.GONE);
        }
        mSerialNum.setText(sn);
        if (mInfo != null) {
            initValues();
        }
    }

    private void initValues() {
        // Status 0 shows offline and status 1 shows online, with a gateway always reported as
        // wired and very good. Any other status leaves the connection views as they were, while
        // location, title and LED text are still refreshed.
        switch (status) {
            case 0://offline
                showOffline();
                break;
            case 1://online
                if (role == 1) {//gateway
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    showOnline();
                } else {
                    getAccessType(assocListList);

                }
                break;
            default:
                break;
        }
        // An empty location falls back to the default location string here, and to the
        // serial-based name in the title below.
        tvSetLocation.setText(TextUtils.isEmpty(mInfo.getLocation()) ? getString(R.string.master_device_location_default) : mInfo.getLocation());
        // The default title takes the last four characters of sn, so "Melnolor Mesh_" plus a suffix
        // is only built when sn has at least 4 characters; a shorter sn with no location leaves
        // the title as it was.
        if (sn.length()>=4||!TextUtils.isEmpty(mInfo.getLocation())){
            tvTitleName.setText(TextUtils.isEmpty(mInfo.getLocation()) ? mDefaultName+sn.substring(sn.length()-4,sn.length()) : mInfo.getLocation());

        }
        // The LED line reads open only for led value 1; every other value reads closed.
        tvSetSwitch.setText(mInfo.getLed() == 1 ? getString(R.string.master_device_led_open) : getString(R.string.master_device_led_closed));
    }

    /**
     * The first associated node with the wired flag set ends the search and shows a wired, very
     * good link. Otherwise each node adds its 2.4G and 5G RSSI where present, and the highest of
     * each band goes to setSignalLevel; it is found by sorting ascending and taking the last
     * element. Example: 5G readings -80 and -72 with 2.4G -65 give max5g -72 and max2g -65.
     */
    private void getAccessType(List<Node.AssocNodeInfo> list) {
        two=new ArrayList<>();
        five=new ArrayList<>();
        if (status!=0&&list.size()>0){
            for (Node.AssocNodeInfo info : list) {
                if (info.hasWiredEn()&&info.getWiredEn()){
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    showOnline();
                    return;
                }
                if (info.hasWl2GRssi()){
                    two.add(info.getWl2GRssi());
                }
                if (info.hasWl5GRssi()){
                    five.add(info.getWl5GRssi());
                }
            }
            // A band with no readings is passed as the -1000 value. When neither band has a
            // reading, the connection views are left unchanged.
            if (five.size()>0&&two.size()>0){
                Collections.sort(five);
                Collections.sort(two);
                Integer max5g = five.get(five.size() - 1);
                Integer max2g = two.get(two.size() - 1);
                setSignalLevel(max5g,max2g);
            }else if (five.size()>0){
                Collections.sort(five);
                Integer max5g = five.get(five.size() - 1);
                setSignalLevel(max5g,MIN_FIVE);
            }else if (two.size()>0){
                Collections.sort(two);
                Integer max2g = two.get(two.size() - 1);
                setSignalLevel(MIN_TWO,max2g);
            }
        }else if (status != 0&&list.size()==0) {
            showOnline();
            mConnecDetails.setText("N/A");
            ivConnecDetail.setVisibility(View.GONE);
        }
    }
    /**
     * 1.优先判断5GRssi>=-70,最高水平
     * 2.若小于-70,则判断2GRssi,最高为-60
     */
    private void setSignalLevel(int Max5g, int Max2g) {
        // 5G at -70 or above wins outright. Otherwise 2.4G at -60 or above is good, -70 to -61 is
        // normal, -80 to -71 is bad, and anything lower shows as offline. Example: max5g -75 with
        // max2g -65 gives normal with the help text shown; no 5G reading (-1000) with max2g -78
        // gives bad.
        if (Max5g>=-70){//5GRssi>=-70
            //高水平
            showOnline();
            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal5);
            mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
            tvHelpInfo.setVisibility(View.GONE);
        }else if (Max5g<-70&&Max2g>=-70){//2G>=-70
           // The outer test already ensures Max2g is at least -70, so these two branches cover
           // every case within it.
           if (Max2g>=-60){//2GRssi>=-60
                showOnline();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal4);
                mConnecDetails.setText(getString(R.string.master_device_connect_good));
                tvHelpInfo.setVisibility(View.GONE);
           }else if (Max2g>= -70) {//-70=<2GRssi<-60
                showOnline();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal3);
                mConnecDetails.setText(getString(R.string.master_device_connect_normal));
                tvHelpInfo.setVisibility(View.VISIBLE);
            }
        }else if (Max2g>=-80&&Max2g<-70){
            showOnline();
            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal2);
            mConnecDetails.setText(getString(R.string.master_device_connect_bad));
            tvHelpInfo.setVisibility(View.VISIBLE);
        }else{
            // showOffline hides the icon first, so the weakest-signal image set next stays out of
            // sight until showOnline runs again.
            showOffline();
            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal1);
            tvHelpInfo.setVisibility(View.GONE);

        }
    }

    /**
     * The popup wraps its content and appears at the top right of the window, pushed down by the
     * status bar height. That height is read from the system dimension resource and stays 0 when
     * the resource is not found.
     */
    private void initDeletePop(View view) {
        View popupHeader = LayoutInflater.from(context).inflate(
                R.layout.mesh_popup_header_delete, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupHeader, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The background drawable is set together with outside-touchable and focusable, so a tap
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        Button btnDelete = (Button)popupHeader. findViewById(R.id.header_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
                popupWindow.dismiss();
            }
        });
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, statusBarHeight);
    }

    private void showDeleteDialog() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
        // This local mInfo is the dialog's title TextView and hides the node field of the same
        // name inside this method.
        TextView mInfo = (TextView) headerView.findViewById(R.id.dialog_title);
        // With more than one node, the text depends on whether this node is the gateway. With
        // exactly one node that is the gateway, the last-node warning shows. One non-gateway node,
        // or a count below one, keeps the layout's own title text.
        if (nodeCount>1) {
            if (role == 1) {//gateway
                mInfo.setText(R.string.master_device_delete_info_gateway);
            }else{
                mInfo.setText(R.string.master_device_delete_info_not_gateway);
            }
        } else if (nodeCount==1) {
            if ( role == 1) {//gateway, one node
                mInfo.setText(R.string.master_device_delete_info_gateway_last);
            }
        }
        TextView mConfirm = (TextView) headerView.findViewById(R.id.tv_confirm);
        mConfirm.setText(R.string.master_device_remove);
        mConfirm.setTextColor(getResources().getColor(R.color.text_red));

        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(headerView))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the cancel and confirm ids act; clicks on other views in the dialog
                        // do nothing. Confirm starts the deletion before dismissing.
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                deleteMesh();
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        mDialog.show();
    }

    private void deleteMesh() {
        // The progress popup appears before the request and stays until showDelSuccess or
        // showDelFailed hides it.
        PopUtil.showSavePop(context, getWindow().getDecorView(),R.string.normal_pop_delete);
        // The request carries opt 1 and this node's serial number, wrapped in a list stamped with
        // the current time in milliseconds.
        manage = Node.MxpManage.newBuilder().setOpt(1).setSerialNum(sn).build();
        manageList = Node.MxpManageList.newBuilder().addMxp(manage).setTimestamp(System.currentTimeMillis()).build();
        presenter.delMasterDev(manageList);
    }

    @Override
    public void showMasterDev(Node.MxpInfo mInfo) {
        // Replies that arrive after the activity starts finishing, or that are null, are dropped.
        // sn and role keep their intent values, so the title suffix and the gateway label do not
        // change.
        if (isFinishing() || mInfo == null) return;
        this.mInfo = mInfo;
        assocListList = this.mInfo.getAssocListList();
        status = this.mInfo.getStatus();
        initValues();
    }

    @Override
    public void showNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
        LogUtil.i("-----------节点数量", nodeCount+"");
    }

    @Override
    public void showDelSuccess() {
        // Removing the only node clears the three stored last-managed values (serial, mesh id and
        // SSID) and sets the static MeshMainActivity.delAllNode flag.
        if (nodeCount == 1) {
            MeshMainActivity.delAllNode = true;
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey,
                    "");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey,
                    "");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid,
                    "");
        }
        // The success message appears 8000 ms after the reply, and the activity finishes 1100 ms
        // after that, so the message is visible before the screen closes. Both callbacks run on
        // the main thread because they touch views.
        Observable.timer(8000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                PopUtil.hideSavePop(true,R.string.normal_pop_delete_success);
                Observable.timer(1100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        MasterDeviceActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void showDelFailed(int result) {
        // On failure, the progress popup is hidden after 6 seconds and a toast reports the failed
        // deletion. The screen stays open.
        Observable.timer(6, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_delete);
            }
        });
    }


    private void showOffline() {
        mDeviceStatus.setText(R.string.master_device_status_offline);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_red));
        tvOfflineInfo.setVisibility(View.VISIBLE);
        mConnecDetails.setText(getString(R.string.master_device_status_offline));
        ivConnecDetail.setVisibility(View.GONE);

    }

    /**
     * Restores the icon that showOffline or the empty-list case hid. A caller that wants the icon
     * hidden must hide it after calling this.
     */
    private void showOnline() {
        mDeviceStatus.setText(R.string.master_device_status_online);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_green));
        ivConnecDetail.setVisibility(View.VISIBLE);
        tvOfflineInfo.setVisibility(View.GONE);
    }

    private void showLowQualityPop() {
        View connectLowQuality = LayoutInflater.from(context).inflate(R.layout.ms_pop_connect_quality, null);
        final PopupWindow popupWindow = new PopupWindow(connectLowQuality, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Button btnClose = (Button) connectLowQuality.findViewById(R.id.btn_connect_quality_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void ErrorHandle(int result) {

    }

    @Override
    public void showError(int result) {

    }

    @Override
    public void setPresenter(MasterDevContract.masterDevPresenter presenter) {

    }

    @Override
    public void toNextActivity(Class activity) {

    }

    @Override
    public void onClick(View v) {
        // Each branch that opens location or LED settings sets isRequest first, so the node is
        // fetched again on return. More info also receives status as its own extra.
        switch (v.getId()) {
            case R.id.iv_bar_menu:
                initDeletePop(ivBarMenu);
                break;
            case R.id.device_location_layout:
                isRequest=true;
                Intent intent = new Intent(context, LocationListSelectActivity.class);
                intent.putExtra("Select",mInfo.getLocation());
                intent.putExtra("SN",mInfo.getSerialNum());
                startActivity(intent);
                break;
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.more_info_layout:
                Intent intent1 = new Intent(context, MoreInfoActivity.class);
                intent1.putExtra("MxpInfo",mInfo);
                intent1.putExtra("STATUS", status);
                startActivity(intent1);
                break;
            case R.id.switch_layout:
                isRequest=true;
                Intent intent2 = new Intent(context, LEDSettingActivity.class);
                intent2.putExtra("MxpInfo",mInfo);
                startActivity(intent2);
                break;

        }
    }
}
