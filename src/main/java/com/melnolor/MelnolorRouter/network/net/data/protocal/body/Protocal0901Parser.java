/*
 * Holds one int status field and has no logic of its own.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Anti-rub-net switch.
 */
public class Protocal0901Parser extends BaseProtoBufParser {
    public int status;
}
