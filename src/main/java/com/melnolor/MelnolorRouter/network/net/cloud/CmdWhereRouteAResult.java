package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

import java.io.Serializable;

/**
 * Address of a router: the devices server given by the cloud (reply 233) or the router itself on
 * port 9000.
 */
public class CmdWhereRouteAResult extends BaseResult implements Serializable {
    public String ip;
    public int port;

    /**
     * Serializable because RouterData, passed between screens, holds one in addr. The port is not
     * range-checked.
     */
    public CmdWhereRouteAResult(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
