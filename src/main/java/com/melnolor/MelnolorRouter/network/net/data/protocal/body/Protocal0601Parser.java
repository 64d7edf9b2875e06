/*
 * Exposes WAN port data in two forms: mWanBasicInfos, plain objects sized by the constructor, and
 * wan_basic_info, the protobuf message that every getWan* getter reads. Nothing here links the
 * two, so filling one leaves the other unchanged. Each getter takes a port index into the
 * message's wan list.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;

/**
 * WAN connection info, one mWanBasicInfos entry per WAN port; the getWan* getters read
 * wan_basic_info by port index.
 */
public class Protocal0601Parser extends BaseProtoBufParser {
    public WanBasicInfo[] mWanBasicInfos;
    /**
     * Starts as the default instance, so getWanCount returns 0 before data arrives. Any getWan*
     * call with an index at or past getWanCount() throws IndexOutOfBoundsException.
     */
    public UcMWan.proto_wan_basic_info wan_basic_info = UcMWan.proto_wan_basic_info.getDefaultInstance();

    public class WanBasicInfo {
        public int wan_Interface;
        public int wan_sta;
        public int wan_err;
        public UcMWan.NETWORKTYPE type;
        public String adsl_info_name;
        public String adsl_info_pwd;
        /**
         * Created with each entry, so the address fields can be set without a null check.
         */
        public NetAddrInfo mNetAddrInfo = new NetAddrInfo();
    }

    public class NetAddrInfo {
        public String net_addr_info_ip;
        public String net_addr_info_mask;
        public String net_addr_info_getway;
        public String net_addr_info_primary_dns;
        public String net_addr_info_backup_dns;
    }

    /**
     * count fixes the array length, and each slot is filled with an empty WanBasicInfo so no entry
     * is null.
     */
    public Protocal0601Parser(int count) {
        mWanBasicInfos = new WanBasicInfo[count];
        for (int i = 0; i < count; i++) {
            mWanBasicInfos[i] = new WanBasicInfo();
        }
    }

    public int getWanCount() {
        return wan_basic_info.getWanCount();
    }

    public UcMWan.proto_wan_status getWanState(int i) {
        return wan_basic_info.getWan(i).getWanStatus();
    }

    public UcMWan.NETWORKTYPE getWanMode(int i) {
        return wan_basic_info.getWan(i).getType();
    }

    public int getWanInterFace(int i) {
        return wan_basic_info.getWan(i).getInterface();
    }

    public String getWanIp(int i) {
        return wan_basic_info.getWan(i).getNetaddrInfo().getIpAddr();
    }

    public String getWanMask(int i) {
        return wan_basic_info.getWan(i).getNetaddrInfo().getNetmask();
    }

    public String getWanGateway(int i) {
        return wan_basic_info.getWan(i).getNetaddrInfo().getGateway();
    }

    public String getWanDns(int i) {
        return wan_basic_info.getWan(i).getNetaddrInfo().getPrimaryDns();
    }

    public String getWanDns2(int i) {
        return wan_basic_info.getWan(i).getNetaddrInfo().getBackupDns();
    }

    /**
     * Seconds the WAN port has been connected.
     */
    public int getWanOnlineTime(int i) {
        return wan_basic_info.getWan(i).getOnlineTime();
    }
}
