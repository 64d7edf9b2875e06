/*
 * Declares the requests a client can issue. Each one is a method that returns void and takes a
 * listener as its last parameter, so any result can reach the caller only through that listener.
 * Most methods use ICompletionListener. getSysBaisicInfo also accepts LocalICompletionListener,
 * and several cloud requests are overloaded to take CloudICompletionListener or
 * DevicesICompletionListener instead. Payloads travel either as generated protobuf messages from
 * the localprotobuf package or as plain ints, strings, booleans, arrays and a JSONObject. Many
 * reads have a write partner for the same data.
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The interface holds no state and declares no call order. Which transport carries each request,
 * and on which thread its listener is called, are left to the implementing class.
 */
public interface IRequestService {

    //带Mesh节点的新功能
    void GetHighDeviceConfig(ICompletionListener callback);

    /**
     * Write side of GetHighDeviceConfig; it carries the whole Advance.HighDeviceConfig message,
     * while the read side takes only the listener.
     */
    void SetHighDeviceConfig(Advance.HighDeviceConfig highDeviceConfig, ICompletionListener callback);

    //Mesh
    void GetNodeStatus(ICompletionListener callback);

    /**
     * The argument is a complete Node.ManualNodeInfo message, even though the parameter is named
     * nodeSN.
     */
    void AddNote(Node.ManualNodeInfo nodeSN, ICompletionListener callback);

    /**
     * Differs from setLedStatus(boolean, ...) further down only in the case of its first letter.
     * Java treats the two as separate methods, not overloads, so an implementation must provide
     * both.
     */
    void SetLedStatus(Node.NodeLedStatus on, ICompletionListener callback);

    /**
     * The query argument is a Node.MxpInfo message, named sn.
     */
    void QuerryNodeRslt(Node.MxpInfo sn, ICompletionListener callback);

    void GetIsSuilt(ICompletionListener callback);

    void SetNodeLocation(Node.NodeLocation nodeLocation, ICompletionListener callback);

    void GetMeshIdInfo(ICompletionListener callback);

    /**
     * GrantNodeAdd and GrantNodeDel take the same Node.MxpManageList type, so whether nodes are
     * added or removed depends only on which method is called.
     */
    void GrantNodeAdd(Node.MxpManageList mangt, ICompletionListener callback);

    void GrantNodeDel(Node.MxpManageList mangt, ICompletionListener callback);

    //上网连接状态
    void GetWanStatus(ICompletionListener callback);

    //Mac访问控制规则
    void GetMacfilter(ICompletionListener callback);

    /**
     * Takes the whole mf_lists message rather than a single rule.
     */
    void SetMacfilter(Macfilter.mf_lists macfilter_lists, ICompletionListener callback);

    void IsWanLineUp(ICompletionListener callback);

    void GetAutoMaintainCfg(ICompletionListener callback);

    /**
     * Write side of GetAutoMaintainCfg, carrying an Advance.AutoMaint message.
     */
    void SetAutoMaintainCfg(Advance.AutoMaint auto_maint, ICompletionListener callback);

