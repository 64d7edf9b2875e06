package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Cloud management switch, 1 = enabled.
 */
public class Protocal0806Parser extends BaseProtoBufParser {
    /**
     * Defaults to 0, so cloud management reads as disabled until assigned.
     */
    public int cloud_enable;
}
