/*
 * Keeps QoS settings as two immutable protobuf messages, both starting as empty default instances:
 * qosRules for the global rule and qosInfo for per-device rules. The per-device getters index
 * qosInfo's rule list by pos. The global getters always read entry 0 of qosRules and its nested
 * qos_rule. Each setter copies one rule into a builder, changes one field, rebuilds qosInfo with
 * that rule back in the same slot, stores it and returns this for chaining. Until parsed messages
 * replace the defaults, every getter and setter indexes an empty list and throws.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;

import java.util.ArrayList;

public class Protocal1100Parser extends BaseProtoBufParser {

    public ArrayList<OlHostDev> QosDevArray = new ArrayList<OlHostDev>();

    /**
     * Stores globally configured qos rules,
     * including upper and lower bounds, device priorities, etc.
     *
     */
    public UcMHandQos.qos_rules qosRules = UcMHandQos.qos_rules.newBuilder().build();
    /**
     * Qos information individually configured for a single device
     *
     */
    public UcMHandQos.hand_qos_info qosInfo = UcMHandQos.hand_qos_info.newBuilder().build();

    /**
     * Returns the enable value of the rule at index pos in qosInfo. pos must lie between 0 and the
     * rule count minus one, or the protobuf list lookup throws IndexOutOfBoundsException.
     */
    public int getEnable(int pos) {
        int rst;
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = _qosInfo.getRule(pos);
        rst = rule.getEnable();
        return rst;
    }

    /**
     * get download rate of a device rule
     * @param pos index of the rule
     * */
    public float getDownRate(int pos) {
        float rst;
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = _qosInfo.getRule(pos);
        // setDrate writes this value from an int, so any rate stored through this class comes back
        // as a whole number in float form.
        rst = rule.getDRate();
        return rst;
    }

    /**
     * Does the same lookup as getDownRate but returns the rule's URate, the upload value written
     * by setURate.
     */
    public float getUpRate(int pos) {
        float rst;
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = _qosInfo.getRule(pos);
        rst = rule.getURate();
        return rst;
    }

    /**
     * Smart speed mode
     */
    public int getSmartMode() {
        int rst;
        UcMHandQos.qos_rules _qosRules = qosRules;
        // Only the first qos_rule_t entry is read, and every global getter here does the same, so
        // any later entries in qosRules are ignored.
        UcMHandQos.qos_rule_t ruleT = _qosRules.getQosRule(0);
        UcMHandQos.qos_rule qosRule = ruleT.getQosRule();
        rst = qosRule.getDevMode();
        return rst;
    }

    /**
     * Returns limitUp by the same path getSmartMode takes: entry 0 of qosRules, then its nested
     * qos_rule.
     */
    public float getUpLimit() {
        float rst;
        UcMHandQos.qos_rules _qosRules = qosRules;
        UcMHandQos.qos_rule_t ruleT = _qosRules.getQosRule(0);
        UcMHandQos.qos_rule qosRule = ruleT.getQosRule();
        rst = qosRule.getLimitUp();
        return rst;
    }

    /**
     * Download counterpart of getUpLimit, reading limitDown from entry 0.
     */
    public float getDownLimit() {
        float rst;
        UcMHandQos.qos_rules _qosRules = qosRules;
        UcMHandQos.qos_rule_t ruleT = _qosRules.getQosRule(0);
        UcMHandQos.qos_rule qosRule = ruleT.getQosRule();
        rst = qosRule.getLimitDown();
        return rst;
    }

    /**
     * Maps each QosPriority constant to one field of the priority_ext_t inside entry 0 of
     * qosRules. Every case repeats the same four steps and differs only in the final getter.
     */
    public int getPriority(QosPriority type) {
        int rst;
        // This initial 1 is returned only for a constant that has no case. All twelve QosPriority
        // constants have one, and a null type throws NullPointerException at the switch.
        rst = 1;
        switch (type) {
            case communication:
                UcMHandQos.qos_rules _qosRules = qosRules;
                UcMHandQos.qos_rule_t ruleT = _qosRules.getQosRule(0);
                UcMHandQos.qos_rule qosRule = ruleT.getQosRule();
                UcMHandQos.priority_ext_t priorityExt = qosRule.getPriority();
                rst = priorityExt.getCommunication();
                break;
            case p2p:
                // Locals declared in the communication case are scoped to the whole switch block.
                // Later cases reuse them but must assign each one again before reading it.
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getP2P();
                break;
            case client_video:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getClientVideo();
                break;
            case internet_music:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getInternetMusic();
                break;
            case internet_game:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getInternetGame();
                break;
            case mobile_game:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getMobileGame();
                break;
            case web_game:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getWebGame();
                break;
            case battle_platform:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getBattlePlatform();
                break;
            case stock_band:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getStockBand();
                break;
            case mobile_life:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getMobileLife();
                break;
            case common_protocol1:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getCommonProtocol();
                break;
            case http:
                _qosRules = qosRules;
                ruleT = _qosRules.getQosRule(0);
                qosRule = ruleT.getQosRule();
                priorityExt = qosRule.getPriority();
                rst = priorityExt.getHttp();
                break;
        }
        return rst;
    }


    /**
     * Selector for getPriority: each constant picks one traffic category's priority field.
     */
    public enum QosPriority {
        communication,
        p2p,
        client_video,
        internet_music,
        internet_game,
        mobile_game,
        web_game,
        battle_platform,
        stock_band,
        mobile_life,
        common_protocol1,
        http;
    }

    /**
     * Replaces the enable value of the rule at pos and returns this. The rule is copied and
     * rebuilt, then put back into a rebuilt qosInfo, which is stored last. If pos is out of range,
     * the method throws before qosInfo changes.
     */
    public Protocal1100Parser setEnable(int pos, int enable) {
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = qosInfo.getRule(pos);
        rule = rule.toBuilder().setEnable(enable).build();
        // Removing before inserting keeps the list length and order. For rules [A, B, C] and pos
        // 1, removeRule gives [A, C] and addRule(1, B') gives [A, B', C]. Inserting alone would
        // push B to index 2.
        _qosInfo = _qosInfo.toBuilder().removeRule(pos).addRule(pos, rule).build();
        qosInfo = _qosInfo;
        return this;
    }

    /**
     * Uses the same copy, rebuild and reinsert steps as setEnable, changing DRate.
     */
    public Protocal1100Parser setDrate(int pos, int drate) {
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = qosInfo.getRule(pos);
        rule = rule.toBuilder().setDRate(drate).build();
        _qosInfo = _qosInfo.toBuilder().removeRule(pos).addRule(pos, rule).build();
        qosInfo = _qosInfo;
        return this;
    }

    /**
     * Uses the same steps again, this time for URate.
     */
    public Protocal1100Parser setURate(int pos, int urate) {
        UcMHandQos.hand_qos_info _qosInfo = qosInfo;
        UcMHandQos.hand_qos_rule rule = qosInfo.getRule(pos);
        rule = rule.toBuilder().setURate(urate).build();
        _qosInfo = _qosInfo.toBuilder().removeRule(pos).addRule(pos, rule).build();
        qosInfo = _qosInfo;
        return this;
    }

}
