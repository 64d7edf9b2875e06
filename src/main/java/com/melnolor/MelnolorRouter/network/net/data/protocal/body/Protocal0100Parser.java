/*
 * Device description reply holding firmware and hardware strings, a MAC, a mesh id, modes and
 * flags; soft_ver and sn default to "" and guide_done to -1.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0100Parser extends BaseProtoBufParser {

    public mode[] modes;
    public String soft_ver = "";
    public String mac;
    public String firm;
    public String model;
    public String hard_ver;
    public String mesh_id;
    public int dev_mode;
    public int wifi_mode;
    public int relase_date;
    public String wanType;
    public int guide_done = -1;

    public class mode {
        public int[] cmd = new int[3];
    }

    public String sn = "";

    public Protocal0100Parser() {
    }

    /**
     * Allocates i modes, each with its own three-slot cmd array; the no-argument constructor
     * leaves modes null.
     */
    public Protocal0100Parser(int i) {
        modes = new mode[i];
        for (int j = 0; j < i; ++j) {
            modes[j] = new mode();
        }
    }

}
