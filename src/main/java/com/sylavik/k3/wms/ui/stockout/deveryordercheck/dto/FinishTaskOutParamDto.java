/*
 * Returns one boxed Long reviewTaskId, which is null until its setter is called.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class FinishTaskOutParamDto {
    private Long reviewTaskId;

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }
}
