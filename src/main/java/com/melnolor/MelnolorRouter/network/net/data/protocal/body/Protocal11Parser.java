/*
 * Empty subclass of BaseProtocalParser rather than the protobuf base class.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal11Parser extends BaseProtocalParser {
}
