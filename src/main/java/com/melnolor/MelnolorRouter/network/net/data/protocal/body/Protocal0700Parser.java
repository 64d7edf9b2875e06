/*
 * Holds one int status field and has no logic of its own.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * LED switch, 1 = on.
 */
public class Protocal0700Parser extends BaseProtoBufParser {
    public int status;
}
