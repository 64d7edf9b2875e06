package com.melnolor.MelnolorRouter.model.usb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a USB directory reply: a result code, a message, a "stok" string and a list of
 * entries, each mapped by its JSON key.
 */
public class UsbDirectory {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private List<Info> info = new ArrayList<Info>();
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("stok")
    @Expose
    private String stok;

    /**
     *
     * @return
     *     The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     *
     * @param code
     *     The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     *
     * @return
     *     The info
     */
    public List<Info> getInfo() {
        return info;
    }

    /**
     *
     * @param info
     *     The info
     */
    public void setInfo(List<Info> info) {
        this.info = info;
    }

    /**
     *
     * @return
     *     The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     *
     * @param msg
     *     The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     *
     * @return
     *     The stok
     */
    public String getStok() {
        return stok;
    }

    /**
     *
     * @param stok
     *     The stok
     */
    public void setStok(String stok) {
        this.stok = stok;
    }

}
