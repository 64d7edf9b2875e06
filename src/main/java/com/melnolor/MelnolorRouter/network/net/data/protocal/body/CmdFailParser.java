/*
 * Carries mesh, sn, ip and port values, with plain getters and setters, on top of the inherited
 * resp_code.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

public class CmdFailParser extends BaseProtoBufParser {

    public String mesh ;
    public String sn ;
    public String ip ;
    public int port ;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getMesh() {
        return mesh;
    }
    public void setMesh(String mesh) {
        this.mesh = mesh;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    public String getIp() {
        return ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "mesh = " + mesh +" sn = " + sn + " ip = " + ip + " port = " + port;
    }


}
