/*
 * Empty subclass that adds no fields or methods to BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1101Parser extends BaseProtoBufParser {

}
