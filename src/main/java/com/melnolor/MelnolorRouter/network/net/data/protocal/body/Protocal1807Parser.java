/*
 * Carries a single public boolean status on top of BaseProtoBufParser.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal1807Parser extends BaseProtoBufParser{
	
	public boolean status;

}
