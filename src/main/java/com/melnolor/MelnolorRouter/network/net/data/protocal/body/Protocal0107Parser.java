/*
 * Wraps one UcMSystem.proto_schedule_reboot_info message alongside resp_code; the public field and
 * its plain getter and setter hold the same reference, which is null until set.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;

public class Protocal0107Parser extends BaseProtoBufParser {
    public UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info;

    public UcMSystem.proto_schedule_reboot_info getProto_schedule_reboot_info() {
        return proto_schedule_reboot_info;
    }

    public void setProto_schedule_reboot_info(UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info) {
        this.proto_schedule_reboot_info = proto_schedule_reboot_info;
    }
}
