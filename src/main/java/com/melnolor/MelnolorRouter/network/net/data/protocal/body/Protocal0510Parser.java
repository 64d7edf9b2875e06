/*
 * Holds the raw hide-rule message in info next to guestHides, a list of plain entries. getHideInfo
 * only creates a new empty entry, which the caller must fill and add to guestHides itself.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;

/**
 * Timed SSID hiding, one entry per hide rule in message order.
 */
public class Protocal0510Parser extends BaseProtoBufParser {
    public UcMWifi.proto_ssid_hide_info info;
    public ArrayList<GustHideInfo> guestHides = new ArrayList<>();

    public class GustHideInfo {
        public int totalTime;
        public int remainTime;
    }

    public GustHideInfo getHideInfo() {
        return new GustHideInfo();
    }
}
