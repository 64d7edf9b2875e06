package com.melnolor.MelnolorRouter.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FbMessageInfo {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("rd_list")
    @Expose
    private List<RdList> rdList = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     *
     */
    public FbMessageInfo() {
    }

    /**
     *
     * @return
     * The error
     */
    public String getError() {
        return error;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     *
     * @return
     * The rd_list
     */
    public List<RdList> getRdList() {
        return rdList;
    }

    /**
     *
     * @param rdList
     * The rd_list
     */
    public void setRdList(List<RdList> rdList) {
        this.rdList = rdList;
    }

}
