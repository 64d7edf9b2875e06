package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * Detected WAN type per WAN port (0 DHCP, 1 static, 2 PPPoE).
 */
public class Protocal0603Parser extends BaseProtoBufParser {
    public int[] set_guide_Status;

    /**
     * Every port starts at 0, which reads as DHCP until set.
     */
    public Protocal0603Parser(int count) {
        set_guide_Status = new int[count];
    }
}
