package com.melnolor.MelnolorRouter.network.net.data.gson;

/**
 * Gson model of a push payload naming a device (mac) on a router (sn).
 */
public class XgJson {
    /**
     * Gson matches these names to the payload keys, so renaming a field breaks parsing.
     */
    public String mac;
    public String sn;
}
