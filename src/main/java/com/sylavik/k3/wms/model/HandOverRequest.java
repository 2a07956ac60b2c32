/*
 * Gson request body for submitting a handover, carrying the handover number as a String plus a
 * consingee id.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * 提交交接信息
 */
public class HandOverRequest {

    /**
     * 交接单号
     */
    @SerializedName("handoverNo")
    private String HandOverId;

    /**
     * 收货单位
     */
    private String consingeeId;


    /**
     * Builds a request with only the handover number; consingeeId stays null, and Gson leaves null
     * fields out unless it is configured to serialize nulls.
     */
    public HandOverRequest(String handOverId) {
        HandOverId = handOverId;
    }

    public HandOverRequest() {
    }

    public String getHandOverId() {
        return HandOverId;
    }

    public void setHandOverId(String handOverId) {
        HandOverId = handOverId;
    }

    public String getConsingeeId() {
        return consingeeId;
    }

    public void setConsingeeId(String consingeeId) {
        this.consingeeId = consingeeId;
    }
}
