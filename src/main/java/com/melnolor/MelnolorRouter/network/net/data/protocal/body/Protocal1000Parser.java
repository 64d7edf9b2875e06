package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.ArrayList;

/**
 * Online hosts (0x0a00); discribe keeps the reply's text form.
 */
public class Protocal1000Parser extends BaseProtoBufParser {
    /**
     * Empty rather than null by default; order and duplicates are kept as added.
     */
    public ArrayList<OlHostDev> olHostDevArray = new ArrayList<>();
    public String discribe;
}
