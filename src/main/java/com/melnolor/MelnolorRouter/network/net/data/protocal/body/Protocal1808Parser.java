/*
 * Holds one Wan.WanRate message, stored and returned through a plain setter and getter that do no
 * checks, so null passes through.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1808Parser extends BaseProtoBufParser{
	
	Wan.WanRate wanRate;

	public Wan.WanRate getWanRate() {
		return wanRate;
	}

	public void setWanRate(Wan.WanRate wanRate) {
		this.wanRate = wanRate;
	}
	
}
