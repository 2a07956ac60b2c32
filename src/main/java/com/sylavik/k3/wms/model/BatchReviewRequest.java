/*
 * Request carrying a single pick order id, which can be passed to the constructor or set later
 * after using the no-argument constructor.
 */
package com.sylavik.k3.wms.model;

public class BatchReviewRequest {
    private String pickOrderId;

    public BatchReviewRequest(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public BatchReviewRequest() {
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
}
