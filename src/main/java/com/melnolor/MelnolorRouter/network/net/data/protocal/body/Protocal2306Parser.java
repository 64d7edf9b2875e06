/*
 * Holds one Advance.DhcpCfg message, stored and returned unchanged through a public field, getter
 * and setter.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2306Parser extends BaseProtoBufParser{

	public Advance.DhcpCfg dhcpCfg;

	public Advance.DhcpCfg getDhcpCfg() {
		return dhcpCfg;
	}

	public void setDhcpCfg(Advance.DhcpCfg dhcpCfg) {
		this.dhcpCfg = dhcpCfg;
	}
	
}
