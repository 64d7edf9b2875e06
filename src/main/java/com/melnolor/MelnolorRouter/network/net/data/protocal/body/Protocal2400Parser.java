/*
 * Holds one int, sta, which starts at -100 until something assigns it.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal2400Parser extends BaseProtoBufParser {
    public int sta = -100;
}
