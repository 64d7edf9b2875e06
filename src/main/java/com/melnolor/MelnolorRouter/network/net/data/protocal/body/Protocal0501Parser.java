package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;

/**
 * Main Wi-Fi settings, one wifiDetail per band (2.4G first). -100 in enable or sside_hide means
 * the router did not report that field.
 */
public class Protocal0501Parser extends BaseProtoBufParser {
    public WifiDetail[] wifiDetail;
    public UcMWifi.proto_wifi_basic protoWifiBasic;
    public ArrayList<String> secOptions = new ArrayList<>();

    public class WifiDetail {
        public UcMWifi.WIFI_TYPE type;
        public int enable = -100;
        public String ssid;
        public String passwd;
        public String sec;
        public String prefix;
        public int sside_hide = -100;
    }

    /**
     * Fills every slot up front, so wifiDetail[i] is never null for i below count; a count of 0
     * gives an empty array.
     */
    public Protocal0501Parser(int count) {
        wifiDetail = new WifiDetail[count];
        for (int i = 0; i < count; i++) {
            wifiDetail[i] = new WifiDetail();
        }
    }
}
