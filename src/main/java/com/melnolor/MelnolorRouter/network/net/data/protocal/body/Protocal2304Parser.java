/*
 * Holds one Advance.AutoMaint message in a public field; the setter assigns its argument
 * unchanged, and the getter returns it, null until set.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

/**
 * 高级功能-获取自动维护设置 
 */
public class Protocal2304Parser extends BaseProtoBufParser{
	
	public Advance.AutoMaint autoMaint;

	public Advance.AutoMaint getAutoMaint() {
		return autoMaint;
	}

	public void setAutoMaint(Advance.AutoMaint autoMaint) {
		this.autoMaint = autoMaint;
	}

	
}
