package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Cloud account auth result (reply 17): whether the server wants the following frames compressed and encrypted.
 */
public class CmdAppCloudAuthLResult extends BaseResult {
    /**
     * Both stay false when the parser leaves them unset.
     */
    public boolean compress;
    public boolean encrypt;
}
