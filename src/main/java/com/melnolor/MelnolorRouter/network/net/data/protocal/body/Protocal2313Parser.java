/*
 * Holds one Advance.ElinkConfig message; the field is package-private, so code outside this
 * package reaches it only through the getter and setter.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2313Parser extends BaseProtoBufParser{
	Advance.ElinkConfig elinkConfig;

	public Advance.ElinkConfig getElinkConfig() {
		return elinkConfig;
	}
	public void setElinkConfig(Advance.ElinkConfig elinkConfig) {
		this.elinkConfig = elinkConfig;
	}
}
