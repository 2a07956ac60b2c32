/*
 * Carries five request values: mergetag, review task id, box id, trafficNum and takensign. All are
 * null until set, and the class does not implement Serializable.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class ScanTransOrderRequest {
    private String mergetag;
    private Long reviewTaskId;
    private String boxId;
    /**
     * trafficNum shares its name with a QueryMergetagDto field, but nothing here copies it from
     * that field or checks it against it.
     */
    private String trafficNum;
    /**
     * takensign is a plain string, and no allowed values are enforced.
     */
    private String takensign;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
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

    public String getTakensign() {
        return takensign;
    }

    public void setTakensign(String takensign) {
        this.takensign = takensign;
    }
}
