package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Extends BaseProtocalParser. Both flags start at 0 until assigned.
 */
public class Protocal12Parser extends BaseProtocalParser {

    /**
     * Whether the device has been detected.
     */
    public int detected;
    /**
     * Whether a network cable is connected.
     */
    public int linked;

}
