/*
 * Carries a BasicInfo.MeshIdInfo message that is null until setMeshIdInfo stores one; the getter
 * returns that same reference.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;

/**
 * mesh Id info
 * */
public class Protocal1605Parser extends BaseProtoBufParser {
    public BasicInfo.MeshIdInfo meshIdInfo;

    public BasicInfo.MeshIdInfo getMeshIdInfo() {
        return meshIdInfo;
    }

    public void setMeshIdInfo(BasicInfo.MeshIdInfo meshIdInfo) {
        this.meshIdInfo = meshIdInfo;
    }
}
