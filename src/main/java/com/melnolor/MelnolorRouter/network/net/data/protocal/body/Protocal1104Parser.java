package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * The minimum speeds are float while the maximum speeds are int. Keep this in mind when assigning
 * or comparing them.
 */
public class Protocal1104Parser extends BaseProtoBufParser {
    /**
     * up minimum speed
     */
    public float up_min_speed;
    /**
     * up maximum speed
     */
    public int up_max_speed;
    /**
     * down minimum speed
     */
    public float down_min_speed;
    /**
     * down maximum speed
     */
    public int down_max_speed;
}
