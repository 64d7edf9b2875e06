/*
 * A bare subclass of BaseProtoBufParser with no members.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal2201Parser extends BaseProtoBufParser{
	
}
