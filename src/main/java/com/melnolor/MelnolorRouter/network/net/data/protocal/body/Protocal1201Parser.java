/*
 * Declares a parser subclass with no fields or methods of its own.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1201Parser extends BaseProtoBufParser {

}
