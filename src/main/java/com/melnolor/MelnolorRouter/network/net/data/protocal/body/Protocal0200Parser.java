/*
 * Empty reply type that carries only resp_code, inherited with a default of -1.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0200Parser extends BaseProtoBufParser {
}
