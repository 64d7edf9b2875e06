package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.LinkedHashMap;

/**
 * Unknown devices that joined, keyed by MAC in message order.
 */
public class Protocal0903Parser extends BaseProtoBufParser {
    /**
     * Keeps first-insertion order; a repeated MAC replaces the value but keeps its original place.
     */
    public LinkedHashMap<String, StrangeDevice> strangeDeviceMap = new LinkedHashMap<>();
}
