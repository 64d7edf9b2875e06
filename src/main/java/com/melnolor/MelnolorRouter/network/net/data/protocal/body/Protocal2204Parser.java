/*
 * Holds one Family.familyGroup message; the setter stores its argument as given, null included,
 * and the getter returns it.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;

public class Protocal2204Parser extends BaseProtoBufParser{
	
	public Family.familyGroup familyGroup;

	public Family.familyGroup getFamilyGroup() {
		return familyGroup;
	}

	public void setFamilyGroup(Family.familyGroup familyGroup) {
		this.familyGroup = familyGroup;
	}
	
}
