/*
 * Holds one Advance.PortFwdList message in a public field, with a plain getter and setter that
 * pass the reference through unchanged.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2300Parser extends BaseProtoBufParser{
	
	public Advance.PortFwdList portFwdList;

	public Advance.PortFwdList getPortFwdList() {
		return portFwdList;
	}

	public void setPortFwdList(Advance.PortFwdList portFwdList) {
		this.portFwdList = portFwdList;
	}
	
}
