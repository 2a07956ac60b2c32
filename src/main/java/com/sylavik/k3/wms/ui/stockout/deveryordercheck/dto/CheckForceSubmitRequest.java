/*
 * Serializable holder for eight request values, mostly text plus one Boolean and one Long, each
 * stored and returned unchanged by a getter and setter, with no validation or cross-checks between
 * fields.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class CheckForceSubmitRequest implements Serializable {

    private String packcode;

    private String  boxId;

    private String trafficNum;

    /**
     * Boolean wrapper: null is distinct from false, and unboxing it in a condition throws
     * NullPointerException when unset.
     */
    private Boolean originalPlaceFlag;

    /**
     * Stored independently of originalPlaceFlag; nothing here requires or clears it depending on
     * the flag.
     */
    private String placeId;

    private String containerId;

    private String mergetag;

    /**
     * Long wrapper, null when absent; compare with equals rather than ==, since == checks the
     * identity of boxed values.
     */
    private Long reviewTaskId;

    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public Boolean getOriginalPlaceFlag() {
        return originalPlaceFlag;
    }

    public void setOriginalPlaceFlag(Boolean originalPlaceFlag) {
        this.originalPlaceFlag = originalPlaceFlag;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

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
}
