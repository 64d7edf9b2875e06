/*
 * Declares the router requests as rx Observables, each giving one typed result: a numbered
 * protocol parser, a cloud list result or a plugin Gson object. Callers subscribe to these instead
 * of passing completion listeners. Only the two system calls take a Context. The three setters
 * take a protobuf message from UcMWifi or UcMRubNet. Calls that act on a single host take a MAC
 * string.
 */
package com.melnolor.MelnolorRouter.network.net.socket.MergeRequest;

import android.content.Context;

import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.PluginAllUnitGson;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.BaseProtoBufParser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0502Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0509Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0510Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0902Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0905Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0907Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0908Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0909Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1101Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1201Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import rx.Observable;

public interface IMergeRequestService {
    //系统
    Observable<PluginAllUnitGson> getAllPlugInList(Context context,String server_url,String user,String pwd);

    /**
     * Unlike getAllPlugInList, this takes no server URL or credentials; only the Context is passed
     * in.
     */
    Observable<Protocal0100Parser> getLocalSystemInfo(Context context);

    Observable<CmdRouterListAResult> getAssignCloudListInfo();

    Observable<Protocal1700Parser> getInstalledPluginList();

    //拓扑
    Observable<Protocal1001Parser> getAllHosts();

    /**
     * This is the only method typed to BaseProtoBufParser rather than to a numbered parser, so
     * subscribers must check or cast the concrete type themselves.
     */
    Observable<BaseProtoBufParser> getOnlineHost();

    //wifi
    Observable<Protocal0501Parser> getMainWifiInfo();

    Observable<Protocal0502Parser> setGestInfo(UcMWifi.proto_guest_info data);

    Observable<Protocal0503Parser> getGuestInfo();

    //访客wifi显示隐藏
    Observable<Protocal0509Parser> setGuestHideInfo(UcMWifi.proto_ssid_hide_info data);

    /**
     * This reads back the state that setGuestHideInfo writes, through a separate parser type (0510
     * versus 0509).
     */
    Observable <Protocal0510Parser> getGuestHideInfo();

    //安全
    Observable<Protocal1302Parser> getAutoSafeState();

    Observable<Protocal1300Parser> getSafeCheckInfo();

    //全局mac控制
    Observable<Protocal0908Parser> setGlobleMacControl(UcMRubNet.globel_mac_filter filter);

    Observable<Protocal0907Parser> getGlobleMacControl();

    /**
     * The rule to remove is identified only by the MAC string; no protobuf message is built by the
     * caller.
     */
    Observable<Protocal0902Parser> delectSingleTrustRule(String mac);

    Observable<Protocal0905Parser> getBlackList();

    Observable < Protocal0909Parser > getWhiteList();

    //qos规则

    Observable<Protocal1100Parser> getQosRules();

    /**
     * This shares Protocal1100Parser with getQosRules, so subscribers cannot tell a single-host
     * result from the full list by type alone.
     */
    Observable<Protocal1100Parser> getSingleOldQos(String hostMac);

    Observable<Protocal1101Parser> delectSingleQosRule(String hostMac);

    //家长
    Observable<Protocal1200Parser> getParentsRules();

    /**
     * This uses the same parser type as getParentsRules, narrowed to the rule of one host MAC.
     */
    Observable<Protocal1200Parser> getSingleOldParent(String hostMac);

    Observable<Protocal1201Parser> delectSingleParentRule(String hostMac);




}
