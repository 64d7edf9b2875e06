/*
 * Adds nothing to BaseProtoBufParser; all behaviour comes from the base class.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1103Parser extends BaseProtoBufParser {
}
