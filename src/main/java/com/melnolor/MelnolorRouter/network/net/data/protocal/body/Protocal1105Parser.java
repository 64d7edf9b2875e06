package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;

/**
 * Every int field starts at 0 except supt_dev_mod, which starts at 3. globle_qos_info_2 starts as
 * an empty message rather than null.
 */
public class Protocal1105Parser extends BaseProtoBufParser {
    /**
     *  whether to enable
     */
    public int enable;
    /**
     * rate mode
     */
    public int mode;
    /**
     * supported mode
     */
    public int supt_mode;
    /**
     * supported device priority control mode
     */
    public int supt_dev_mod = 3;
    /**
     * percentage of the download bandwidth kept in reserve
     */
    public int wan_reserved_down_percent;
    /**
     * WAN upload rate
     */
    public int wan_rate_up;
    /**
     * WAN download rate
     */
    public int wan_rate_down;
    /**
     * global qos information
     */
    public UcMHandQos.globle_qos_info globle_qos_info_2 = UcMHandQos.globle_qos_info.newBuilder().build();

}
