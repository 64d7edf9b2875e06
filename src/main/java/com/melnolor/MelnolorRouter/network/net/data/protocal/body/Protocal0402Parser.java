package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Admin password state; is_none 1 means the router has no password.
 */
public class Protocal0402Parser extends BaseProtoBufParser {
    /**
     * Stays 0 unless the reply sets it.
     */
    public int is_none;
}
