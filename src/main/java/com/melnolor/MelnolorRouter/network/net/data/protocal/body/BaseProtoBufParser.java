/*
 * Base for response holders, carrying resp_code (default -1); toString prepends it because
 * BaseResult's reflection skips inherited fields.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

public abstract class BaseProtoBufParser extends BaseResult {
	public short resp_code = -1;

	@Override
	public String toString(){
		String string = "resp_code=["+resp_code+"] ";
		return "["+string+super.toString();
	}
}
