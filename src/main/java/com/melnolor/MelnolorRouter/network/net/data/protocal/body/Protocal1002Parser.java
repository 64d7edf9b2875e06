/*
 * Models one host record as AllRulesHost: an OlHostDev, a list of per-sample traffic counts, the
 * raw host protobuf and a Protocal1100Parser rule. getHost and getFlowInfoMsg only build empty
 * inner objects, which the caller fills and stores.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;

import java.util.ArrayList;

/**
 * One host with its rules (0x0a02): base info, traffic samples and its QoS rule.
 */
public class Protocal1002Parser extends BaseProtoBufParser {
    public AllRulesHost allRulesHost;

    public class AllRulesHost {
        public OlHostDev olHostDev = new OlHostDev(11);
        public ArrayList<FlowInfoMsg> flowInfoMsgs = new ArrayList<>();
        public UcMOlHost.host_info_msg host_info_msg_2;
        public Protocal1100Parser qosNewRule;

        public class FlowInfoMsg {
            public int time;
            public long up_bytes;
            public long down_bytes;
        }

        public FlowInfoMsg getFlowInfoMsg() {
            return new FlowInfoMsg();
        }
    }

    public AllRulesHost getHost() {
        return new AllRulesHost();
    }
}
