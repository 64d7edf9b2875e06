/*
 * Empty subclass; everything it does comes from BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1701Parser extends BaseProtoBufParser {
}
