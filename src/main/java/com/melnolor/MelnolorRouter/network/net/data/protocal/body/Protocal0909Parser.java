package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.HashMap;

/**
 * White (trust) list, keyed by MAC.
 */
public class Protocal0909Parser extends BaseProtoBufParser {
    /**
     * HashMap has no order; for a duplicate MAC the last entry wins.
     */
    public HashMap<String, OlHostDev> witheListHash = new HashMap<>();
}
