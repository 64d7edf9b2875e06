/*
 * Adds no fields or methods to BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1705Parser extends BaseProtoBufParser {
}
