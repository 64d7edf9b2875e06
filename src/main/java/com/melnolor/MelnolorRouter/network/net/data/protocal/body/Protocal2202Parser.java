/*
 * Holds one Family.UserGroup message in a public field, with a getter and setter that do no
 * validation.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

public class Protocal2202Parser extends BaseProtoBufParser{
	
	public Family.UserGroup userGroup;

	public Family.UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(Family.UserGroup userGroup) {
		this.userGroup = userGroup;
	}
	
}
