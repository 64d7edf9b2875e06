package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Adds only limit_type to BaseProtoBufParser, and it starts at 0.
 */
public class Protocal1202Parser extends BaseProtoBufParser {
    /**
     * access time limit type
     * */
    public int limit_type;
}
