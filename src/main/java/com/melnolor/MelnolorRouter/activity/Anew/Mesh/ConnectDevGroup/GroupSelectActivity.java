/*
 * Lets the user choose the family group for the device named by the MAC and NAME intent extras,
 * using the device and group lists from app. init finds the device's id and the row of the group
 * already holding it, and marks that row. Tapping another row rebuilds the affected rules: a
 * device in no group gets an id and goes into a new user group, while a grouped device is moved
 * out of its old group. The full rule list then goes to the presenter as one family group, and
 * setFamilySuccess closes the screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.GroupSelecteAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.DeviceInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.UserGroup;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.familyGroup;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family.familyRule;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Descriptions: 设备组
 */

public class GroupSelectActivity extends BaseActivity<GroupSelecteContract.groupPresenter>
        implements View.OnClickListener, AdapterView.OnItemClickListener,GroupSelecteContract.groupContract {
    @Bind(R.id.btn_group_add)
    Button btnGroupAdd;
    @Bind(R.id.no_group_layout)
    LinearLayout noGroupLayout;
    @Bind(R.id.select_group_list)
    ListView selectGroupList;
    @Bind(R.id.select_group_layout)
    LinearLayout mGroupLayout;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;

    private GroupSelecteAdapter mAdapter;

    private List<DeviceInfo> allDev;
    /**
     * Ids used by devices in allDev; rebuilt by init.
     */
    private List<Integer> mAllUserId = new ArrayList<>();
    /**
     * Ids 0 to 199 that no device uses, lowest first; addDevice takes the first one for a new
     * device.
     */
    private List<Integer> mCanUseUserId = new ArrayList<>();

    private String mac;
    private String devName;

    private List<familyRule> mFamilyRules;
    /**
     * Group holding the device when the screen opens; init sets it in the same step as
     * currPosition.
     */
    private familyRule curRule;
    private familyRule alterRule;

    /**
     * Stays -1 while the device is in no group, which makes onItemClick add rather than move.
     */
    private int currPosition=-1;
    private int alterPosition=-1;

    /**
     * Id of the device matching mac; moveDevice adds this value to one group and removes it from
     * another.
     */
    private int devId = -1;
    private int maxId=0;

    @Override
    protected void init2() {
        this.presenter = new GroupSelectePresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_group_select);
        // Fills the @Bind fields, so it must run before initValues uses any view.
        ButterKnife.bind(this);

        mac = getIntent().getStringExtra("MAC");
        devName = getIntent().getStringExtra("NAME");
        initValues();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initValues() {
        // addDevice and moveDevice change these two lists in place.
        allDev=app.getAllDev();
        mFamilyRules=app.getFamilyRules();

        tvTitleName.setText(R.string.group_select_title);

        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        ivBarMenu.setVisibility(View.GONE);
        ivBarMenu.setOnClickListener(this);
        btnGroupAdd.setOnClickListener(this);
        selectGroupList.setOnItemClickListener(this);

        mAdapter = new GroupSelecteAdapter(mFamilyRules, context);
        selectGroupList.setAdapter(mAdapter);

        init();
    }
    /**
     * Shows the empty layout or the list, then works out devId, the free ids and the row of the
     * device's current group.
     */
    public void init() {
        if ((mFamilyRules == null) || (mFamilyRules.size() <= 0)) {
            noGroupLayout.setVisibility(View.VISIBLE);
            mGroupLayout.setVisibility(View.GONE);
            ivBarMenu.setVisibility(View.GONE);
        } else {
            noGroupLayout.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.VISIBLE);
            ivBarMenu.setVisibility(View.VISIBLE);
        }

        mAdapter.updata(mFamilyRules);

        // A null device list is treated as empty here. devId stays -1
        // when no device has this MAC.
        for (DeviceInfo deviceInfo:allDev!=null?allDev:new ArrayList<DeviceInfo>()){
            if (mac.equals(deviceInfo.getEthaddr())){
                devId=deviceInfo.getId();
                break;
            }
        }

        this.mAllUserId = new ArrayList<>();
        this.mCanUseUserId = new ArrayList<>();

        if (this.allDev != null) {
            for (DeviceInfo info : allDev) {
                int userId = info.getId();
                this.mAllUserId.add(userId);
            }
            // With ids 0, 1 and 3 in use, the free list is 2, 4, 5 and so on up to 199; with
            // allDev null it stays empty.
            for (int j = 0; j < 200; j++) {
                if (!this.mAllUserId.contains(j)) {
                    this.mCanUseUserId.add(j);
                }
            }
        }

        if (mFamilyRules!=null&&mFamilyRules.size()>0){
            // The first rule listing devId becomes the current group; if none does, currPosition
            // keeps its earlier value, -1 on the first run.
            for (familyRule rule:mFamilyRules){
                if (rule.getRefUsrIdList().contains(devId)){
                    curRule=rule;
                    currPosition=mFamilyRules.indexOf(rule);
                    break;
                }
            }
            mAdapter.setSelected(currPosition);
            mAdapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public void onClick(View v) {
        // The menu path also sends GROUP_FLAG and the current group's row, which may be -1.
        Intent intent = new Intent(this.context, AddNewGroupActivity.class);
        switch (v.getId()){
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_group_add:
                startActivity(intent);
                break;
            case R.id.iv_bar_menu:
                intent.putExtra("GROUP_FLAG", true);
                intent.putExtra("POSITION", currPosition);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        alterPosition=position;
        mAdapter.setSelected(position);
        mAdapter.notifyDataSetInvalidated();

        // Tapping the device's own group saves nothing and just closes the screen.
        if (currPosition==alterPosition){
            finish();
            return;
        }

        // currPosition of -1 means the device is in no group yet, so it needs an id and a user
        // group entry; otherwise only the group membership moves.
        if (currPosition==-1){
            addDevice();
        }else {
            moveDevice();
        }

    }

    /**
     * Puts a device that is in no group into the tapped group. Example: with ids 0 to 2 in use, a
     * new device gets id 3, joins allDev, and a group list [0, 2] becomes [0, 2, 3].
     */
    private void addDevice() {
        familyRule _rule=mFamilyRules.get(alterPosition);

        List<Integer> _blocks= new ArrayList<>();
        _blocks.addAll(_rule.getRefUsrIdList());

        // A group already holding 20 devices is refused with a toast before any dialog opens or
        // any list changes.
        if (_blocks.size()>=20){
            CustomToast.ShowCustomToast(getString(R.string.select_max_dev));
            return;
        }
        showLoadingDialog();
        // Reuses the device's existing id, else takes the lowest free id; this throws if no id in 0 to 199 is free.
        maxId=devId!=-1?devId:mCanUseUserId.get(0);
        DeviceInfo deviceInfo = DeviceInfo.newBuilder().setId(maxId).setEthaddr(mac).setName(devName).build();

        // A device not yet listed is appended to the shared list from app, so the user group sent below
        // carries every device plus this one.
        if (devId==-1){
            allDev.add(deviceInfo);
        }
        // setUserGroup goes first, but its result does nothing; the family group result alone
        // closes the screen or reports the error.
        UserGroup ug = UserGroup.newBuilder().addAllDev(allDev).setTimestamp(System.currentTimeMillis()).build();
        _blocks.add(maxId);
        // Copies block, time-group flag, name, id and time ids from the old rule and adds the
        // longer user-id list.
        familyRule rule = familyRule.newBuilder().setBlock(_rule.getBlock()).setTmGrpEnable(_rule.getTmGrpEnable())
                .setName(_rule.getName()).setId(_rule.getId()).addAllRefTmId(_rule.getRefTmIdList()).addAllRefUsrId(_blocks)
                .build();
        mFamilyRules.remove(alterPosition);
        mFamilyRules.add(alterPosition,rule);
        familyGroup fg = familyGroup.newBuilder().addAllFamilyRule(mFamilyRules).setTimestamp(System.currentTimeMillis()).build();

        presenter.setUserGroup(ug);
        presenter.setFamilGroup(fg);
    }

    /**
     * Moves a grouped device. Example: devId 5, current group [3, 5] and target [7] give target
     * [7, 5] and current [3].
     */
    private void moveDevice() {
        alterRule=mFamilyRules.get(alterPosition);

        List<Integer> _blocks= new ArrayList<>();
        _blocks.addAll(alterRule.getRefUsrIdList());

        if (_blocks.size()>=20){
            CustomToast.ShowCustomToast(getString(R.string.select_max_dev));
            return;
        }
        showSaveDialog();
        // The existing id is reused, so no user group is sent.
        _blocks.add(devId);

        familyRule moveRule = familyRule.newBuilder().setId(alterRule.getId()).setName(alterRule.getName())
                .setTmGrpEnable(alterRule.getTmGrpEnable()).setBlock(alterRule.getBlock())
                .addAllRefTmId(alterRule.getRefTmIdList()).addAllRefUsrId(_blocks)
                .build();

        mFamilyRules.remove(alterPosition);
        mFamilyRules.add(alterPosition,moveRule);

        // Always set here, since init assigns curRule in the same step as currPosition.
        List<Integer> _beforeBlocks=curRule.getRefUsrIdList();
        List<Integer> blocks= new ArrayList<>();
        blocks.addAll(_beforeBlocks);

        // Iterator.remove drops every copy of devId without a ConcurrentModificationException.
        Iterator<Integer> iterator = blocks.iterator();

        while(iterator.hasNext()){
            int x=iterator.next();
            if(x==(devId)){
                iterator.remove();
            }
        }

        familyRule beforeRule = familyRule.newBuilder().setId(curRule.getId()).setName(curRule.getName())
                .setBlock(curRule.getBlock()).setTmGrpEnable(curRule.getTmGrpEnable())
                .addAllRefTmId(curRule.getRefTmIdList()).addAllRefUsrId(blocks)
                .build();

        // The old group is replaced at its own row, so both edits go out in one family group.
        mFamilyRules.remove(currPosition);
        mFamilyRules.add(currPosition,beforeRule);

        familyGroup fg = familyGroup.newBuilder().addAllFamilyRule(mFamilyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();

        presenter.setFamilGroup(fg);

    }


    /**
     * Closes the screen only once the family group save succeeds; a failure closes the dialog in
     * ErrorHandle and leaves the screen open.
     */
    @Override
    public void setFamilySuccess() {
        hideSaveDialog();
        finish();
    }

    @Override
    public void setUserSuccess() {

    }

    @Override
    public void toNextActivity(Class T2) {

    }

    /**
     * Called when the family group request fails; every error code gives the same toast.
     */
    @Override
    public void ErrorHandle(int errorcode) {
        hideSaveDialog();
        CustomToast.ShowCustomToast(R.string.save_failed);
    }

    @Override
    public void setPresenter(GroupSelecteContract.groupPresenter presenter) {

    }

}
