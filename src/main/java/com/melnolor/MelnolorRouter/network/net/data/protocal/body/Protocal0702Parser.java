package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.io.Serializable;

/**
 * Wireless timer: Wi-Fi off from start_time to end_time (minutes after 0:00) on the days whose
 * bits are set in day. Passed between screens as a Serializable extra.
 */
public class Protocal0702Parser extends BaseProtoBufParser implements Serializable {
    public boolean status;
    public int start_time;
    public int end_time;
    /**
     * Several bits may be set; start_time 1380 and end_time 420 mean 23:00 to 7:00.
     */
    public int day;
}
