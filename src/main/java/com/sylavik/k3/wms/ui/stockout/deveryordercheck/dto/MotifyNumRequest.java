/*
 * Carries a changed check quantity with the identifiers sent alongside it: pick order, review
 * task, batch property id, material, box and mergetag. It is Serializable and holds no logic.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class MotifyNumRequest implements Serializable {
    private String pickOrderId;

    /**
     * This is a boxed Long, so it is null until set.
     */
    private Long reviewTaskId;

    /**
     * BigDecimal keeps the quantity exact, unlike the double quantities in the scan responses, so
     * 0.1 built from the string 0.1 stays 0.1. Compare values with compareTo, because equals also
     * checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal checkQty;
    private String wmBatchPropertyId;
    private String materialId;
    private String boxId;
    private String mergetag;
    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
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
