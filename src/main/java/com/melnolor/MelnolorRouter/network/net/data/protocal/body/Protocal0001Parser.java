/*
 * Status reply with a status code and an error message; its nested Protocal0328Parser is created
 * up front, so it is not null by default.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class Protocal0001Parser extends BaseProtoBufParser {
    public short status;
    public String err_msg;
    public Protocal0328Parser update_status = new Protocal0328Parser();
}
