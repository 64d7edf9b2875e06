/*
 * Keeps guest Wi-Fi settings in guest_info, an immutable protobuf message that is edited by
 * rebuilding it. Each setter reads the band's detail through detail(), changes one field, and
 * hands the result to setDetail. setDetail puts it back at index 0 or 1 and replaces guest_info.
 * Setters return this, so calls can be chained. mGuestDetails is a separate plain array sized by
 * the constructor, and the getters and setters here do not use it.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;

/**
 * Guest Wi-Fi. The getters and setters work on guest_info, the message sent back to the router
 * (the boolean picks the band: true 2.4G, entry 0; false 5G, entry 1). Limit time in minutes,
 * 0 = no limit.
 */
public class Protocal0503Parser extends BaseProtoBufParser {
    /**
     * Starts as the default instance, so getters called before any data arrives return protobuf
     * defaults (0, empty strings) instead of failing.
     */
    public UcMWifi.proto_guest_info guest_info = UcMWifi.proto_guest_info.getDefaultInstance();
    public GuestDetail[] mGuestDetails;

    public class GuestDetail {
        public UcMWifi.WIFI_TYPE type;
        public int guest_enable;
        public String Guest_ssid;
        public String guest_passwd;
        public String sec;
        public String prefix;
    }

    public Protocal0503Parser(int count) {
        mGuestDetails = new GuestDetail[count];
        for (int i = 0; i < count; i++) {
            mGuestDetails[i] = new GuestDetail();
        }
    }

    private UcMWifi.proto_guest_detail detail(boolean is24g) {
        int i = is24g ? 0 : 1;
        // When the message has fewer entries than the band index, for example one entry and a 5G
        // read, the default detail comes back instead of an index exception.
        return i < guest_info.getGuestDetailCount() ? guest_info.getGuestDetail(i)
                : UcMWifi.proto_guest_detail.getDefaultInstance();
    }

    private Protocal0503Parser setDetail(boolean is24g, UcMWifi.proto_guest_detail detail) {
        int i = is24g ? 0 : 1;
        UcMWifi.proto_guest_info.Builder builder = guest_info.toBuilder();
        if (i < builder.getGuestDetailCount()) {
            builder.setGuestDetail(i, detail);
        } else {
            // Pads with default details so the new one lands at index i. With no entries and a 5G
            // write (i=1), one default goes in at 0 and the detail at 1.
            while (builder.getGuestDetailCount() < i) {
                builder.addGuestDetail(UcMWifi.proto_guest_detail.getDefaultInstance());
            }
            builder.addGuestDetail(detail);
        }
        // Protobuf messages are immutable, so the rebuilt message must replace guest_info for
        // later getters to see the change.
        guest_info = builder.build();
        return this;
    }

    public int getEnable(boolean is24g) {
        return detail(is24g).getGuestEnable();
    }

    public Protocal0503Parser setEnable(boolean is24g, int enable) {
        // Starting from the band's current detail keeps its other fields; only guest_enable
        // changes.
        return setDetail(is24g, detail(is24g).toBuilder().setGuestEnable(enable).build());
    }

    public String getSsid(boolean is24g) {
        return detail(is24g).getGuestSsid();
    }

    public Protocal0503Parser setSsid(boolean is24g, String ssid) {
        return setDetail(is24g, detail(is24g).toBuilder().setGuestSsid(ssid).build());
    }

    public String getPasswd(boolean is24g) {
        return detail(is24g).getGuestPasswd();
    }

    public Protocal0503Parser setPasswd(boolean is24g, String passwd) {
        return setDetail(is24g, detail(is24g).toBuilder().setGuestPasswd(passwd).build());
    }

    public String getPrefix(boolean is24g) {
        return detail(is24g).getSsidPrefix();
    }

    public int getLimitTime() {
        return guest_info.getLimitTime();
    }

    public Protocal0503Parser setLimitTime(int minutes) {
        guest_info = guest_info.toBuilder().setLimitTime(minutes).build();
        return this;
    }

    public int getLimitRate() {
        return guest_info.getLimitRate();
    }

    public Protocal0503Parser setLimitRate(int rate) {
        guest_info = guest_info.toBuilder().setLimitRate(rate).build();
        return this;
    }

    public int getMaxLimit() {
        return guest_info.getMaxLimit();
    }

    public ArrayList<Integer> getTimeoptions() {
        // Copies into a new list, so callers can change the result without affecting guest_info.
        return new ArrayList<>(guest_info.getTimeOptionsList());
    }

    public ArrayList<Integer> getRatetToptions() {
        return new ArrayList<>(guest_info.getRateOptionsList());
    }
}
