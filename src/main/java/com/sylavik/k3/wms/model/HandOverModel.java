/*
 * Gson-mapped handover entry whose JSON keys differ from its Java field names; plain getters and
 * setters expose the three fields.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HandOverModel implements Serializable {

    @SerializedName("handoverNo")
    private Long handOverId;

    @SerializedName("serviceportName")
    private String consingee;

    @SerializedName("serviceportId")
    private String consingeeId;

    public Long getHandOverId() {
        return handOverId;
    }

    public void setHandOverId(Long handOverId) {
        this.handOverId = handOverId;
    }

    public String getConsingee() {
        return consingee;
    }

    public void setConsingee(String consingee) {
        this.consingee = consingee;
    }

    public String getConsingeeId() {
        return consingeeId;
    }

    public void setConsingeeId(String consingeeId) {
        this.consingeeId = consingeeId;
    }
}
