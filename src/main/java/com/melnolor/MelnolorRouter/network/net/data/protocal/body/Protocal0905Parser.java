package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.HashMap;

/**
 * Black list, keyed by MAC.
 */
public class Protocal0905Parser extends BaseProtoBufParser {
    /**
     * HashMap has no order; for a repeated MAC only the last device is kept.
     */
    public HashMap<String, OlHostDev> blackListHash = new HashMap<>();
}
