package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Cloud version auth, the server's random number (reply 19); null when the TLV is absent.
 */
public class CmdAppEncryptAResult extends BaseResult {
    /**
     * The whole TLV; the random bytes are randNum.getValue().
     */
    public Tlv randNum;
}
