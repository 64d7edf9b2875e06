/*
 * Holds system state numbers: uptime, total and used amounts, system time, an idle value, a time
 * zone and a maximum frequency.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0101Parser extends BaseProtoBufParser {
    public int uptime;
    public int total;
    public int used;
    public long systime;
    public int curr_idle;
    public String time_zone;

    public int max_freq;
}