    /**
     * Unlike most reads here, this one also takes a message: an Advance.DeviceAssistant, the same
     * type its write partner below sends.
     */
    void GetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener callback);

    void SetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener callback);

    void GetRemarklist(ICompletionListener callback);

    /**
     * Sends the marks as one Onhosts.DeviceMarkList batch; GetRemarklist above is the matching
     * read.
     */
    void SetHostMarks(Onhosts.DeviceMarkList markList, ICompletionListener callback);

    //设置中文或英文 TL
    void SetLang(BasicInfo.APPLang lang, ICompletionListener callback);

    //设置时间 TL
    void SetSysTime(BasicInfo.TimeInfo timeinfo, ICompletionListener callback);

    //设置时区（可选） TL
    void SetSysTimeZone(BasicInfo.MeshTimeZone meshTmZone, ICompletionListener callback);

    //告知底层设置向导完毕 TL
    void SetGuideDone(ICompletionListener callback);

    //获取Elink详细信息 TL
    void GetElink(ICompletionListener callback);

    //设置Elink详细信息 TL
    void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener callback);

    //获取网络诊断状态 TL
    void GetDiagLogUpload(ICompletionListener callback);

    //获取终端列表 TL
    void GetHostList(ICompletionListener callback);

    /**
     * Takes only the listener, like the other plain reads.
     */
    void GetTrafficInfo(ICompletionListener callback);

    //设置QOS(带宽设置) TL
    void SetQOS(Advance.QosRule rule, ICompletionListener callback);

    //获取QOS TL
    void GetQOS(ICompletionListener callback);

    //公网 备份DNS TL
    void GetDnsCfg(ICompletionListener callback);

    //设置 公网 备份DNS TL
    void SetDnsCfg(Wan.WanCfg cfg, ICompletionListener callback);

    //查询上网诊断信息 TL
    void GetWanDiag(ICompletionListener callback);

    //查询上网方式以及WAN口检测情况 TL
    void GetWanDetect(ICompletionListener callback);

    //查询WAN口配置 TL
    void GetWanCfg(ICompletionListener callback);

    //设置WAN口配置 TL
    void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener callback);

    //查询WLAN口配置 TL
    void GetWlanCfg(ICompletionListener callback);

    //设置WLAN口配置 TL
    void SetWlanCfg(Wlan.WlanCfgAll wlanCfg, ICompletionListener callback);

    //获取DHCP Server配置 TL
    void GetDhcpsCfg(ICompletionListener callback);

    //设置DHCP Server配置 TL
    void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener callback);

    //获取局域网多播状态 TL
    void GetUPnPCfg(ICompletionListener callback);

    //设置局域网多播状态 TL
    void SetUPnPCfg(Advance.UPnPCfg upnpCfg, ICompletionListener callback);

    //获取端口转发 TL
    void GetPortFwdCfg(ICompletionListener callback);

    //设置端口转发的规则表
    void SetPortFwdCfg(Advance.PortFwdList portFwd, ICompletionListener callback);

    //获取漫游 TL
    void GetWlRoaming(ICompletionListener callback);

    //设置漫游 TL
    void SetWlRoaming(Wlan.WlanRoaming wlRoaming, ICompletionListener callback);

    //获取访客网络的状态和相关信息 TL
    void GetGuestCfg(ICompletionListener callback);

    //设置访客网络 TL
    void SetGuestCfg(Wlan.WlanCfgAll guestCfg, ICompletionListener callback);

    //获取用户组信息 TL
    void GetUsrGrp(ICompletionListener callback);

    //设置用户组信息 TL
    void SetUsrGrp(Family.UserGroup usrGrp, ICompletionListener callback);

    //获取家庭组信息 TL
    void GetFmlyGrp(ICompletionListener callback);

    //设置家庭组信息 TL
    void SetFmlyGrp(Family.familyGroup fmlyGrp, ICompletionListener callback);

    //获取时间组信息 TL
    void GetTimeGrp(ICompletionListener callback);

    //设置时间组信息 TL
    void SetTimeGrp(Family.TimeGroup timeGrp, ICompletionListener callback);

    //        获得子设备网络固件版本号信息 C
    void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t request, ICompletionListener callback);

    /*
    发起升级某一个子设备固件
    C
    */
    void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t request, ICompletionListener callback);

    /**
     * First of three getSysBaisicInfo overloads. This one takes ICompletionListener; the next two
     * take LocalICompletionListener, and the last adds a boolean isHand. Java picks among them by
     * the compile-time types of the arguments.
     */
    void getSysBaisicInfo(ICompletionListener callback);

    //        获得基本信息 C
    void getSysBaisicInfo(LocalICompletionListener localcallback);

    //        获得基本信息 C
    void getSysBaisicInfo(LocalICompletionListener localcallback, boolean isHand);

    //设置Wifi路由器用途模式
    void setWifiPower(int powerId, ICompletionListener callback);

    //获取Wifi用途 C
    void getWifiPower(ICompletionListener callback);

    //        获得高级信息 C
    void getSysAdvanceInfo(ICompletionListener callback);

    //        获得在线设备列表 C
    void getAllHosts(ICompletionListener callback);

    //        一键测速 C
    void getTestSpeedInfo(ICompletionListener callback);

    //        一键测速 C
    void getTestSpeed(ICompletionListener callback);

    //        无线功率（信号强度) C
    void getWifiBasic(ICompletionListener callback);

    //        无线功率（信号强度) C
    void setWifiBasic(UcMWifi.proto_wifi_basic basic, ICompletionListener callback);

    //        查询终端在线情况 C
    void getSingleHost(String mac, ICompletionListener callback);

    //        离线设备详细信息 C
    void getOlHosts(ICompletionListener callback);

    //        昵称设置 C
    void setNickname(String mac, String name, ICompletionListener callback);

    /**
     * getUpdateInfo and getUpdateStatus are separate requests, and each takes only a listener.
     */
    void getUpdateInfo(ICompletionListener callback);

    //        升级 C
    void getUpdateStatus(ICompletionListener callback);

    /**
     * Declared with the concrete ArrayList type, so a caller holding any other List implementation
     * must copy it into an ArrayList first.
     */
    void getAppInfo(ArrayList<String> pkg, ICompletionListener callback);

    void requestPwdSta(ICompletionListener callback);

    /**
     * The three passwords are positional Strings in the order new, old, confirm. Swapping any two
     * still compiles, so call sites must follow this order exactly.
     */
    void requestUpdatePwd(String newpwd, String oldPwd, String confirmPwd, ICompletionListener callback);

    //                孩子设备/手动分配限速
    void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, int id, String rate, float up, float down, ICompletionListener callback);
    //                孩子设备/手动分配限速 批量设置
    void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, UcMHandQos.qos_rules rules, ICompletionListener callback);

    //                孩子设备/手动分配限速 查询
    void getHandQos(String rate, ICompletionListener callback);

    void setHandQosEnable(int mac, String enable, ICompletionListener callback);

    //信道查询
    void getWifiChannelStatus(ICompletionListener callback);

    //信道效果评估
    void requestWifiChannelOpti(ICompletionListener callback);

    void getAutoSafeStates(ICompletionListener callback);

    //                安全检查 查询
    void getSafeCheckStatus(ICompletionListener callback);

    //                安全检查 设置
    void setAutoSafeStates(UcMSafeCheck.guard_info guard, ICompletionListener callback);

    //云模式、传统模式切换
    void getCloudEnable(ICompletionListener callback);

    /**
     * The enable value is passed as an int, not a boolean; getCloudEnable above is the read side.
     */
    void setCloudEnable(int enable, ICompletionListener callback);

    //全局QOS
    void getQosGlobleInfo(ICompletionListener callback);

    /**
     * Write side of getQosGlobleInfo, sending a UcMHandQos.globle_qos_info message.
     */
    void setQosGlobleInfo(UcMHandQos.globle_qos_info data, ICompletionListener callback);

    void setWirelessTimer(boolean enable, int startH, int startM, int endH, ICompletionListener callback);

    void getWirelessTimer(ICompletionListener callback);

    void getQosSpeedMax(ICompletionListener callback);

    //全局限速
    void getSpeedControlGlobal(ICompletionListener callback);

    void setSpeedControlGlobal(int enable, ICompletionListener callback);

    //Led灯开关
    void getLedStatus(ICompletionListener callback);

    /**
     * Takes a plain boolean, whereas SetLedStatus above takes a Node.NodeLedStatus message.
     */
    void setLedStatus(boolean enable, ICompletionListener callback);

    void setLoveControlTime(String mac, String time, ICompletionListener callback);

    /**
     * Batch form of setLoveControlTime: one UcMLoveControl.effect_time message instead of a mac
     * and time pair of Strings.
     */
    void setLoveControlTimeList(UcMLoveControl.effect_time time, ICompletionListener callback);

    /**
     * The two setLoveControlCustomUrl overloads differ only in the String time between md5 and
     * enable. Java tells them apart by parameter count.
     */
    void setLoveControlCustomUrl(int mac, String md5, String time, int enable, ICompletionListener callback);

    void setLoveControlCustomUrl(int mac, String md5, int enable, ICompletionListener callback);

    void setLoveControlAppSwitch(String mac, int appId, int enable, ICompletionListener callback);

    /**
     * All three values are ints, in the order library id, sub library, enable, so a misordered
     * call still compiles.
     */
    void setLoveControlLibrarySwitch(int library_id, int subLibray, int enable, ICompletionListener callback);

    void setLoveControlMacSwitch(String mac, int enable, ICompletionListener callback);

    void getLoveControlAllRull(ICompletionListener callback);

    //节能模式
    void getEnergyMode(ICompletionListener callback);

    void setEnergyMode(int enable, ICompletionListener callback);

    //已安装插件
    void getInstallPlugins(ICompletionListener callback);

    /**
     * A single entry point for plugin requests, where the int type accompanies a String payload.
     */
    void setPluginsCommon(String data, int type, ICompletionListener callback);

    void getGlobleMacControl(ICompletionListener callback);

    void setGlobleMacControl(UcMRubNet.globel_mac_filter data, ICompletionListener callback);

    void getParentControl(UcMParentControl.parent_control_get_param_opt opt, ICompletionListener callback);

    /**
     * The second getParentControl overload adds a String mac between opt and the listener.
     */
    void getParentControl(UcMParentControl.parent_control_get_param_opt opt, String mac, ICompletionListener callbackList);

    void setParentControl(UcMParentControl.parent_control_set_param_opt opt, int id, String name, String md5, String time, int enable, String MAC, ICompletionListener callback);

    /**
     * Same fields as the overload above, plus an int type before the listener.
     */
    void setParentControl(UcMParentControl.parent_control_set_param_opt opt, int id, String name, String md5, String time, int enable, String MAC, int type, ICompletionListener callback);

    /**
     * Third overload: sends one whole parent_control_rule message instead of separate fields.
     */
    void setParentControl(UcMParentControl.parent_control_rule rules, ICompletionListener callback);

    void setDnsOptimize(ICompletionListener callback);

    /**
     * Differs in spelling from SetSysTimeZone above and takes a String rather than a
     * BasicInfo.MeshTimeZone, so the two are distinct methods, not overloads.
     */
    void setSysTimeZome(String zome, ICompletionListener callback);

    void setHideTotalTime(UcMWifi.proto_ssid_hide_info info, ICompletionListener callback);

    void getHideTotalAndRemainTime(ICompletionListener callback);

    void setNotification(int type, int enable, ICompletionListener callback);

    //--------------访客网络

    void setWifiGuestNet(UcMWifi.proto_guest_info info, ICompletionListener callback);

    /**
     * Field-by-field form of setWifiGuestNet: an int enable plus ssid, psk and encryption Strings
     * instead of a UcMWifi.proto_guest_info message.
     */
    void setWifiGuestNet(int enable, String ssid, String psk, String encryption, ICompletionListener callback);

    /**
     * Read side of both setWifiGuestNet forms, taking only the listener.
     */
    void getWifiGuestNet(ICompletionListener callback);



    void setRubNetStatus(int enable, ICompletionListener callback);

    void removeRubWitheList(String mac, ICompletionListener callback);

    void addRubWitheList(String mac, ICompletionListener callback);

    void removeAllRubWitheList(String mac, ICompletionListener callback);

    void getRubNetStatus(ICompletionListener callback);  //查询路由器防骗网是否开启

    /**
     * Applies the chosen UcMRubNet.rub_net_opt to the one host given by mac.
     */
    void SetRubNetAccessUserOperate(String mac, UcMRubNet.rub_net_opt operate, ICompletionListener callback); //危险操作

    void getRubNetHistoryList(ICompletionListener callback);   //获取路由器防骗网历史列表

    void requestRubNetHistoryListClear(ICompletionListener callback);  //清空历史列表

    //定时重启
    void setScheduleReboot(UcMSystem.proto_schedule_reboot_info info, ICompletionListener callback);

    void getScheduleReboot(ICompletionListener callback);

    void getRouterAuthKey(ICompletionListener callback); //获取路由器验证密钥

    /**
     * Both leading arguments are Strings, in the order router mac then share account;
     * delCloudShareAccount below uses the same order.
     */
    void addCloudShareAccount(String routerMac, String shareAccount, ICompletionListener callback); //分享设备

    void delCloudShareAccount(String routerMac, String shareAccount, ICompletionListener callback); //取消分享设备

    void cloudShareAccounts(String routerMac, ICompletionListener callback);  //获取所有被分享的账号

    //删除绑定的设备
    void cloudSnListDelQ(String[] routerlist, String[] typeList, ICompletionListener callback);

    void requestUpdateCloudAccount(String newNumber, ICompletionListener callback); //更新云账号

    void requestCloudAccount(ICompletionListener callback); //获取云账号

    void requestMeshPwdSta(ICompletionListener callback);//获取Mesh路由器密码

    void setAppLangugeToRouter(ICompletionListener callback); //本地语言同步路由器

    /**
     * The two pushRegister overloads differ only in the leading AuthAssignServerManager.AuthMode
     * of the second.
     */
    void pushRegister(String account, String token, String deviceId, String deviceTokens, String router, ICompletionListener callback); //注册推送

    void pushRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String deviceId, String deviceTokens, String router, ICompletionListener callback); //注册推送

    /**
     * Takes the same AuthMode, account, token and device values as pushRegister, but no router
     * argument.
     */
    void pushUnRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String deviceId, String deviceTokens, ICompletionListener callback);  // 取消注册

    void getWanConnectType(ICompletionListener callback);

    /**
     * Takes the connection type as an int together with an array of UcMWan.proto_wan_basic_detail
     * messages.
     */
    void setWanConnectType(int connectType, UcMWan.proto_wan_basic_detail[] info, ICompletionListener callback);

    void getConflictIPInfo(ICompletionListener callback);

    void getWanSpeedRate(ICompletionListener callback);

    void getwanDetetctType(ICompletionListener callback);

    void getWhiteOrBlackListType(ICompletionListener callback);

    /**
     * Takes a URL String and an org.json JSONObject, and reports through CloudICompletionListener
     * rather than ICompletionListener.
     */
    void cloudPartyLogin(String url, JSONObject jsonObject, CloudICompletionListener callback);

    void cloudBindMeshRouteQ(String rsn, String msn, ICompletionListener callback);

    void cloudBindRouteQ(String sn,ICompletionListener callback);

    /**
     * The two cloudWhereRouterQ overloads take either a CmdRouterListAResult.DevInfo or a bare
     * String sn after the AuthMode.
     */
    void cloudWhereRouterQ(AuthAssignServerManager.AuthMode mode, CmdRouterListAResult.DevInfo sn, ICompletionListener callback);
    void cloudWhereRouterQ(AuthAssignServerManager.AuthMode mode, String sn, ICompletionListener callback);

    void cloudAppDirectAuthQ(String username, String pwd, ICompletionListener callback);

    /**
     * cloudAppCloudAuthQ, cloudAppEncryptQ, cloudAppCloudAuthK and cloudAppEncryptK each come as a
     * pair of overloads, one with DevicesICompletionListener and one with
     * CloudICompletionListener. The K variants also take a byte array.
     */
    void cloudAppCloudAuthQ(DevicesICompletionListener callback);

    void cloudAppCloudAuthQ(CloudICompletionListener callback);

    void cloudAppEncryptQ(CloudICompletionListener callback);

    void cloudAppEncryptQ(DevicesICompletionListener callback);

    void cloudAppCloudAuthK(byte[] ak, DevicesICompletionListener callback);

    void cloudAppCloudAuthK(byte[] ak, CloudICompletionListener callback);

    void cloudAppEncryptK(byte[] yk, CloudICompletionListener callback);

    void cloudAppEncryptK(byte[] yk, DevicesICompletionListener callback);

    /**
     * The two cloudRouterList overloads differ only in listener type, one CloudICompletionListener
     * and one ICompletionListener; type is an untyped Object array.
     */
    void cloudRouterList(AuthAssignServerManager.AuthMode mode, Object[] type, CloudICompletionListener callback);
    void cloudRouterList(AuthAssignServerManager.AuthMode mode, Object[] type, ICompletionListener callback);

    void cloudAppNewVerQ(AuthAssignServerManager.AuthMode mode, ICompletionListener callback);

    /**
     * Parameter order is type, account, usage, code; usage is the only int.
     */
    void cloudVaEmailReq(String type, String account, int usage, String code, ICompletionListener callback);

    void cloudVaSmsReq(String account, int usage, ICompletionListener callback);
    /**
     * Takes the code first, then account and phone number Strings, and the int usage last.
     */
    void cloudVaSmsMatchReq(String code, String account, String phoneNumber, int usage, ICompletionListener callback);

    void cloudVaUpdatePasswordReq(String account, String pwd, String newPwd, ICompletionListener callback);

    /**
     * requestLoginRouter and requestMeshLoginRouter share the same sn and pwd String signature, so
     * only the method name selects which login is sent.
     */
    void requestLoginRouter(String sn, String pwd, ICompletionListener callback);


    void requestMeshLoginRouter(String sn, String pwd, ICompletionListener callback);

    void requestNotification(ICompletionListener callback);

    /**
     * requestSysReset and requestSysReBoot take only the listener; nothing beyond the method
     * itself selects the action.
     */
    void requestSysReset(ICompletionListener callback);

    void requestSysReBoot(ICompletionListener callback);

    /**
     * Takes one mac String and covers all rules of that host in a single request.
     */
    void delectedSingleHostAllRules(String mac, ICompletionListener callback);

    void requestRubWitheList(ICompletionListener callback);

    void requestRubBlackList(ICompletionListener callback);

    void deleteAllRubBlackList(ICompletionListener callback);
}
