/*
 * Describes one client device seen by the router: addresses, rates, limits, access-control rules
 * and QoS settings. Type works as a product of the markers 3, 5 and 7. addRules merges another
 * record's base info, QoS group or rule group when that record's Type is divisible by the matching
 * number, and multiplies this Type to show the group arrived. compareTo orders devices by a level
 * computed from online state, access_type and whether the MAC matches Constants.PhoneMac, then by
 * online_time. clone copies every field into a new record.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;

import java.io.Serializable;

public class OlHostDev implements Serializable, Comparable<OlHostDev> {
    public String ip;
    public float down_limit;
    public int host_type;
    public String host_name;
    public String mac;
    public float up_limit;
    public int trust;
    public int curr_up_rate;
    public int curr_down_rate;
    public int bw_limited;
    public String host_alias;
    public int under_pc_control;
    public int access_type;
    public int mac_blocked;
    /**
     * Multiplied by 3, 5 or 7 in addRules as each group is merged; a client Type of 0 is divisible
     * by all three, so it supplies every group.
     */
    public int Type;
    public String asso_ssid;
    public int isLove;
    public int pc_flag = -100;
    public String days;
    public String time_desc;
    public int restricted;
    public String urls;
    public int url_limit_type;
    /**
     * Defaults to -100, so in compareTo an unfilled record sorts before records of the same level
     * that have any larger online time.
     */
    public int online_time = -100;
    /**
     * Must stay non-null, since getDeviceFactoryName calls toLowerCase on it.
     */
    private String deviceFactoryName = "unknown";
    /**
     * Starts OFFLINE; addRules switches it to ONLINE when a base-info group is merged.
     */
    public CmdRouterListAResult.DevInfo.OnlineState state = CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;

    public int Qos_enable;
    public int Qos_policy_mode;
    public int Qos_priority_enable;
    public int Qos_share_mode;


    /**
     * Only 1 counts as true here and in isRestrict and isBlock; the -100 default and every other
     * value read as false.
     */
    public boolean isPcFlag() {
        return pc_flag == 1;
    }

    public int getPc_flag() {
        return pc_flag;
    }

    public void setPc_flag(int pc_flag) {
        this.pc_flag = pc_flag;
    }

    public boolean isRestrict() {
        return restricted == 1;
    }


    public boolean isBlock() {
        return mac_blocked == 1;
    }


    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public int getRestricted() {
        return restricted;
    }

    public void setRestricted(int restricted) {
        this.restricted = restricted;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public int getUrl_limit_type() {
        return url_limit_type;
    }

    public void setUrl_limit_type(int url_limit_type) {
        this.url_limit_type = url_limit_type;
    }

    @Override
    public OlHostDev clone() {
        // Copying references is enough because every field is a primitive, a String or an enum
        // constant, so the copy shares nothing mutable with the original.
        OlHostDev client = new OlHostDev(this.Type);

        client.Type = this.Type;
        client.mac_blocked = this.mac_blocked;
        client.bw_limited = this.bw_limited;

        client.online_time = this.online_time;
        client.under_pc_control = this.under_pc_control;
        client.curr_down_rate = this.curr_down_rate;
        client.curr_up_rate = this.curr_up_rate;
        client.host_type = this.host_type;
        client.up_limit = this.up_limit;
        client.down_limit = this.down_limit;
        client.trust = this.trust;
        client.access_type = this.access_type;
        client.host_name = this.host_name;
        client.host_alias = this.host_alias;
        client.ip = this.ip;
        client.mac = this.mac;
        client.asso_ssid = this.asso_ssid;
        client.isLove = this.isLove;

        client.pc_flag = this.pc_flag;
        client.days = this.days;
        client.time_desc = this.time_desc;
        client.restricted = this.restricted;
        client.urls = this.urls;
        client.url_limit_type = this.url_limit_type;
        client.Qos_enable = this.Qos_enable;
        client.Qos_policy_mode = this.Qos_policy_mode;
        client.Qos_priority_enable = this.Qos_priority_enable;
        client.Qos_share_mode = this.Qos_share_mode;
        client.state = this.state;
        client.deviceFactoryName = this.deviceFactoryName;

        return client;
    }

    /**
     * Takes the starting Type; a start of 0 stays 0 whatever addRules later multiplies it by.
     */
    public OlHostDev(int Type) {
        this.Type = Type;

    }

    /**
     * Merges the groups that client carries into this record. The three checks are independent, so
     * a client Type of 21 supplies both the rule group and the base group and turns a Type of 1
     * into 21.
     */
    public void addRules(OlHostDev client) {

        // All rules of device.
        if (client.Type % 7 == 0) {
            // Merging the same group twice multiplies again, so a Type of 7 becomes 49 after a
            // second rule merge.
            this.Type = Type * 7;
            this.pc_flag = client.pc_flag;
            this.days = client.days;
            this.time_desc = client.time_desc;
            this.restricted = client.restricted;
            this.urls = client.urls;
            this.url_limit_type = client.url_limit_type;
        }

        if (client.Type % 5 == 0) {
            this.Type = Type * 5;
            this.Qos_enable = client.Qos_enable;
            this.Qos_policy_mode = client.Qos_policy_mode;
            this.Qos_priority_enable = client.Qos_priority_enable;
            this.Qos_share_mode = client.Qos_share_mode;
        }

        // All Base Device Info or Status.
        if (client.Type % 3 == 0) {

            // Base-info group: Type and deviceFactoryName are not taken from client, and state is
            // set to ONLINE rather than copied.
            this.Type = Type * 3;
            this.mac_blocked = client.mac_blocked;
            this.bw_limited = client.bw_limited;

            this.online_time = client.online_time;
            this.under_pc_control = client.under_pc_control;
            this.curr_down_rate = client.curr_down_rate;
            this.curr_up_rate = client.curr_up_rate;
            this.host_type = client.host_type;
            this.up_limit = client.up_limit;
            this.down_limit = client.down_limit;
            this.trust = client.trust;
            this.access_type = client.access_type;
            this.host_name = client.host_name;
            this.host_alias = client.host_alias;
            this.ip = client.ip;
            this.mac = client.mac;
            this.asso_ssid = client.asso_ssid;
            this.state = CmdRouterListAResult.DevInfo.OnlineState.ONLINE;
            this.isLove = client.isLove;
        }

    }

    public String getHostDeviceName() {
        // The alias wins over the host name; null and empty strings are both skipped, and "" is
        // returned when neither is set.
        String Name = "";
        if (host_alias != null && !host_alias.equals("")) {
            Name = host_alias;
        } else if (host_name != null && !host_name.equals("")) {
            Name = host_name;

        }

        return Name;
    }


    /**
     * Ranks a device for sorting; a higher number means it comes earlier.
     */
    private int getOlDevLevel() {
        int result = 0;

        if (getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE) {
            // An ONLINE device with access_type 12 or 13 scores 100 and nothing else is checked,
            // so the phone's own MAC does not raise it here.
            if (getAccess_type() == 12 || getAccess_type() == 13) {
                result = 100;
            } else {
                result = 1000;
                // Other online devices start at 1000, rise to 10000 for access_type 0 or 2, and
                // reach 100000 when the MAC matches Constants.PhoneMac, whatever the access type.
                if (getAccess_type() == 0
                        || getAccess_type() == 2) {
                    result = 10000;

                }
                if (Constants.PhoneMac
                        .equals(getMac())) {
                    result = 100000;
                }
            }
        } else {
            // Any state other than ONLINE scores 0, or 1 for the phone's own MAC, so offline
            // devices always rank below online ones.
            if (Constants.PhoneMac
                    .equals(getMac())) {
                result = 1;
            }
        }

        return result;
    }

    /**
     * Returns -1 when this device should come first in an ascending sort: the higher level wins,
     * and on equal levels the smaller online_time wins. Example: an online device with access_type
     * 2 (level 10000) sorts before one with access_type 5 (level 1000), and two devices at level
     * 1000 with online times 30 and 60 sort 30 first.
     */
    @Override
    public int compareTo(OlHostDev another) {

        // Equal levels and equal times return 0.
        int result = 1;

        if (getOlDevLevel() == another.getOlDevLevel()) {
            if (getOnline_time() < another.getOnline_time()) {
                result = -1;
            } else if (getOnline_time() == another.getOnline_time()) {
                result = 0;
            }
        } else if (getOlDevLevel() < another.getOlDevLevel()) {
            result = 1;
        } else {
            result = -1;
        }
        return result;
    }


    public float getDown_limit() {
        return down_limit;
    }

    public void setDown_limit(float down_limit) {
        this.down_limit = down_limit;
    }

    public int getHost_type() {
        return host_type;
    }

    public void setHost_type(int host_type) {
        this.host_type = host_type;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public float getUp_limit() {
        return up_limit;
    }

    public void setUp_limit(float up_limit) {
        this.up_limit = up_limit;
    }

    public int getTrust() {
        return trust;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public int getCurr_up_rate() {
        return curr_up_rate;
    }

    public void setCurr_up_rate(int curr_up_rate) {
        this.curr_up_rate = curr_up_rate;
    }

    public int getCurr_down_rate() {
        return curr_down_rate;
    }

    public void setCurr_down_rate(int curr_down_rate) {
        this.curr_down_rate = curr_down_rate;
    }

    public int getBw_limited() {
        return bw_limited;
    }

    public void setBw_limited(int bw_limited) {
        this.bw_limited = bw_limited;
    }

    public int getMac_blocked() {
        return mac_blocked;
    }

    public void setMac_blocked(int mac_blocked) {
        this.mac_blocked = mac_blocked;
    }

    public String getHost_alias() {
        return host_alias;
    }

    public void setHost_alias(String host_alias) {
        this.host_alias = host_alias;
    }

    public int getUnder_pc_control() {
        return under_pc_control;
    }

    public void setUnder_pc_control(int under_pc_control) {
        this.under_pc_control = under_pc_control;
    }

    public int getAccess_type() {
        return access_type;
    }

    public void setAccess_type(int access_type) {
        this.access_type = access_type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public CmdRouterListAResult.DevInfo.OnlineState getState() {
        return state;
    }

    public void setState(CmdRouterListAResult.DevInfo.OnlineState state) {
        this.state = state;
    }

    public int getOnline_time() {
        return online_time;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public String getDeviceFactoryName() {
        // Returns the stored name in lower case, so the default result is "unknown".
        return deviceFactoryName.toLowerCase();
    }

    public void setDeviceFactoryName(String deviceFactoryName) {
        this.deviceFactoryName = deviceFactoryName;
    }

    public String getAsso_ssid() {
        return asso_ssid;
    }

    public void setAsso_ssid(String asso_ssid) {
        this.asso_ssid = asso_ssid;
    }


}
