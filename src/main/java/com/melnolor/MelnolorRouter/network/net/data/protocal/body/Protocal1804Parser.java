/*
 * Carries a Wan.nWanDiag message that stays null until setnWanDiag stores one.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1804Parser extends BaseProtoBufParser {

    public Wan.nWanDiag nWanDiag;

    public Wan.nWanDiag getnWanDiag() {
        return nWanDiag;
    }

    public void setnWanDiag(Wan.nWanDiag nWanDiag) {
        this.nWanDiag = nWanDiag;
    }
}
