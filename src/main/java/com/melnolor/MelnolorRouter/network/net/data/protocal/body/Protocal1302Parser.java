/*
 * Holds four automatic-protection switches in one immutable protobuf guard_info message, which an
 * instance initializer sets to 1 for every switch. getAutoState and setAutoState share one type
 * mapping: 0 is login anti-crack, 1 wireless anti-crack and 2 DNS anti-hijack. Any other value
 * selects the system anti-attack switch. setAutoState stores a rebuilt copy and returns this,
 * while setGuard_info replaces the whole message.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;

/**
 * The automatic protection switches and their states.
 * */
public class Protocal1302Parser extends BaseProtoBufParser {
    private UcMSafeCheck.guard_info guard_info;

    {
        // Runs during the construction of every instance, so a new parser reports 1 for all four
        // types until other values are set.
        guard_info = UcMSafeCheck.guard_info.newBuilder()
                .setSysAntiAttack(1)
                .setDnsAntiHijack(1)
                .setWlAntiCrack(1)
                .setLoginAntiCrack(1)
                .build();
    }

    /**
     * 获取自动防护的信息
     *
     * @param type 0 -- Prevent violent cracking password
     *             1 -- Prevent wireless password cracking
     *             2 -- Illegal DNS over hijacking protection
     *             3 -- Ward off DOS attack
     * @return 0 -- Close
     * 1 -- Open
     */
    public int getAutoState(int type) {
        int state;

        switch (type) {
            case 0:
                state = guard_info.getLoginAntiCrack();
                break;
            case 1:
                state = guard_info.getWlAntiCrack();
                break;
            case 2:
                state = guard_info.getDnsAntiHijack();
                break;
            // Catches 3 and every other value, negative or too large, so no type is ever rejected.
            default:
                state = guard_info.getSysAntiAttack();
                break;
        }

        return state;
    }

    public Protocal1302Parser setAutoState(int type, int state) {

        switch (type) {
            case 0:
                guard_info = guard_info.toBuilder().setLoginAntiCrack(state).build();
                break;
            case 1:
                guard_info = guard_info.toBuilder().setWlAntiCrack(state).build();
                break;
            case 2:
                guard_info = guard_info.toBuilder().setDnsAntiHijack(state).build();
                break;
            default:
                guard_info = guard_info.toBuilder().setSysAntiAttack(state).build();
                break;
        }
        return this;
    }

    public UcMSafeCheck.guard_info getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(UcMSafeCheck.guard_info guard_info) {
        this.guard_info = guard_info;
    }
}
