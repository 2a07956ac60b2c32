/*
 * Mutable holder for a request with three text values, an int type and a Long reviewTaskId, each
 * stored and returned unchanged with no validation.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class CheckScanMaterielBoxSNRequest {

    private String mergetag;

    private String boxId;

    private String boxname;

    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;

    private Long reviewTaskId;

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

    public String getBoxname() {
        return boxname;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
