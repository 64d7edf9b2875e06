/*
 * Holds one Macfilter.mf_lists message in a public field, reachable directly or through its
 * unchecked getter and setter.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;

public class Protocal2100Parser  extends BaseProtoBufParser{

	public Macfilter.mf_lists mf_lists;

	public Macfilter.mf_lists getMf_lists() {
		return mf_lists;
	}

	public void setMf_lists(Macfilter.mf_lists mf_lists) {
		this.mf_lists = mf_lists;
	}
	
}
