/*
 * Holds one int field and has no logic of its own.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * 2.4G channel state.
 */
public class Protocal0505Parser extends BaseProtoBufParser {
    public int chan_2g_sta;
}
