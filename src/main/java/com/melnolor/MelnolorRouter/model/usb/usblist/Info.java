package com.melnolor.MelnolorRouter.model.usb.usblist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One USB device entry of UsbList. Every field, sizes included, is kept as the String sent, so any
 * arithmetic must parse it first and handle null.
 */
public class Info {

    /**
     * dev_name and name are read independently; either may be absent and stay null.
     */
    @SerializedName("dev_name")
    @Expose
    private String devName;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * memory, memory_unuse and size are separate keys; this class fixes no unit for them and does
     * not check that they agree.
     */
    @SerializedName("memory")
    @Expose
    private String memory;
    @SerializedName("memory_unuse")
    @Expose
    private String memoryUnuse;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("size")
    @Expose
    private String size;

    /**
     *
     * @return
     *     The devName
     */
    public String getDevName() {
        return devName;
    }

    /**
     *
     * @param devName
     *     The dev_name
     */
    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     *
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     *
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     *
     * @return
     *     The memory
     */
    public String getMemory() {
        return memory;
    }

    /**
     *
     * @param memory
     *     The memory
     */
    public void setMemory(String memory) {
        this.memory = memory;
    }

    /**
     *
     * @return
     *     The memoryUnuse
     */
    public String getMemoryUnuse() {
        return memoryUnuse;
    }

    /**
     *
     * @param memoryUnuse
     *     The memory_unuse
     */
    public void setMemoryUnuse(String memoryUnuse) {
        this.memoryUnuse = memoryUnuse;
    }

    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     The size
     */
    public String getSize() {
        return size;
    }

    /**
     *
     * @param size
     *     The size
     */
    public void setSize(String size) {
        this.size = size;
    }

}
