/*
 * Collects the cloud account's routers: addDev builds one DevInfo per router, wraps its ip and
 * port in an address object and appends it to devs. DevInfo's natural order puts online routers
 * before offline ones, then earlier bind times first.
 */
package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routers bound to the cloud account (reply 202): owned, mesh and shared ones.
 */
public class CmdRouterListAResult extends BaseResult {
    public int sn_count;
    /**
     * Kept in call order, and addDev does not change sn_count.
     */
    public List<DevInfo> devs = new ArrayList<>();

    public void addDev(String sn, String product, DevInfo.OnlineState state, int type,
                       HashMap<String, Object> features, String ip, int port, String mesh,
                       long bindtime, boolean isShared) {
        DevInfo info = new DevInfo();
        info.sn = sn;
        info.product = product;
        info.state = state;
        info.features = features;
        info.addr = new CmdWhereRouteAResult(ip, port);
        info.mesh = mesh;
        info.bindtime = bindtime;
        info.isShared = isShared;
        devs.add(info);
    }

    /**
     * Sorts online routers first, then by bind time, earliest first.
     */
    public static class DevInfo implements Comparable<DevInfo> {
        /**
         * The ordinal is the STATE value of the reply.
         */
        public enum OnlineState {
            OFFLINE,
            ONLINE
        }

        public String sn;
        public String product;
        public OnlineState state;
        public HashMap<String, Object> features;
        public CmdWhereRouteAResult addr;
        public String mesh;
        public long bindtime;
        public boolean isShared;

        @Override
        public int compareTo(DevInfo o) {
            // Different states decide alone: an online router bound at 500 sorts before an offline
            // one bound at 100.
            if (state != o.state) {
                return state == OnlineState.ONLINE ? -1 : 1;
            }
            return Long.compare(bindtime, o.bindtime);
        }
    }
}
