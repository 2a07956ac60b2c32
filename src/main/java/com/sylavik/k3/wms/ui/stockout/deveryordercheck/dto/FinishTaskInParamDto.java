/*
 * Groups six request values (packcode, boxId, reviewTaskId, doId, trafficNum and mergetag) with
 * plain accessors and no checks, so any of them may arrive null.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class FinishTaskInParamDto {
    private String packcode;
    private String boxId;
    /**
     * This is the only non-String field. As a boxed Long it is null until set, and auto-unboxing a
     * null throws NullPointerException.
     */
    private Long reviewTaskId;
    private String doId;
    private String trafficNum;
    private String mergetag;
    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }


    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
