/*
 * Parser subclass whose only addition is one public int flag, default 0.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1102Parser extends BaseProtoBufParser {
    public int global_en; // global enable flag

}
