/*
 * Holds one Wlan.WlanRoaming message; the setter stores its argument unchanged, and the getter
 * returns that same reference, which is null until set.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1904Parser extends BaseProtoBufParser{
	
	public Wlan.WlanRoaming wlanRoaming;

	public Wlan.WlanRoaming getWlanRoaming() {
		return wlanRoaming;
	}

	public void setWlanRoaming(Wlan.WlanRoaming wlanRoaming) {
		this.wlanRoaming = wlanRoaming;
	}
	
}
