/*
 * Holds one int status field and has no logic of its own.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Energy mode, 1 = working.
 */
public class Protocal0704Parser extends BaseProtoBufParser {
    public int status;
}
