package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Cloud account auth, the server's random number (reply 15); null when the TLV is absent.
 */
public class CmdAppCloudAuthAResult extends BaseResult {
    /**
     * The whole TLV; the random bytes are randNum.getValue().
     */
    public Tlv randNum;
}
