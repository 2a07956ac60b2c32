/*
 * Returns a pick order id, a doId and a review task id; pickOrderId and reviewTaskId share names
 * and types with fields of PxCodeConfirmRequest and ScanPnRequest, though nothing here ties them
 * together.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ScanMergeOrderResponse implements Serializable {

    private String pickOrderId;
    private String doId;
    /**
     * A boxed Long that is null when unset.
     */
    private Long reviewTaskId;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }
}
