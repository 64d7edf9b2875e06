/*
 * Collects the status of one or more WAN ports as a list of WanPortStatus records. The list starts
 * empty. addWan appends to it, getWan hands out the live list itself and setWan replaces the
 * reference outright. WanPortStatus is a static nested bean whose public fields can also be
 * reached through getters and setters.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.ArrayList;
import java.util.List;

public class Protocal1800Parser extends BaseProtoBufParser {

    public List<WanPortStatus> wan = new ArrayList<WanPortStatus>();

    public void addWan(WanPortStatus bean) {
        this.wan.add(bean);
    }

    /**
     * Returns the stored list, not a copy, so changes the caller makes show up here.
     */
    public List<WanPortStatus> getWan() {
        return wan;
    }

    /**
     * After this call, addWan appends to the caller's list, so passing null or an unmodifiable
     * list makes later addWan calls throw.
     */
    public void setWan(List<WanPortStatus> wan) {
        this.wan = wan;
    }

    /**
     * Static, so instances can be created without a parser. All fields default to null or 0 until
     * set.
     */
    public static class WanPortStatus {
        /**
         * IP address
         */
        public String ipaddr;
        /**
         *  WAN port index
         */
        public int idx;
        /**
         * WAN mode
         */
        public int mode;
        /**
         * external gateway address
         */
        public String gateway;
        /**
         * first external DNS server address
         */
        public String dns1;
        /**
         * external DNS server address 2
         */
        public String dns2;
        /**
         * network mask
         */
        public String mask;

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getGateway() {
            return gateway;
        }

        public int getIdx() {
            return idx;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public String getMask() {
            return mask;
        }

        public int getMode() {
            return mode;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
