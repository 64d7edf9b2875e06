/*
 * Adds no members; all its behavior comes from BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1900Parser extends BaseProtoBufParser {

}
