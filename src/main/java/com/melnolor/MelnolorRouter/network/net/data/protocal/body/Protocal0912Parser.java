/*
 * Declares no fields or methods; everything comes from BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0912Parser extends BaseProtoBufParser {

}
