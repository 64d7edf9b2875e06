/*
 * Holds one Advance.QosRule message, with a plain getter and setter over a public field and no
 * checks.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2308Parser extends BaseProtoBufParser{

	public Advance.QosRule qosRule;

	public Advance.QosRule getQosRule() {
		return qosRule;
	}

	public void setQosRule(Advance.QosRule qosRule) {
		this.qosRule = qosRule;
	}
	
}
