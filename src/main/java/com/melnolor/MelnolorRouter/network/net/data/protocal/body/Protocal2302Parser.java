/*
 * Holds one Advance.UPnPCfg message; the accessor names keep the field's lowercase u, as in
 * getuPnPCfg and setuPnPCfg.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

/**
 * 高级功能－UPnP
 */
public class Protocal2302Parser extends BaseProtoBufParser {
	public Advance.UPnPCfg uPnPCfg;
	
	public Advance.UPnPCfg getuPnPCfg() {
		return uPnPCfg;
	}

	public void setuPnPCfg(Advance.UPnPCfg uPnPCfg) {
		this.uPnPCfg = uPnPCfg;
	}

}
