/*
 * Carries a box id, a mergetag and a review box type, all plain strings that stay null until set.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ScanBoxNumRequest implements Serializable {

    private String boxId;
    private String mergetag;
    /**
     * wmReviewBoxType is a free string, so any value is accepted here, and no set of allowed
     * values is checked.
     */
    private String wmReviewBoxType;

    public String getWmReviewBoxType() {
        return wmReviewBoxType;
    }

    public void setWmReviewBoxType(String wmReviewBoxType) {
        this.wmReviewBoxType = wmReviewBoxType;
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
}
