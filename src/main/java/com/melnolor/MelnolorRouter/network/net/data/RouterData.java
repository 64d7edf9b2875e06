/*
 * Describes one router for the screens, whether found on the local network or listed by the cloud,
 * and is serializable so it can travel between them. Fields are set through chained setters that
 * each return this same object, so a router can be built in one expression. compareTo orders lists
 * by three keys in turn: selected, then online, then bind time.
 */
package com.melnolor.MelnolorRouter.network.net.data;

import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;

import java.io.Serializable;

/**
 * A router found on the local network (UDP) or in the cloud router list; passed between screens
 * as the "ROUTER" extra. Setters chain. Sorts the selected router first, then online ones, then by
 * bind time, earliest first.
 */
public class RouterData implements Serializable, Comparable<RouterData> {
    private String mesh;
    private String sn;
    private String ssid;
    private String firm;
    private boolean local;
    private boolean online;
    private boolean selected;
    private boolean localIsCloudBind;
    /**
     * No getter; only compareTo reads it.
     */
    private long bindtime;
    /**
     * CmdWhereRouteAResult implements Serializable, which this field needs for RouterData to
     * serialize.
     */
    private CmdWhereRouteAResult addr;
    /**
     * Public, and also written by setShared, which chains.
     */
    public boolean isShared;
    /**
     * -1 until a basic-info reply gives the guide-done flag.
     */
    public int guide_done = -1;

    public String getMesh() {
        return mesh;
    }

    public RouterData setMesh(String mesh) {
        this.mesh = mesh;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public RouterData setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public RouterData setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getFirm() {
        return firm;
    }

    public RouterData setFirm(String firm) {
        this.firm = firm;
        return this;
    }

    public boolean isLocal() {
        return local;
    }

    public RouterData setLocal(boolean local) {
        this.local = local;
        return this;
    }

    public boolean isOnline() {
        return online;
    }

    public RouterData setOnline(boolean online) {
        this.online = online;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public RouterData setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isLocalIsCloudBind() {
        return localIsCloudBind;
    }

    public RouterData setLocalIsCloudBind(boolean localIsCloudBind) {
        this.localIsCloudBind = localIsCloudBind;
        return this;
    }

    public RouterData setBindtime(long bindtime) {
        this.bindtime = bindtime;
        return this;
    }

    public RouterData setShared(boolean shared) {
        this.isShared = shared;
        return this;
    }

    public CmdWhereRouteAResult getAddr() {
        return addr;
    }

    public RouterData setAddr(CmdWhereRouteAResult addr) {
        this.addr = addr;
        return this;
    }

    @Override
    public int compareTo(RouterData o) {
        // Keys are checked in order, so the selected router leads even when offline: a selected
        // offline router bound at 300 sorts before an unselected online one bound at 100.
        if (selected != o.selected) {
            return selected ? -1 : 1;
        }
        if (online != o.online) {
            return online ? -1 : 1;
        }
        // Long.compare avoids the overflow that subtracting two long bind times and narrowing to
        // int could give; equal times compare as equal.
        return Long.compare(bindtime, o.bindtime);
    }
}
