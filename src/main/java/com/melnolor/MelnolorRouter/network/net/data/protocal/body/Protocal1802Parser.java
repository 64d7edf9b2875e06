/*
 * Carries a Wan.WanCfg message that stays null until setWanCfg stores one.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1802Parser extends BaseProtoBufParser {
    public Wan.WanCfg wanCfg;

    public Wan.WanCfg getWanCfg() {
        return wanCfg;
    }

    public void setWanCfg(Wan.WanCfg wanCfg) {
        this.wanCfg = wanCfg;
    }
}
