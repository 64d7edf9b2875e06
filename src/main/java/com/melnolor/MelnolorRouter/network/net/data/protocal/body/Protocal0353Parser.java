/*
 * Holds up_speed and down_speed ints plus the inherited resp_code.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0353Parser extends BaseProtoBufParser {
	public int up_speed;
	public int down_speed;
}
