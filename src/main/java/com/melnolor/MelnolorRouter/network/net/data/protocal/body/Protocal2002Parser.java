/*
 * Holds one Onhosts.DeviceMarkList message; unlike the host list holder, its setter stores the
 * argument as given, with no reordering.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

public class Protocal2002Parser extends BaseProtoBufParser{

	public Onhosts.DeviceMarkList deviceMarkList;

	public Onhosts.DeviceMarkList getDeviceMarkList() {
		return deviceMarkList;
	}
	public void setDeviceMarkList(Onhosts.DeviceMarkList deviceMarkList) {
		this.deviceMarkList = deviceMarkList;
	}
	
}
