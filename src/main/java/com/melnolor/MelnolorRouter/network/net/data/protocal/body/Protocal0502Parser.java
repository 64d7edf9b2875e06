/*
 * Declares no fields or methods; everything comes from BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0502Parser extends BaseProtoBufParser {

}
