package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Third-party login reply (298), kept as the raw JSON text.
 */
public class CmdAppPartyLoginAuthResult extends BaseResult {
    /**
     * Public and also behind accessors; null until set.
     */
    public String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
