/*
 * Lets the user add a port forwarding rule for a device, or change or delete an existing one, and
 * then submits the whole rule list. onCreate sets the layout, binds the views and calls initView,
 * which reads the shared rule list, the remarks and the intent extras ("INFO", "rule", "op",
 * "POSITION"), and fills the screen for add mode or edit mode. Save, modify and delete all go
 * through isSameInList. It edits mPortList in place, checks port ranges and external port
 * conflicts, builds a PortFwdList and passes it to requestService.SetPortFwdCfg, and on success it
 * opens PortListActivity. Text watchers and the radio group keep the button state and mProtocol
 * current between those steps.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 添加或者修改端口映射规则
 */
public class PortRuleActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.header_title)
    TextView mHeaderTitle;//页眉标题

    @Bind(R.id.btn_back)
    ImageButton btnBack;//返回键

    @Bind(R.id.tv_save)
    TextView tvSave;//保存（TextView）

    @Bind(R.id.btn_more)
    ImageButton btnMore;//更多（删除）图标

    @Bind(R.id.port_rule_modify)
    Button btnModify;//修改（button）

    @Bind(R.id.port_rule_add_desc)
    TextView portAddDesc;//添加规则的描述

    @Bind(R.id.port_device_type)
    ImageView deviceType;//设备图标

    @Bind(R.id.port_device_name)
    TextView deviceName;//设备名称

    @Bind(R.id.port_device_ip)
    TextView deviceIP;//设备IP

    @Bind(R.id.mesh_port_protocal_select)
    TextView protocalSelect;//选择协议（显示）

    @Bind(R.id.mesh_port_inner)
    CleanableEditText innerPort;//内部端口

    @Bind(R.id.mesh_port_outer)
    CleanableEditText outerPort;//外部端口

    @Bind(R.id.mesh_port_protocal_group)
    RadioGroup protocalGroup;//协议组（TCP/UDP,TCP,UDP）

    @Bind(R.id.dev_other_name)
    TextView mOtherName;//未知设备的类型名称

    /**
     * These values serve both as the "op" intent extra read in initView and as the op argument of
     * isSameInList.
     */
    private static final int ADD = 0;
    private static final int MODIFY = 1;
    private static final int DELETE = 2;
    /**
     * 当前功能，0是 添加，1是修改，2是删除
     */
    private int currentOp = ADD;

    /**
     * 当前修改或者删除的item在端口映射规则列表里的ID
     */
    private int currentId = -1;

    /**
     * 协议类型：TCP/UDP
     */
    private static final int TCPUDP = 0;
    /**
     * 协议类型：TCP
     */
    private static final int TCP = 1;
    /**
     * 协议类型：UDP
     */
    private static final int UDP = 2;

    /**
     * Holds TCPUDP, TCP or UDP as set by onCheckedChanged; it is 0, which is TCPUDP, until a radio
     * button is checked.
     */
    private int mProtocol;//当前选择的协议
    /**
     * mIn and mOut are only assigned in isSameInList, from the parsed text of the two port fields.
     */
    private int mIn;//内部端口
    private int mOut;//外部端口

    /**
     * mInfo comes from the "INFO" extra and is read in add mode; mPort comes from the "rule" extra
     * and fills the edit form.
     */
    private Onhosts.hostInfo mInfo;//主设备Info
    private Advance.PortFwdCfg mPort;//映射规则

    private PopupWindow mPopWindow;//删除按钮列表

    private Advance.PortFwdList portFwdList;
    /**
     * isSameInList adds, removes or replaces entries of this list directly, then sends the
     * complete list.
     */
    private List<Advance.PortFwdCfg> mPortList;//端口映射规则列表
    private Advance.PortFwdCfg newPort;//添加端口映射规则

    private List<Onhosts.DevicMarks> remarks;//备注名称列表
    private List<Onhosts.DevicMarks> marks;

    /**
     * Does a linear search of remarks for an entry whose Ethernet address equals eth and returns
     * its remark. It returns "" when there is no remark list or no match, and callers read "" as
     * "no remark". eth must not be null, since eth.equals is called on it.
     */
    private String getMarks(String eth) {
        if (remarks != null) {
            for (Onhosts.DevicMarks marks : remarks) {
                if (eth.equals(marks.getEthaddr())) {
                    return marks.getRemark();
                }
            }
        }
        return "";
    }


    private ArrayList<HashMap<String, Object>> ruleData;

    /**
     * 初始化数据
     */
    private void initView() {
        //得到端口映射规则列表
        mPortList = app.getmRules();

        remarks = app.getMarksList();
        //接收数据
        mInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("INFO");
        mPort = (Advance.PortFwdCfg) getIntent().getSerializableExtra("rule");
        // op defaults to ADD and POSITION to -1 when the extras are absent.
        currentOp = getIntent().getIntExtra("op", ADD);
        currentId = getIntent().getIntExtra("POSITION", -1);

        // The listener is registered before any check() call, so checking a button below also sets
        // mProtocol through onCheckedChanged.
        protocalGroup.setOnCheckedChangeListener(this);
        // Any other op value takes the edit branch: save and the description are hidden, and the
        // more (delete) and modify buttons are shown.
        if (currentOp == ADD) {//添加
            tvSave.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
            btnModify.setVisibility(View.GONE);
            portAddDesc.setVisibility(View.VISIBLE);
            mHeaderTitle.setText(R.string.mesh_port_add_rule_title);
            protocalGroup.check(R.id.port_protocal_tcpudp);
            if (mInfo != null) {
                String mac = mInfo.getEthaddr();
                int logoId = Utils.getDeviceLogId(mac);//得到设备图标
                String name = Utils.getDevTypeNmae(mac);//得到设备类型名称
                // The code treats 0 as "no specific icon for this MAC" and shows a generic icon
                // plus the type-name text from getSixFormatName instead.
                if (logoId == 0) {
                    mOtherName.setVisibility(View.VISIBLE);
                    mOtherName.setText(Utils.getSixFormatName(name));//设置前6位
                    deviceType.setImageResource(R.mipmap.device_logo_other_no_shadow);
                } else {
                    mOtherName.setVisibility(View.GONE);
                    deviceType.setImageResource(logoId);
                }

                /**
                 * 如果设备名称未获取到，则显示未知设备
                 */
                String optionName = getMarks(mac);
                // A remark wins over the reported name. For example, remark "" with name "" shows
                // the unknown-device text, remark "" with name "PC" shows "PC", and remark "Desk"
                // shows "Desk".
                if (TextUtils.isEmpty(optionName) && TextUtils.isEmpty(mInfo.getName())) {
                    deviceName.setText(R.string.connect_dev_unknow);
                } else {
                    deviceName.setText(optionName.equals("") ? mInfo.getName() : optionName);
                }
                deviceIP.setText(mInfo.getIpaddr());
            }

        } else {//修改
            tvSave.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
            btnModify.setVisibility(View.VISIBLE);
            portAddDesc.setVisibility(View.GONE);
            mHeaderTitle.setText(R.string.mesh_port_modify_rule_title);
            if (mPort != null) {
                String mac = mPort.getEthaddr();
                int logoID = Utils.getDeviceLogId(mac);//得到设备图标
                String name = Utils.getDevTypeNmae(mac);//得到设备类型名称
                if (logoID == 0) {
                    mOtherName.setVisibility(View.VISIBLE);
                    mOtherName.setText(Utils.getSixFormatName(name));//设置前6位
                    deviceType.setImageResource(R.mipmap.device_logo_other_no_shadow);
                } else {
                    mOtherName.setVisibility(View.GONE);
                    deviceType.setImageResource(logoID);
                }
                /**
                 * 如果设备名称未获取到，则显示未知设备
                 */
                String optionName = getMarks(mac);
                if (TextUtils.isEmpty(optionName) && TextUtils.isEmpty(mPort.getName())) {
                    deviceName.setText(R.string.connect_dev_unknow);
                } else {
                    deviceName.setText(optionName.equals("") ? mPort.getName() : optionName);
                }
                deviceIP.setText(mPort.getIpadr());
                // Ports are shown as decimal text. Setting the text fires the bound watchers,
                // which call isBtnEnable.
                innerPort.setText(mPort.getInPort() + "");
                outerPort.setText(mPort.getExtPort() + "");
                // Protocol values 0, 1 and 2 map to the three radio buttons; any other value
                // leaves the group's check unchanged.
                switch (mPort.getProtocol()) {
                    case TCPUDP:
                        protocalGroup.check(R.id.port_protocal_tcpudp);
                        break;
                    case TCP:
                        protocalGroup.check(R.id.port_protocal_tcp);
                        break;
                    case UDP:
                        protocalGroup.check(R.id.port_protocal_udp);
                        break;
                    default:
                        break;
                }
            }
        }

        //初始化完成后判断按钮的可操作性，如果内部端口和外部端口都不为空，即可设置
        isBtnEnable();
    }


    //判断按钮的可操作性，如果内部端口和外部端口都不为空，即可设置
    private void isBtnEnable() {
        // trim makes whitespace-only text count as empty. Only emptiness is checked here; the
        // numeric range is checked later in isSameInList.
        boolean isSave = !TextUtils.isEmpty(innerPort.getText().toString().trim()) &&
                !TextUtils.isEmpty(outerPort.getText().toString().trim());
        if (isSave) {
            // tvSave and btnModify are toggled together even though only one of them is visible in
            // each mode.
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvSave.setEnabled(true);
            btnModify.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvSave.setEnabled(false);
            btnModify.setEnabled(false);
        }
    }

    //解析端口，无法解析时返回0，交由范围校验提示
    private int parsePort(String text) {
        // For example, " 8080 " gives 8080, while "" or "abc" makes Integer.parseInt throw and the
        // method returns 0.
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 判断列表中是否重复，以及列表修改
     *
     * @param op 操作，0是 添加，1是修改，2是删除
     */
    private void isSameInList(int op) {
        // Delete skips all validation and removes the entry at currentId by index, then goes
        // straight to submission.
        if (op == DELETE) {/**删除*/
            mPortList.remove(currentId);
        } else {
            // Text that is not a plain integer, such as an over-long digit string, parses as 0
            // and is rejected by the range checks below.
            mIn = parsePort(innerPort.getText().toString());
            mOut = parsePort(outerPort.getText().toString());
            //验证内部端口合理性
            if (mIn < 1 || mIn > 65535) {
                CustomToast.ShowCustomToast(R.string.mesh_port_inner_out);
                return;
            }
            //验证外部端口合理性
            if (mOut < 1 || mOut > 65535) {
                CustomToast.ShowCustomToast(R.string.mesh_port_outer_out);
                return;
            }
            switch (op) {
                case ADD:/**添加*/
                    // Only external ports are compared, never inner ports. A TCP/UDP rule clashes
                    // with any rule on the same external port, while TCP or UDP clashes only with
                    // the same protocol or with TCP/UDP. For example, with a UDP rule on 8080, a
                    // new TCP rule on 8080 is accepted but a new TCP/UDP rule on 8080 is rejected.
                    for (Advance.PortFwdCfg rule : mPortList) {
                        int protocal = rule.getProtocol();
                        switch (mProtocol) {
                            case TCPUDP:
                                if (mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                            case TCP:
                                if ((protocal == TCP || protocal == TCPUDP) && mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                            case UDP:
                                if ((protocal == UDP || protocal == TCPUDP) && mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    //列表中没有相同项
                    newPort = Advance.PortFwdCfg.newBuilder()
                            .setEthaddr(mInfo.getEthaddr())
                            .setProtocol(mProtocol)
                            .setInPort(mIn)
                            .setExtPort(mOut)
                            .setInPortEnd(mIn)
                            .setExtPortEnd(mOut)
                            .setIpadr(mInfo.getIpaddr())
                            .setName(mInfo.getName())
                            .build();
                    mPortList.add(newPort);//新规则添加到规则列表中
                    break;
                case MODIFY:/**修改*/
                    // The edited rule is removed first so it is not compared with its own old
                    // external port. On every conflict path it is reinserted at currentId, leaving
                    // the list as it was.
                    Advance.PortFwdCfg currentRule = mPortList.remove(currentId);
                    for (Advance.PortFwdCfg rule : mPortList) {
                        int protocal = rule.getProtocol();
                        switch (mProtocol) {
                            case TCPUDP:
                                if (mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    mPortList.add(currentId, currentRule);
                                    return;
                                }
                                break;
                            case TCP:
                                if ((protocal == TCP || protocal == TCPUDP) && mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    mPortList.add(currentId, currentRule);
                                    return;
                                }
                                break;
                            case UDP:
                                if ((protocal == UDP || protocal == TCPUDP) && mOut == rule.getExtPort()) {
                                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_repeate);
                                    mPortList.add(currentId, currentRule);
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    //列表中没有相同项，修改后放回列表原位置

                    Advance.PortFwdCfg port = currentRule.toBuilder()
                            .setExtPort(mOut)
                            .setInPort(mIn)
                            .setInPortEnd(mIn)
                            .setExtPortEnd(mOut)
                            .setProtocol(mProtocol)
                            .build();

                    // Reinserting at currentId keeps the rule's position in the list.
                    mPortList.add(currentId, port);
                    break;
                default:
                    break;
            }
        }
        // This point is reached after any delete, or after an add or modify that passed every
        // check; every early return skips it. The whole list is sent, stamped with the current
        // time in milliseconds.
        portFwdList = Advance.PortFwdList.newBuilder()
                .addAllRule(mPortList)
                .setTimestamp(System.currentTimeMillis())
                .build();
        // On success the app moves to the rule list screen; on failure it shows a toast and stays
        // on this screen.
        requestService.SetPortFwdCfg(portFwdList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                //跳转到端口映射设置列表
                toNextActivity(PortListActivity.class);
            }

            @Override
            public void onFailure(int code) {
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }


    /**
     * 弹出删除的popupWindow的方法
     */
    private void showPopupWindow() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null);
        // The popup is sized to its content and is focusable from construction, so it takes key
        // and touch focus while shown.
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置view
        mPopWindow.setContentView(popupView);
        Button btnDelete = (Button) popupView.findViewById(R.id.header_delete);
        // The delete button reports to this activity's onClick, where its id header_delete is
        // handled.
        btnDelete.setOnClickListener(this);

        //设置背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        mPopWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点
        mPopWindow.setFocusable(true);
        //用于显示位置的父视图
        View headView = LayoutInflater.from(context).inflate(R.layout.mesh_activity_port_rule, null);
        // 在窗口右上角、状态栏下方显示popupwindow
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system does not provide a status_bar_height dimension, the offset stays 0 and the
        // popup is placed at the very top.
        int statusBarHeight = 0;
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        // Gravity TOP|RIGHT with y = statusBarHeight places the popup at the top-right corner,
        // just below the status bar.
        mPopWindow.showAtLocation(headView, Gravity.TOP | Gravity.RIGHT, 0, statusBarHeight);
    }

    /**
     * Starts the given activity with a plain intent and no flags.
     */
    private void toNextActivity(Class c) {
        startActivity(new Intent(context, c));
    }

    @Override
    protected void init2() {

    }

    /**
     * 当文本框改变时，判断保存按钮的颜色和可操作性
     *
     * @param e 文本框内容
     */
    @OnTextChanged(value = {R.id.mesh_port_inner, R.id.mesh_port_outer},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable e) {
        /**
         * 如果内部端口和外部端口都不为空，即可点击保存设置
         */
        isBtnEnable();
    }

    //接受协议类型
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 matches the startActivityForResult call in onClick, and 1001 is the
        // result code this handler accepts. port_position indexes both arrays, so the value list
        // and the label list must have the same order and length. For example, position 0 takes
        // the first entry of each.
        if (requestCode == 1000 && resultCode == 1001) {
            int position = data.getIntExtra("port_position", 0);
            String normal = getResources().getStringArray(R.array.protocal_list_val)[position].toString();
            String scene_select = getResources().getStringArray(R.array.protocal_list)[position].toString();
            // Both ports get the same preset value; setting the text fires the watchers and
            // updates the buttons.
            innerPort.setText(normal);
            outerPort.setText(normal);
            protocalSelect.setText(scene_select);
        }
    }

    //获取选择的协议类型
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked radio id to TCP = 1, TCPUDP = 0 or UDP = 2. Any other id, including -1
        // when the group is cleared, falls back to 0.
        switch (checkedId) {
            case R.id.port_protocal_tcp:
                mProtocol = 1;
                break;
            case R.id.port_protocal_tcpudp:
                mProtocol = 0;
                break;
            case R.id.port_protocal_udp:
                mProtocol = 2;
                break;
            default:
                mProtocol = 0;
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.btn_more, R.id.port_rule_modify, R.id.port_normal_protocal_wrap})
    @Override
    public void onClick(View v) {
        // header_delete is not among the @OnClick ids; it arrives from the popup's delete button.
        // Save runs the add path and the modify button runs the modify path.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save://保存（添加）
                /***检查是否与已有规则重复，然后提交规则列表*/
                isSameInList(ADD);
                break;
            case R.id.port_normal_protocal_wrap://普通端口分布
                // The current port texts are passed along; the result comes back in
                // onActivityResult under request code 1000.
                Intent intent = new Intent(this,PortProtocalActivity.class);
                intent.putExtra("inport", innerPort.getText().toString());
                intent.putExtra("outport", outerPort.getText().toString());
                startActivityForResult(intent,1000);
                break;
            case R.id.btn_more:
                showPopupWindow();
                break;
            case R.id.header_delete:
                // The popup is dismissed before the delete is submitted.
                mPopWindow.dismiss();
                isSameInList(DELETE);
                break;
            case R.id.port_rule_modify://修改
                /***检查是否与已有规则重复，然后提交规则列表*/
                isSameInList(MODIFY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before ButterKnife.bind looks up the views, and
        // initView reads the bound fields.
        setContentView(R.layout.mesh_activity_port_rule);
        ButterKnife.bind(this);
        initView();
        btnBack.setVisibility(View.VISIBLE);
    }
}
