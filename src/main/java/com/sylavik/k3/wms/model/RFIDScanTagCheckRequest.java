/*
 * Carries one tag-check request: merge tag, box, pick order and review task identifiers plus the
 * list of scanned tag strings. Each value is set and read through plain accessors, with no
 * validation or defaults.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class RFIDScanTagCheckRequest {

    private String mergetag;
    private String boxId;
    private String pickOrderId;
    private Long reviewTaskId;
    private List<String> tags;


    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * request; it stays null until setTags is called.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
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
