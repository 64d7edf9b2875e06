package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;

/**
 * Interface IP information, used to detect a WAN/LAN address conflict.
 */
public class Protocal0605Parser extends BaseProtoBufParser {
    /**
     * Null until assigned; it has no default instance, unlike the WAN and guest parsers.
     */
    public UcMWan.proto_interface_ip_info proto_interface_ip_info_2;
}
