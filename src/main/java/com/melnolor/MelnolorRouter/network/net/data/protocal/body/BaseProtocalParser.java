/*
 * Base result with resp_code defaulting to -1; BaseResult's toString does not list it.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

public abstract class BaseProtocalParser extends BaseResult {
	public short resp_code = -1;

}
