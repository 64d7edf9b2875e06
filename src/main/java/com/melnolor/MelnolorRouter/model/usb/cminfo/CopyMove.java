/*
 * Maps a Gson response holding a numeric code and one cminfo Info object. Only fields marked
 * @Expose take part, under their @SerializedName keys, and the with-methods set a field and return
 * the same instance so calls can be chained.
 */
package com.melnolor.MelnolorRouter.model.usb.cminfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyMove {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private Info info;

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
    public Info getInfo() {
        return info;
    }

    /**
     *
     * @param info
     *     The info
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Returns this object, not a copy, so a chain of with-calls updates one instance.
     */
    public CopyMove withCode(Integer code) {
        this.code = code;
        return this;
    }

    public CopyMove withInfo(Info info) {
        this.info = info;
        return this;
    }

}
