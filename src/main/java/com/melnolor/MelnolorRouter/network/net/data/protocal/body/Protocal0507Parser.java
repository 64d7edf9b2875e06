package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * 2.4G transmit power: mode in the high 16 bits, level in the low 16 bits.
 */
public class Protocal0507Parser extends BaseProtoBufParser {
    /**
     * Example: 0x00010003 is mode 1, level 3; take value >>> 16 and value & 0xFFFF.
     */
    public int chan_2g_power;
}
