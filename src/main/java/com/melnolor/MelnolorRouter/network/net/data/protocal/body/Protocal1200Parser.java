/*
 * Keeps parent-control data as an immutable protobuf message, info, which starts as an empty
 * default instance, alongside a public ruleArray list. getPcSwitch reads pcFlag of the rule at
 * pos. setPcSwitch copies that rule with a new flag, rebuilds info with it in the same slot,
 * stores it and returns this.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;

import java.util.ArrayList;

public class Protocal1200Parser extends BaseProtoBufParser {
    /**
     *  realtime device rule list
     */
    public ArrayList<OlHostDev> ruleArray = new ArrayList<OlHostDev>();
    /**
     *  parent control information
     */
    public UcMParentControl.parent_control_info info = UcMParentControl.parent_control_info.newBuilder().build();

    /**
     * pos must be a valid rule index; with the default empty info, any pos throws.
     */
    public int getPcSwitch(int pos) {
        int rst;
        UcMParentControl.parent_control_info __info;
        UcMParentControl.parent_control_rule rule;
        __info = info;
        rule = __info.getRule(pos);
        rst = rule.getPcFlag();
        return rst;
    }

    public Protocal1200Parser setPcSwitch(int pos, int pcflag) {
        UcMParentControl.parent_control_info __info;
        UcMParentControl.parent_control_rule rule;
        __info = info;
        rule = __info.getRule(pos);
        rule = rule.toBuilder().setPcFlag(pcflag).build();
        __info = __info.toBuilder().removeRule(pos).addRule(pos, rule).build();
        info = __info;
        return this;
    }


}
