/*
 * Groups boxId, a boxed Long reviewTaskId and mergetag with plain accessors and no validation.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class IfNeedScanTransOrderRequest {
    private String boxId;
    /**
     * Null until set, so callers that unbox it to long must check it first.
     */
    private Long reviewTaskId;
    private String mergetag;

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
}
