/*
 * Five int counters, pos, time, sec_left, fw_size and recved, all starting at 0.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0328Parser extends BaseProtoBufParser {
    public int pos ;
    public int time ;
    public int sec_left ;
    public int fw_size ;
    public int recved ;
}
