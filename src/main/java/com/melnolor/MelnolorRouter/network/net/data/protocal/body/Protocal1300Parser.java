package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * safety detection status
 * */
public class Protocal1300Parser extends BaseProtoBufParser {
    /**
     * Management password security status
     */
    public int auth_pwd_sta = 2;
    /**
     * 2.4G wifi password security status
     */
    public int wifi_24_pwd_sta = 2;
    /**
     * 5.0G wifi password security status
     */
    public int wifi_50_pwd_sta = 2;
    /**
     * dns hijacking status
     */
    public int dns_hijack_sta = 0;
    /**
     * ddos attack status
     */
    public int ddos_attack_sta = 0;


}
