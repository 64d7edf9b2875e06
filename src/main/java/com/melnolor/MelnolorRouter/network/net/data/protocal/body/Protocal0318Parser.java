/*
 * Reply carrying one account string besides the inherited resp_code.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0318Parser extends BaseProtoBufParser {
	public String account ;
}
