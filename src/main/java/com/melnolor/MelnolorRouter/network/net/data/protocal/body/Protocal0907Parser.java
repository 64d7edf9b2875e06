package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;

/**
 * Global MAC filter; mode 1 means the black list is in force.
 */
public class Protocal0907Parser extends BaseProtoBufParser {
    /**
     * The default instance keeps getMacMode() at 0 before any reply, and this field never null.
     */
    public UcMRubNet.globel_mac_filter globel_mac_filter_2 = UcMRubNet.globel_mac_filter.getDefaultInstance();

    public int getMacMode() {
        return globel_mac_filter_2.getMacMode();
    }
}
