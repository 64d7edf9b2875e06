/*
 * Holds the Gson-mapped body that CopyMove carries: a destination size, a source size and the dist
 * string, each under its JSON key. The sizes are Long wrappers, so a key missing from the JSON
 * leaves the field null rather than zero.
 */
package com.melnolor.MelnolorRouter.model.usb.cminfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("dest_size")
    @Expose
    private Long destSize;
    @SerializedName("dist")
    @Expose
    private String dist;
    @SerializedName("src_size")
    @Expose
    private Long srcSize;

    /**
     *
     * @return
     *     The destSize
     */
    public Long getDestSize() {
        return destSize;
    }

    /**
     *
     * @param destSize
     *     The dest_size
     */
    public void setDestSize(Long destSize) {
        this.destSize = destSize;
    }

    /**
     *
     * @return
     *     The dist
     */
    public String getDist() {
        return dist;
    }

    /**
     *
     * @param dist
     *     The dist
     */
    public void setDist(String dist) {
        this.dist = dist;
    }

    /**
     *
     * @return
     *     The srcSize
     */
    public Long getSrcSize() {
        return srcSize;
    }

    /**
     *
     * @param srcSize
     *     The src_size
     */
    public void setSrcSize(Long srcSize) {
        this.srcSize = srcSize;
    }

    /**
     * Like withDist and withSrcSize, sets the field and returns this same instance for chaining;
     * setDestSize does the same job without a return value.
     */
    public Info withDestSize(Long destSize) {
        this.destSize = destSize;
        return this;
    }

    public Info withDist(String dist) {
        this.dist = dist;
        return this;
    }

    public Info withSrcSize(Long srcSize) {
        this.srcSize = srcSize;
        return this;
    }

}
