/*
 * Holds one Family.TimeGroup message; the setter assigns it unchanged, and the getter returns that
 * reference, null until set.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

public class Protocal2200Parser extends BaseProtoBufParser{
	
	public Family.TimeGroup timeGroup;

	public Family.TimeGroup getTimeGroup() {
		return timeGroup;
	}

	public void setTimeGroup(Family.TimeGroup timeGroup) {
		this.timeGroup = timeGroup;
	}
	
}
