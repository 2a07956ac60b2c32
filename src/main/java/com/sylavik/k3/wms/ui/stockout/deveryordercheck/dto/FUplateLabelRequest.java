/*
 * Wraps one reviewTaskId. It is held as a String here, though other requests in this package use
 * Long.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class FUplateLabelRequest {

    private String reviewTaskId;

    public String getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(String reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }
}
