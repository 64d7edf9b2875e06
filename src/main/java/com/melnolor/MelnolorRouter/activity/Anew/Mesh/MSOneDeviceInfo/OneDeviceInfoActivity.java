/*
 * Shows one connected device's details: its name or remark, access band, upload and download speed
 * and group, plus a button that blocks it. The device record arrives in the starting Intent and is
 * drawn once by refreshView. The presenter then fetches the block list, user devices, family
 * groups and remarks, and its results arrive through the show methods, which fill fields that
 * later steps read. The group lookup is chained: showUser stores the device's id before asking for
 * the groups that showFamily matches against it. Most callbacks return early once the activity is
 * finishing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup.GroupSelectActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.NewUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 设备详情界面
 */

public class OneDeviceInfoActivity extends BaseActivity<OneDeviceContract.oneDevicePresent> implements View.OnClickListener, OneDeviceContract.oneDeviceView {

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.dev_access_mark)
    TextView devAccessMark;
    @Bind(R.id.tv_dev_upload)
    TextView tvDevUpload;
    @Bind(R.id.tv_dev_download)
    TextView tvDevDownload;
    @Bind(R.id.tv_one_dev_remark)
    TextView tvOneDevRemark;
    @Bind(R.id.tv_one_dev_group)
    TextView tvOneDevGroup;
    @Bind(R.id.tv_one_dev_detail)
    TextView tvOneDevDetail;
    @Bind(R.id.tv_one_dev_black)
    TextView tvOneDevBlack;
    @Bind(R.id.iv_normal_back)
    ImageView ivNormalBack;
    @Bind(R.id.tv_speed_up_unit)
    TextView mUpUnit;
    @Bind(R.id.tv_speed_down_unit)
    TextView mUnit;
    @Bind(R.id.remarks_layout)
    RelativeLayout remarksLayout;
    @Bind(R.id.group_layout)
    RelativeLayout groupLayout;
    @Bind(R.id.upload_speed_layout)
    RelativeLayout upLoadLayout;
    @Bind(R.id.download_speed_layout)
    RelativeLayout downLoadLayout;
    @Bind(R.id.dev_center_line)
    ImageView devCenterLine;
    @Bind(R.id.dev_other_name)
    TextView mOtherName;
    private Macfilter.mf_rule rule;
    private Macfilter.mf_lists mf_lists_2;
    private final int REQUEST_CODE = 101;
    private final int BRIDGE = 16;
    private int upRate = 0;
    private int downRate = 0;
    private int mode = -1;
    private Onhosts.hostInfo hostInfo;
    /**
     * Current block-list rules. This stays null until showBlackList runs, and addBlackList does
     * nothing while it is null.
     */
    private List<Macfilter.mf_rule> mRules;
    /**
     * Number of rules from the last showBlackList. Clicking the block button is refused once this
     * reaches 20; it stays 0 until that callback arrives.
     */
    private int maxBlackNum = 0;
    /**
     * This device's id in the user list from showUser. It stays -1 when no entry's MAC matches,
     * and showFamily searches each group's member ids for this value.
     */
    private int devId = -1;
    private String mac = "";
    private String access = "";
    private String mRemark = "";
    private String phoneMac = "";
    private String mGroupName = "";

    /**
     * isContinue starts true, so the first onResume fetches groups and remarks, and onPause sets
     * it again so that returning from another screen refetches them. isGuest is set by refreshView
     * for access codes 3 and 4 and hides the group row.
     */
    private boolean isContinue = true, isGuest = false;
    private List<Family.familyRule> mFamilyRules = new ArrayList<>();
    private List<Onhosts.DevicMarks> marksList;

    private DialogPlus mDialog;

    /**
     * Sends the whole list, not only the new entry: this device's rule comes first, then every
     * rule already fetched, with mode 0 and the current time in milliseconds. With two existing
     * rules, three go to the presenter. showAddSuccess and showAddError each hide the saving popup
     * shown here.
     */
    private void addBlackList() {
        if (mRules != null && hostInfo != null) {
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            rule = Macfilter.mf_rule.newBuilder().setEthaddr(mac).setName(hostInfo.getName()).build();

            mf_lists_2 = Macfilter.mf_lists.newBuilder().addRules(rule).addAllRules(mRules)
                    .setMode(0).setTimestamp(System.currentTimeMillis()).build();

            presenter.addBlackList(mf_lists_2);
        }
    }

    /**
     * Takes the remark of the first entry whose MAC equals this device's (exact, case-sensitive
     * match). If none matches, mRemark keeps its earlier value.
     */
    private void initDevName(List<Onhosts.DevicMarks> marksList) {
        for (Onhosts.DevicMarks devicMark : marksList) {
            if (devicMark.getEthaddr().equals(mac)) {
                mRemark = devicMark.getRemark();
                break;
            }
        }
        if (isFinishing()) {
            return;
        }
        String name = hostInfo.getName();
        // Shows the remark, else the host name, else the unknown-device string. A remark of ""
        // with the name "Phone" gives "Phone"; both empty give the unknown string.
        tvOneDevRemark.setText(mRemark.equals("") ? name.equals("") ? getString(R.string.connect_dev_unknow) : name : mRemark);
        tvTitleName.setText(mRemark.equals("") ? name.equals("") ? getString(R.string.connect_dev_unknow) : name : mRemark);
    }

    /**
     * refreshView reads hostInfo without checking it, so the INFO extra must be present when this
     * runs.
     */
    private void initValues() {
        ivNormalBack.setOnClickListener(this);
        tvOneDevBlack.setOnClickListener(this);
        tvOneDevDetail.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        remarksLayout.setOnClickListener(this);

        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("INFO");
        mode = app.getMode();
        app.setmCurrDev(hostInfo);
        // In the mode equal to BRIDGE both speed rows are hidden, and refreshSpeed also skips
        // updating them.
        if (mode == BRIDGE) {
            downLoadLayout.setVisibility(View.GONE);
            upLoadLayout.setVisibility(View.GONE);
        } else {
            downLoadLayout.setVisibility(View.VISIBLE);
            upLoadLayout.setVisibility(View.VISIBLE);
        }
        refreshView();
    }

    /**
     * Called from showSuccess with the matching host's rates. Each rate goes through
     * NewUtils.formateSpeedKB_toMb before it is displayed.
     */
    private void refreshSpeed(int upRate, int downRate) {
        if (isFinishing()) {
            return;
        }

        LogUtil.i("-----获取-----", "上传=" + upRate + "--下载=" + downRate);

        if (mode != BRIDGE) {
            tvDevDownload.setText(NewUtils.formateSpeedKB_toMb(downRate) + "");
            tvDevUpload.setText(NewUtils.formateSpeedKB_toMb(upRate) + "");
        }
    }

    /**
     * Reads only the Intent's hostInfo and runs once; later speed and name changes come from
     * showSuccess and initDevName. The local upRate and downRate here hide the fields of the same
     * name, which only showSuccess sets.
     */
    private void refreshView() {
        phoneMac = Utils.getMacAddr();

        mac = hostInfo.getEthaddr();
        int downRate = hostInfo.getDownrate();
        int upRate = hostInfo.getUprate();

        tvDevDownload.setText(NewUtils.formateSpeedKB_toMb(downRate) + "");
        tvDevUpload.setText(NewUtils.formateSpeedKB_toMb(upRate) + "");
        int deviceId = Utils.getDeviceLogId(hostInfo.getEthaddr());
        String logoName = Utils.getDevTypeNmae(mac);
        // Zero is not a valid resource id, so it selects the generic logo with the type name
        // written over it. Any other value is used directly as the image resource.
        if (deviceId == 0) {
            mOtherName.setVisibility(View.VISIBLE);
            mOtherName.setText(Utils.getSixFormatName(logoName));
            devCenterLine.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            mOtherName.setVisibility(View.GONE);
            devCenterLine.setImageResource(deviceId);
        }
        // Codes map to the wired, 2.4G, 5G and guest strings (3 and 4 both count as guest). Any
        // other code leaves access empty and isGuest false, since this runs only once. An offline
        // device shows the offline text whatever its code.
        switch (hostInfo.getAccess()) {
            case 0:
                access = getString(R.string.one_dev_info_access_wired);
                break;
            case 1:
                access = getString(R.string.one_dev_info_access_24g);
                break;
            case 2:
                access = getString(R.string.one_dev_info_access_5g);
                break;
            case 3:
            case 4:
                access = getString(R.string.one_dev_info_access_guest);
                isGuest = true;
                break;
        }
        if (hostInfo.getOnline()) {
            devAccessMark.setText(access);
        } else {
            devAccessMark.setText(getString(R.string.connect_text_offlineaccess));
        }

        LogUtil.i("--------------", "mac=" + mac + "--phonemac=" + phoneMac + "--" + hostInfo.getAccess());

        // The block button is hidden for the phone running the app, with MACs compared ignoring
        // case, and for access code 0.
        if (mac.equalsIgnoreCase(phoneMac) || hostInfo.getAccess() == 0) {
            tvOneDevBlack.setEnabled(false);
            tvOneDevBlack.setVisibility(View.GONE);
        } else {
            tvOneDevBlack.setEnabled(true);
            tvOneDevBlack.setVisibility(View.VISIBLE);
        }

        // The group row is hidden for guest devices and in bridge mode.
        if (isGuest || mode == BRIDGE) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
        }

        // Uses the remarks cached on the application object, as showRemarks stores them, so a name
        // can show before the fresh list arrives.
        marksList = app.getMarksList();
        if (marksList != null)
            initDevName(marksList);
    }

    /**
     * The dialog is built on first use and then reused. Only confirm starts addBlackList, after
     * dismissing the dialog.
     */
    private void showAddBlacklistDialog() {
        if (mDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            title.setText(R.string.one_dev_dialog_title);
            tvConfirm.setText(R.string.one_dev_dialog_confirm);
            mDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    addBlackList();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    @Override
    public void ErrorHandle(int result) {

    }

    @Override
    protected void initPresenter() {
        presenter = new OneDevicePresenter(this);
    }

    @Override
    public void setPresenter(OneDeviceContract.oneDevicePresent present) {

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_normal_back:
                finish();
                break;
            case R.id.tv_one_dev_detail:
                intent = new Intent(context, EquipmentDetailsActivity.class);
                intent.putExtra("ONE", hostInfo);
                startActivity(intent);
                break;
            case R.id.tv_one_dev_black:
                // At 20 or more rules the block action stops here with a toast instead of opening
                // the dialog.
                if (maxBlackNum >= 20) {
                    CustomToast.ShowCustomToast(R.string.block_dev_limit);
                    return;
                }
                showAddBlacklistDialog();
                break;
            case R.id.group_layout:
                intent = new Intent(context, GroupSelectActivity.class);
                intent.putExtra("MAC", mac);
                intent.putExtra("NAME", hostInfo.getName());
                startActivity(intent);
                break;
            case R.id.remarks_layout:
                intent = new Intent(context, RemarksActivity.class);
                // Passes the text currently shown, which may be the host name or the unknown
                // string when no remark exists.
                intent.putExtra("Remarks", tvOneDevRemark.getText().toString());
                intent.putExtra("Mac", mac);
                startActivity(intent);
                break;
        }
    }

    /**
     * ButterKnife.bind must come before initValues, which sets listeners on the bound views. The
     * loading dialog shown here is hidden by showFamily or showGetError.
     */
    @Override
    protected void onCreate(Bundle bun) {
        super.onCreate(bun);
        setContentView(R.layout.ms_activity_one_device_info);
        ButterKnife.bind(this);
        initValues();
        showLoadingDialog();
        presenter.getBlackList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isContinue = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isContinue) {
            presenter.getUserGroup();
            presenter.getRemarkList();
            isContinue = false;
        }
    }

    @Override
    public void toNextActivity(Class to) {

    }

    /**
     * Updates only the speed rows, using the first host whose MAC equals this device's. A list
     * without a match leaves the display unchanged.
     */
    @Override
    public void showSuccess(List<Onhosts.hostInfo> hostsList) {
        if (isFinishing()) {
            return;
        }

        for (Onhosts.hostInfo hosts : hostsList) {
            if (hosts.getEthaddr().equals(mac)) {
                upRate = hosts.getUprate();
                downRate = hosts.getDownrate();

                refreshSpeed(upRate, downRate);
                break;
            }
        }
    }

    @Override
    public void showBlackError(int result) {

    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> devicMarkses) {
        if (isFinishing()) {
            return;
        }

        app.setMarksList(devicMarkses);
        initDevName(devicMarkses);

    }

    /**
     * Copies the rules into a new list and stores their count for the 20-rule check in onClick.
     */
    @Override
    public void showBlackList(List<Macfilter.mf_rule> ruleList) {
        if (isFinishing()) {
            return;
        }
        mRules = new ArrayList<>();
        mRules.addAll(ruleList);
        maxBlackNum = mRules.size();
    }

    /**
     * devId must be set before getFamilyGroup, because showFamily finds the group by looking for
     * devId in each rule's member ids.
     */
    @Override
    public void showUser(List<Family.DeviceInfo> deviceInfoList) {
        if (isFinishing()) {
            return;
        }
        for (Family.DeviceInfo info : deviceInfoList) {
            if (mac.equals(info.getEthaddr())) {
                devId = info.getId();
                break;
            }
        }

        // Hands a copy of the whole device list to the application object.
        List<Family.DeviceInfo> allDevs = new ArrayList<>();
        allDevs.addAll(deviceInfoList);
        app.setAllDev(allDevs);

        //获取组
        presenter.getFamilyGroup();
    }

    /**
     * The first rule whose member ids contain devId names the group. With no match the default
     * location text is shown, and the rules are cached on the application object.
     */
    @Override
    public void showFamily(List<Family.familyRule> familyRules) {
        if (isFinishing()) {
            return;
        }

        mFamilyRules = new ArrayList<>();
        mFamilyRules.addAll(familyRules);
        mGroupName = "";
        for (Family.familyRule rule : mFamilyRules) {
            if (rule.getRefUsrIdList().contains(devId)) {
                mGroupName = rule.getName();
                break;
            }
        }
        if (tvOneDevGroup != null) {
            tvOneDevGroup.setText(mGroupName.equals("") ? getString(R.string.master_device_location_default) : mGroupName);
        }

        app.setFamilyRules(mFamilyRules);

        hideLoadingDialog();
    }

    /**
     * Shows the success popup, then closes the screen 1500 ms later on the main thread.
     */
    @Override
    public void showAddSuccess() {
        if (isFinishing()) {
            return;
        }
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    @Override
    public void showAddError() {
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.mesh_toast_add_black_failed);
    }

    /**
     * Only code 546 sets the default group text. Every code hides the loading dialog, so a failed
     * fetch does not leave it on screen.
     */
    @Override
    public void showGetError(int code) {
        if (code == 546 && !isFinishing()) {
            tvOneDevGroup.setText(R.string.master_device_location_default);
        }
        hideLoadingDialog();
    }
}
