/*
 * Holds one Advance.DeviceAssistant message; the setter stores its argument as given, null
 * included, and the getter hands back that reference.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2310Parser extends BaseProtoBufParser{
	
	public Advance.DeviceAssistant deviceAssistant;

	public Advance.DeviceAssistant getDeviceAssistant() {
		return deviceAssistant;
	}

	public void setDeviceAssistant(Advance.DeviceAssistant deviceAssistant) {
		this.deviceAssistant = deviceAssistant;
	}
	
}
