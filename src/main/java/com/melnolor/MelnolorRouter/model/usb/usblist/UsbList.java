/*
 * Maps a Gson response made of a numeric code and a list of usblist Info entries.
 */
package com.melnolor.MelnolorRouter.model.usb.usblist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UsbList {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Starts as an empty list, so getInfo gives an empty list rather than null when the info key
     * is absent from the JSON.
     */
    @SerializedName("info")
    @Expose
    private List<Info> info = new ArrayList<Info>();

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

}
