/*
 * An empty subclass whose fields and behavior all come from BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0500Parser extends BaseProtoBufParser {

}
