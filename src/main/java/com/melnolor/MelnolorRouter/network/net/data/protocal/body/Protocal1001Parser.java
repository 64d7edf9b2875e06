package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.ArrayList;

/**
 * All hosts (0x0a01): allBaseInfoHosts[i] and allRulesHosts[i] describe the same host.
 */
public class Protocal1001Parser extends BaseProtoBufParser {
    public ArrayList<OlHostDev> allBaseInfoHosts;
    public ArrayList<AllRulesHost> allRulesHosts;

    public class AllRulesHost {
    }

    /**
     * AllRulesHost is an inner class and needs an enclosing instance; note that both lists start
     * null.
     */
    public AllRulesHost getHost() {
        return new AllRulesHost();
    }
}
