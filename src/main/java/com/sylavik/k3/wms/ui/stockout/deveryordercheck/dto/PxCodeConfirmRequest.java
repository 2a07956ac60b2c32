/*
 * Bundles four request values: a scanned string, a box id, a pick order id and a review task id.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class PxCodeConfirmRequest implements Serializable {

    private String scanVal;
    private String boxId;
    private String pickOrderId;
    /**
     * A boxed Long, so it stays null when the caller omits it; unboxing it to long without a check
     * throws NullPointerException.
     */
    private Long reviewTaskId;

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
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

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }
}
