/*
 * Mutable holder for five request values, four text and one Long, each stored and returned
 * unchanged by its getter and setter with no validation.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class CheckContainerCheckScanRequest {
    private String containerId;
    private String mergetag;
    /**
     * Long wrapper, so an unset id reads back as null instead of zero.
     */
    private Long reviewTaskId;
    private String boxId;
    private String pickOrderId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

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

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
}
