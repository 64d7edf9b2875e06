/*
 * Reply holding an authkey string next to the inherited resp_code.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0105Parser extends BaseProtoBufParser {
    public String authkey;
}
