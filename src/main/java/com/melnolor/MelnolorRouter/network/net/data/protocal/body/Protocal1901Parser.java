/*
 * Holds one Wlan.WlanCfgAll message; the field is public, and the setter stores its argument as
 * given, null included.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1901Parser extends BaseProtoBufParser{
	
	public Wlan.WlanCfgAll wlanCfgAll;

	public Wlan.WlanCfgAll getWlanCfgAll() {
		return wlanCfgAll;
	}

	public void setWlanCfgAll(Wlan.WlanCfgAll wlanCfgAll) {
		this.wlanCfgAll = wlanCfgAll;
	}
	
}
