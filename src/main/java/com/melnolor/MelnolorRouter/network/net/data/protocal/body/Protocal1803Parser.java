/*
 * Carries a Wan.WanConnType value, null until set, through a plain getter and setter.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1803Parser extends BaseProtoBufParser {
    public Wan.WanConnType wanConnType;

    public Wan.WanConnType getWanConnType() {
        return wanConnType;
    }

    public void setWanConnType(Wan.WanConnType wanConnType) {
        this.wanConnType = wanConnType;
    }
}
