/*
 * Carries the inputs for a package-code check: a review task id, box id, pick order id, mergetag
 * and packTag, each with plain accessors and no validation.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class CheckScanPackageCodeRequest {
    /**
     * This is a boxed Long, so an unset id is null, and unboxing it to long throws
     * NullPointerException.
     */
    private Long reviewTaskId;
    private String boxId;
    private String pickOrderId;
    private String mergetag;
    /**
     * Package-private rather than private, so classes in this package can read and write it
     * directly as well as through the accessors.
     */
    String packTag;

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

    public String getPackTag() {
        return packTag;
    }

    public void setPackTag(String packTag) {
        this.packTag = packTag;
    }
}
