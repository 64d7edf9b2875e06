package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.HashMap;

/**
 * Holds a new firmware version, its size, an int-keyed string map that starts null, and a
 * description grid of n by m null cells.
 */
public class Protocal0324Parser extends BaseProtoBufParser {
    public String[][] description;
    public String new_fw_ver;
    public int fw_size;
    public HashMap<Integer, String> intKeyedStrings;

    public Protocal0324Parser(int n, int m) {
        description = new String[n][m];
    }
}
