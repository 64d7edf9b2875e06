/*
 * Shows and edits how the router's one or two WAN ports connect: DHCP, static address or PPPoE,
 * each port with a radio group that swaps its input form. onCreate binds the views, disables
 * saving, shows the loading dialog and asks the presenter for WAN info. handleWanInfo then stores
 * the parser, fills the forms from the router's current settings, checks the matching radio
 * buttons and enables saving. onCheckedChanged, shared by both groups, toggles the forms and shows
 * the live status row only while the selection equals the router's reported type.
 * saveInternetSettings validates the chosen forms and passes one or two proto_wan_basic_detail
 * messages to the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.InternetSettings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class InternetSettingsActivity extends BaseActivity<InternetSettingsContract.Presenter> implements InternetSettingsContract.View,View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    private Dialog mLoadingDialog; //显示正在加载
    private Dialog mSaveDialog; //显示保存中
    /**
     * Assigned only in handleWanInfo. saveInternetSettings reads its mWanBasicInfos length and
     * wan_Interface values, which is why the save button stays disabled until this field has been
     * filled.
     */
    private Protocal0601Parser protocal0601Parser;
    private Protocal0605Parser protocal0605Parser;
    /**
     * 退出按钮
     */
    @Bind(R.id.btn_back)
    ImageButton backBtn;

    /**
     * 保存按钮
     */
    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;
    /**
     * 设置WAN1
     */
    @Bind(R.id.internet_settings_wan1_et_adsl_user)
    CleanableEditText wan1EtAdslUser;
    @Bind(R.id.internet_settings_wan1_et_adsl_pwd)
    DisplayPasswordEditText wan1EtAdslPwd;
    @Bind(R.id.internet_settings_wan1_layout_adsl)
    LinearLayout wan1LayoutAdsl;
    /**
     * Each holds the radio button id matching the type the router last reported for that port, and
     * starts at -1. It keeps its old value for types without a button: PPTP, L2TP and DOUBLE_ADSL
     * on WAN1, and any unlisted type on WAN2. onCheckedChanged compares against it to decide
     * whether the status row shows.
     */
    private int wan1CheckId=-1,wan2CheckId=-1;


    @Bind(R.id.internet_settings_wan1_et_static_ip)
    CleanableEditText wan1EtStaticIp;
    @Bind(R.id.internet_settings_wan1_edit_static_mask)
    CleanableEditText wan1EditStaticMask;
    @Bind(R.id.internet_settings_wan1_edit_static_gateway)
    CleanableEditText wan1EditStaticGateway;
    @Bind(R.id.internet_settings_wan1_edit_static_dns1)
    CleanableEditText wan1EditStaticDns1;
    @Bind(R.id.internet_settings_wan1_edit_static_dns2)
    CleanableEditText wan1EditStaticDns2;
    @Bind(R.id.internet_settings_wan1_layout_static_ip)
    LinearLayout wan1LayoutStaticIp;
    @Bind(R.id.internet_settings_wan1_set_layout)
    RelativeLayout wan1SetLayout;
    @Bind(R.id.internet_settings_wan1_tv_network_status)
    TextView wan1TvNetworkStatus;
    @Bind(R.id.internet_settings_wan1_layout_network_status)
    LinearLayout wan1LayoutNetworkStatus;
    @Bind(R.id.internet_settings_wan1_layout)
    LinearLayout wan1Layout;
    @Bind(R.id.internet_settings_wan1_title_layout)
    LinearLayout wan1tileLayout;
    @Bind(R.id.internet_settings_wan1_radio_group)
    RadioGroup wan1RadioGroup;

    /**
     * 设置WAN2
     */
    @Bind(R.id.internet_settings_wan2_et_adsl_user)
    CleanableEditText wan2EtAdslUser;
    @Bind(R.id.internet_settings_wan2_et_adsl_pwd)
    DisplayPasswordEditText wan2EtAdslPwd;
    @Bind(R.id.internet_settings_wan2_layout_adsl)
    LinearLayout wan2LayoutAdsl;


    @Bind(R.id.internet_settings_wan2_et_static_ip)
    CleanableEditText wan2EtStaticIp;
    @Bind(R.id.internet_settings_wan2_edit_static_mask)
    CleanableEditText wan2EditStaticMask;
    @Bind(R.id.internet_settings_wan2_edit_static_gateway)
    CleanableEditText wan2EditStaticGateway;
    @Bind(R.id.internet_settings_wan2_edit_static_dns1)
    CleanableEditText wan2EditStaticDns1;
    @Bind(R.id.internet_settings_wan2_edit_static_dns2)
    CleanableEditText wan2EditStaticDns2;
    @Bind(R.id.internet_settings_wan2_layout_static_ip)
    LinearLayout wan2LayoutStaticIp;
    @Bind(R.id.internet_settings_wan2_set_layout)
    RelativeLayout wan2SetLayout;
    @Bind(R.id.internet_settings_wan2_tv_network_status)
    TextView wan2TvNetworkStatus;
    @Bind(R.id.internet_settings_wan2_layout_network_status)
    LinearLayout wan2LayoutNetworkStatus;
    @Bind(R.id.internet_settings_wan2_layout)
    LinearLayout wan2Layout;
    @Bind(R.id.internet_settings_wan2_radio_group)
    RadioGroup wan2RadioGroup;
    @Bind(R.id.internet_setting_tip_russia)
    TextView russiaTip;
    @Bind(R.id.line_wan1_network)
    View lineWan1Network;
    /**
    * 上网状态
    * */
    private String[] internetStatus;

    /** 初始化控件 */
    private void initView()
    {
        backBtn.setOnClickListener(this);
        headerTitle.setText(R.string.internetsetting_headertitle_netsetting);//上网设置
        saveBtn.setOnClickListener(this);
        // Saving dereferences protocal0601Parser, which exists only after handleWanInfo, so the
        // button stays off until then.
        saveBtn.setEnabled(false);
        // Both groups share one listener, and onCheckedChanged tells them apart by the button id
        // it receives.
        wan1RadioGroup.setOnCheckedChangeListener(this);
        wan2RadioGroup.setOnCheckedChangeListener(this);
    }
    @Override
    protected void initPresenter() {
        // onCreate calls presenter.getWanInfo(), so the presenter must be set before that point.
        presenter=new InternetSettingsPresenter(this);
    }

    /**
     * Left empty: the inherited presenter field is assigned in initPresenter instead.
     */
    @Override
    public void setPresenter(InternetSettingsContract.Presenter presenter) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_internet_settings);
        // Must follow setContentView so the views exist. It fills every @Bind field through the
        // generated ViewBinder.
        ButterKnife.bind(this);

        initView();

        // The dialog stays up until handleWanInfo runs, or until ErrorHandle receives code 4097 or
        // 4098.
        showLoadingDialog();

        // The reply comes back through handleWanInfo, which fills the forms and enables the save
        // button.
        presenter.getWanInfo();

        internetStatus=getResources().getStringArray(R.array.internet_setting_status);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // 返回
            case R.id.btn_back:
                onBackPressed();
                break;
            // 保存
            case R.id.tv_save:
                saveInternetSettings();
                break;
            default:
                break;
        }
    }
    /**
     * 保存上网设置
     */
    private void saveInternetSettings(){
        // 验证输入合法性
        UcMWan.proto_wan_basic_detail detail1 = null,detail2=null;
        // Decides detail1. It stays null when the chosen form fails either check. With no
        // supported button checked, for example after the router reported PPTP, the default branch
        // shows the unsupported toast and detail1 also stays null.
        switch (wan1RadioGroup.getCheckedRadioButtonId()){
            case R.id.internet_settings_wan1_btn_dhcp://dhcp
                // DHCP carries only the interface and the type. The interface here is the constant
                // 1 rather than the value read from the parser.
                detail1 = UcMWan.proto_wan_basic_detail.newBuilder().setInterface(1).setType(UcMWan.NETWORKTYPE.DYNAMIC).build();
                break;
            case R.id.internet_settings_wan1_btn_static://static
                String ip1 = wan1EtStaticIp.getText().toString();
                String mask1 = wan1EditStaticMask.getText().toString();
                String gateway1 = wan1EditStaticGateway.getText().toString();
                String dns11 = wan1EditStaticDns1.getText().toString();
                String dns21 = wan1EditStaticDns2.getText().toString();
                // DNS2 is left out of the empty check, so it may be blank, but verifyWanIP still
                // receives it. For example, IP, mask, gateway and DNS1 filled with DNS2 empty
                // passes this first check.
                int fields1[]={R.string.ip_addr,R.string.mask,R.string.gateway,R.string.dns1};
                String message1[]={ip1,mask1,gateway1,dns11};
                if(DetectedDataValidation.VerifyEmptyField(getApplicationContext(), fields1,message1))
                {
                    if(Utils.verifyWanIP(getApplicationContext(), ip1, mask1, gateway1, dns11, dns21))
                    {
                        UcMWan.proto_net_addr_info netAddrInfo1 = UcMWan.proto_net_addr_info.newBuilder()
                                .setIpAddr(ip1)
                                .setNetmask(mask1)
                                .setGateway(gateway1)
                                .setPrimaryDns(dns11)
                                .setBackupDns(dns21)
                                .build();

                        detail1 = UcMWan.proto_wan_basic_detail.newBuilder()
                                .setInterface(protocal0601Parser.mWanBasicInfos[0].wan_Interface)
                                .setType(UcMWan.NETWORKTYPE.STATIC)
                                .setNetaddrInfo(netAddrInfo1)
                                .build();
                    }
                }
                break;
            case R.id.internet_settings_wan1_btn_adsl://adsl
                String user1 = wan1EtAdslUser.getText().toString();
                String password1 = wan1EtAdslPwd.getText().toString();
                // Both the PPPoE name and the password must be non-empty before verifyPppoe runs.
                int fields[]={R.string.pppoename,R.string.pppoepwd};
                String message[]={user1,password1};
                if(DetectedDataValidation.VerifyEmptyField(getApplicationContext(), fields,message))
                {
                    if(Utils.verifyPppoe(getApplicationContext(), user1, password1))
                    {
                        UcMWan.proto_adsl_info adslInfo1 = UcMWan.proto_adsl_info.newBuilder()
                                .setName(user1)
                                .setPwd(password1)
                                .build();

                        detail1 = UcMWan.proto_wan_basic_detail.newBuilder()
                                .setInterface(protocal0601Parser.mWanBasicInfos[0].wan_Interface)
                                .setAdslInfo(adslInfo1)
                                .setType(UcMWan.NETWORKTYPE.ADSL)
                                .build();
                    }
                }
                break;
            default:
                CustomToast.ShowCustomToast(R.string.internetsetting_unsupport_tip);
                break;
        }

        // With one WAN entry only detail1 is sent. With two entries, both ports must yield a
        // detail or nothing is sent at all, so an invalid WAN2 form also blocks saving WAN1.
        if(protocal0601Parser.mWanBasicInfos.length==1){
            if(detail1!=null){
                UcMWan.proto_wan_basic_detail details[]={detail1};
                // 只记录类型，避免把PPPoE密码写入日志
                LogUtil.e("detail1",detail1.getType().toString());
                presenter.saveInternetSettings(details);
            }
        }else{
            // If no WAN2 button is checked, no case matches and detail2 stays null without a
            // toast.
            switch (wan2RadioGroup.getCheckedRadioButtonId()){
                case R.id.internet_settings_wan2_btn_dhcp:
                    detail2 = UcMWan.proto_wan_basic_detail.newBuilder()
                            .setInterface(protocal0601Parser.mWanBasicInfos[1].wan_Interface)
                            .setType(UcMWan.NETWORKTYPE.DYNAMIC).build();
                    break;
                case R.id.internet_settings_wan2_btn_static:
                    String ip2 = wan2EtStaticIp.getText().toString();
                    String mask2 = wan2EditStaticMask.getText().toString();
                    String gateway2 = wan2EditStaticGateway.getText().toString();
                    String dns12 = wan2EditStaticDns1.getText().toString();
                    String dns22 = wan2EditStaticDns2.getText().toString();
                    int fields2[]={R.string.ip_addr,R.string.mask,R.string.gateway,R.string.dns1};
                    String message2[]={ip2,mask2,gateway2,dns12};
                    if(DetectedDataValidation.VerifyEmptyField(getApplicationContext(), fields2,message2))
                    {
                        if(Utils.verifyWanIP(getApplicationContext(), ip2, mask2, gateway2, dns12, dns22))
                        {
                            UcMWan.proto_net_addr_info netAddrInfo2 = UcMWan.proto_net_addr_info.newBuilder()
                                    .setIpAddr(ip2)
                                    .setNetmask(mask2)
                                    .setGateway(gateway2)
                                    .setPrimaryDns(dns12)
                                    .setBackupDns(dns22)
                                    .build();

                            detail2 = UcMWan.proto_wan_basic_detail.newBuilder()
                                    .setInterface(protocal0601Parser.mWanBasicInfos[1].wan_Interface)
                                    .setType(UcMWan.NETWORKTYPE.STATIC)
                                    .setNetaddrInfo(netAddrInfo2)
                                    .build();
                        }

                    }
                    break;
                case R.id.internet_settings_wan2_btn_adsl:
                    String user2 = wan2EtAdslUser.getText().toString();
                    String password2 = wan2EtAdslPwd.getText().toString();
                    int fields3[]={R.string.pppoename,R.string.pppoepwd};
                    String message3[]={user2,password2};
                    if(DetectedDataValidation.VerifyEmptyField(getApplicationContext(), fields3,message3))
                    {
                        if(Utils.verifyPppoe(getApplicationContext(), user2, password2))
                        {
                            UcMWan.proto_adsl_info adslInfo2 = UcMWan.proto_adsl_info.newBuilder()
                                    .setName(user2)
                                    .setPwd(password2)
                                    .build();

                            detail2 = UcMWan.proto_wan_basic_detail.newBuilder()
                                    .setInterface(protocal0601Parser.mWanBasicInfos[1].wan_Interface)
                                    .setAdslInfo(adslInfo2)
                                    .setType(UcMWan.NETWORKTYPE.ADSL)
                                    .build();
                        }
                    }
                    break;
            }
            if(detail1!=null&&detail2!=null){
                UcMWan.proto_wan_basic_detail details[]={detail1,detail2};
                // 只记录类型，避免把PPPoE密码写入日志
                LogUtil.e("detail1",detail1.getType().toString()+details.length);
                LogUtil.e("detail2",detail2.getType().toString());
                presenter.saveInternetSettings(details);
            }
        }
    }
    @Override
    public void ErrorHandle(int mErrCode) {
        // handleRespCode gets the first chance at the code. Only when it returns false do codes
        // 9004 and 9018 open the other-login dialog.
        if (!ErrorHandle.handleRespCode(this, mErrCode)) {
            if (mErrCode==9004||mErrCode==9018){
                CustomDialogPlus.showOtherLoginDialog(context);
            }
        }
        // Runs whatever the branch above did. Codes 4097 and 4098 close the loading dialog unless
        // the activity is already finishing.
        switch (mErrCode) {
            case 4098:
            case 4097:
                if (!isFinishing()) {
                    hideLoadingDialog();
                }
        }

    }
    //获取ip记录
    @Override
    public void handleIpInfo(Protocal0605Parser mParser) {
        protocal0605Parser=mParser;
    }

    //获取wan口
    @Override
    public void handleWanInfo(Protocal0601Parser mParser) {
        // Hidden first, so the dialog closes even when the checks below return early.
        hideLoadingDialog();
        // With saveBtn null nothing is stored and the method returns. protocal0601Parser is
        // assigned only after this check.
        if (saveBtn==null)
            return;
        saveBtn.setEnabled(true);
        protocal0601Parser = mParser;
        // WAN1 is always element 0, so the reply must hold at least one entry.
        Protocal0601Parser.WanBasicInfo wanBasicInfo=protocal0601Parser.mWanBasicInfos[0];
        if (wan1TvNetworkStatus==null)
            return;
        // Shown by default here. The PPTP, L2TP and DOUBLE_ADSL cases below hide the row again.
        wan1TvNetworkStatus.setText(internetStatus[wanBasicInfo.wan_sta]);
        wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
        lineWan1Network.setVisibility(View.VISIBLE);

        switch (wanBasicInfo.type) {
            case DYNAMIC:
                russiaTip.setVisibility(View.GONE);
                wan1CheckId=R.id.internet_settings_wan1_btn_dhcp;
                // RadioGroup.check does not call the listener when the id is already checked, so
                // this branch sets the status row itself. Otherwise onCheckedChanged sets it after
                // check, reading the wan1CheckId assigned just above.
                if (wan1CheckId==wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckId);
                break;
            case ADSL:
                russiaTip.setVisibility(View.GONE);
                wan1CheckId=R.id.internet_settings_wan1_btn_adsl;
                // 清除静态ip的数据
                String wan1adslname = wanBasicInfo.adsl_info_name;
                String wan1adslpwd = wanBasicInfo.adsl_info_pwd;
                wan1EtAdslUser.setText(wan1adslname);
                wan1EtAdslPwd.setText(wan1adslpwd);
                // Emptied so that switching to static later does not show values left from an
                // earlier reply.
                wan1EtStaticIp.setText("");
                wan1EditStaticMask.setText("");
                wan1EditStaticGateway.setText("");
                wan1EditStaticDns1.setText("");
                wan1EditStaticDns2.setText("");
                if (wan1CheckId==wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckId);
                break;
            case STATIC:
                russiaTip.setVisibility(View.GONE);
                wan1CheckId=R.id.internet_settings_wan1_btn_static;
                // A STATIC entry must carry a non-null mNetAddrInfo, since its five fields are
                // read without a check.
                String wan1ip = wanBasicInfo.mNetAddrInfo.net_addr_info_ip;
                String wan1mask = wanBasicInfo.mNetAddrInfo.net_addr_info_mask;
                String wan1gateway = wanBasicInfo.mNetAddrInfo.net_addr_info_getway;
                String wan1dns1 = wanBasicInfo.mNetAddrInfo.net_addr_info_primary_dns;
                String wan1dns2 = wanBasicInfo.mNetAddrInfo.net_addr_info_backup_dns;
                wan1EtStaticIp.setText(wan1ip);
                wan1EditStaticMask.setText(wan1mask);
                wan1EditStaticGateway.setText(wan1gateway);
                wan1EditStaticDns1.setText(wan1dns1);
                wan1EditStaticDns2.setText(wan1dns2);
                // 清除ADSL 上网方式的值
                wan1EtAdslUser.setText("");
                wan1EtAdslPwd.setText("");
                if (wan1CheckId==wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckId);
                break;
            // PPTP, L2TP and DOUBLE_ADSL have no radio button. The status row is hidden, the tip
            // names the unsupported mode, and the group and wan1CheckId keep their previous state.
            case PPTP:   //PPTP
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);
                russiaTip.setText(R.string.internetsetting_unsupport_pptp);
                russiaTip.setVisibility(View.VISIBLE);
                break;
            case L2TP:  // L2TP
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);
                russiaTip.setText(R.string.internetsetting_unsupport_l2tp);
                russiaTip.setVisibility(View.VISIBLE);
                break;
            // 双pppoe，上网方式不支持
            case DOUBLE_ADSL:
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);
                russiaTip.setText(R.string.internetsetting_unsupport_pppoe_double);
                russiaTip.setVisibility(View.VISIBLE);
                break;
        }

        // The WAN2 container and the WAN1 title are hidden first and shown again only for exactly
        // two entries, so a reply with one port clears a layout left over from a two-port reply.
        wan2Layout.setVisibility(View.GONE);
        wan1tileLayout.setVisibility(View.GONE);
        if(protocal0601Parser.mWanBasicInfos.length==2){
            wan1tileLayout.setVisibility(View.VISIBLE);
            wan2Layout.setVisibility(View.VISIBLE);
            Protocal0601Parser.WanBasicInfo wan2Info=protocal0601Parser.mWanBasicInfos[1];
            // Unlike WAN1, the status row is not made visible here. It only becomes visible
            // through the selection checks below.
            wan2TvNetworkStatus.setText(internetStatus[wan2Info.wan_sta]);


            LogUtil.e("wan2Info",""+wan2Info.type);
            switch (wan2Info.type){
                case DYNAMIC:
                    wan2CheckId=R.id.internet_settings_wan2_btn_dhcp;
                    break;
                case ADSL:
                    wan2CheckId=R.id.internet_settings_wan2_btn_adsl;
                    wan2EtAdslUser.setText(wan2Info.adsl_info_name);
                    wan2EtAdslPwd.setText(wan2Info.adsl_info_pwd);
                    wan2EtStaticIp.setText("");
                    wan2EditStaticMask.setText("");
                    wan2EditStaticGateway.setText("");
                    wan2EditStaticDns1.setText("");
                    wan2EditStaticDns2.setText("");
                    break;
                case STATIC:
                    wan2CheckId=R.id.internet_settings_wan2_btn_static;
                    wan2EtStaticIp.setText(wan2Info.mNetAddrInfo.net_addr_info_ip);
                    wan2EditStaticMask.setText(wan2Info.mNetAddrInfo.net_addr_info_mask);
                    wan2EditStaticGateway.setText(wan2Info.mNetAddrInfo.net_addr_info_getway);
                    wan2EditStaticDns1.setText(wan2Info.mNetAddrInfo.net_addr_info_primary_dns);
                    wan2EditStaticDns2.setText(wan2Info.mNetAddrInfo.net_addr_info_backup_dns);

                    wan2EtAdslUser.setText("");
                    wan2EtAdslPwd.setText("");
                    break;
                // Other types leave wan2CheckId unchanged, so check reselects the previous id, or
                // clears the group when that id is still -1.
                default:
                    break;
            }
            // Same reason as for WAN1: check with the id that is already checked fires no
            // callback, so the row is set here.
            if (wan2CheckId==wan2RadioGroup.getCheckedRadioButtonId()){
                wan2LayoutNetworkStatus.setVisibility(View.VISIBLE);
            }
            wan2RadioGroup.check(wan2CheckId);


        }
    }

    /** 当radio状态改变时 */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int RadioButtonId) {

        // Swaps the input forms for the chosen button. DHCP hides both forms because it needs no
        // input, and only WAN1 choices also hide the tip.
        switch (RadioButtonId) {
            // ADSL
            case R.id.internet_settings_wan1_btn_adsl:
                russiaTip.setVisibility(View.GONE);
                wan1LayoutAdsl.setVisibility(View.VISIBLE);
                wan1LayoutStaticIp.setVisibility(View.GONE);
                break;
            // 自动获取IP
            case R.id.internet_settings_wan1_btn_dhcp:
                russiaTip.setVisibility(View.GONE);
                wan1LayoutAdsl.setVisibility(View.GONE);
                wan1LayoutStaticIp.setVisibility(View.GONE);
                break;
            // 静态IP
            case R.id.internet_settings_wan1_btn_static:
                russiaTip.setVisibility(View.GONE);
                wan1LayoutStaticIp.setVisibility(View.VISIBLE);
                wan1LayoutAdsl.setVisibility(View.GONE);
                break;

            case R.id.internet_settings_wan2_btn_adsl:
                wan2LayoutAdsl.setVisibility(View.VISIBLE);
                wan2LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan2_btn_dhcp:
                wan2LayoutAdsl.setVisibility(View.GONE);
                wan2LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan2_btn_static:
                wan2LayoutStaticIp.setVisibility(View.VISIBLE);
                wan2LayoutAdsl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Finds the group that fired by comparing against each group's checked id, then shows the
        // status row only when the choice equals the reported type. Example: the router reports
        // STATIC, the user picks DHCP and the row hides, then static is picked again and the row
        // shows.
        if (RadioButtonId==wan1RadioGroup.getCheckedRadioButtonId()){
            wan1LayoutNetworkStatus.setVisibility(RadioButtonId==wan1CheckId?View.VISIBLE:View.GONE);
            lineWan1Network.setVisibility(RadioButtonId==wan1CheckId?View.VISIBLE:View.GONE);
        }
        if (RadioButtonId==wan2RadioGroup.getCheckedRadioButtonId()){
            wan2LayoutNetworkStatus.setVisibility(RadioButtonId==wan2CheckId?View.VISIBLE:View.GONE);
        }
    }

    /** 点击系统返回键 */
    @Override
    public void onBackPressed() {
        // 隐藏键盘
        View v = getCurrentFocus();
        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed for the call.
        if (v != null) {
            InputMethodManager imm;
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        super.onBackPressed();
    }
    @Override  // 跳转
    public void toNextActivity(Class desActivity)
    {
        // desActivity is not used; the screen simply closes and returns to the previous activity.
        finish();
    }

    /** 显示保存更新数据对话框 */
    @Override
    public void showSaveingDialog() {
        showSaveDialog();
    }

    /** 隐藏保存更新数据对话框 */
    @Override
    public void hideSaveingDialog() {
        hideSaveDialog();
    }

    @Override
    /** 销毁方法 */
    protected void onDestroy() {

        // Dismissing a dialog that is still showing before super.onDestroy keeps it from outliving
        // the activity's window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }


}
