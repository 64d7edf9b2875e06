package com.melnolor.MelnolorRouter.model.usb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a USB folder listing (UsbDirectory.info).
 */
public class Info implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A reply without size leaves 0, while a missing modify_time leaves null.
     */
    @SerializedName("size")
    @Expose
    private int size;
    /** "reg" for a file */
    @SerializedName("type")
    @Expose
    private String type;
    /** seconds since 1970 */
    @SerializedName("modify_time")
    @Expose
    private Integer modifyTime;

    /** icon resource picked by the list adapters (FileTypeUtils.getFileType), not part of the JSON */
    public transient int extaType;

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when the reply has no modify_time; check before unboxing.
     */
    public Integer getModifyTime() {
        return modifyTime;
    }
}
