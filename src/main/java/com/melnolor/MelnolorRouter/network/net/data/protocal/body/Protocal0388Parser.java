/*
 * Wraps one UcMOlUpgrade.multi_version_info_t message alongside resp_code; the public field is
 * also reachable through a plain getter and setter, and stays null until set.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

public class Protocal0388Parser extends BaseProtoBufParser {
    public UcMOlUpgrade.multi_version_info_t multi_version_info_t;

    public UcMOlUpgrade.multi_version_info_t getMulti_version_info_t() {
        return multi_version_info_t;
    }

    public void setMulti_version_info_t(UcMOlUpgrade.multi_version_info_t multi_version_info_t) {
        this.multi_version_info_t = multi_version_info_t;
    }
}
