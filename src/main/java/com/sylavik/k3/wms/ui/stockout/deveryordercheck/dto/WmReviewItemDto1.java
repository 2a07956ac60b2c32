/*
 * Holds one line of check detail. It covers the pick order and document it belongs to, the
 * customer and material identifiers with the material name and external id, a stock id and a state
 * code, a batch-property id, the quantity with the quantity already checked, and a list of PN
 * strings. The getters and setters only store and return the fields, with no checks.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 复核明细
 */
public class WmReviewItemDto1 implements Serializable {

    private String pickOrderId;
    private String doId;
    private String custId;
    private String materialId;
    private String materialName;
    private String extMaterialId;
    private String stockId;
    private String state;
    /**
     * This is a boxed Long, so it is null when no batch property is set, and unboxing it then
     * throws NullPointerException.
     */
    private Long wmBatchPropertyId;
    /**
     * Both quantities are BigDecimal and may be null. Check each for null before doing arithmetic,
     * as the activity does before it subtracts its sums.
     */
    private BigDecimal qty;
    private BigDecimal checkQty;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference.
     * A change made through either one shows up in this object.
     */
    private List<String> pn;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public List<String> getPn() {
        return pn;
    }

    public void setPn(List<String> pn) {
        // No copy is made, so a later change to the passed list changes this object's PN list too.
        this.pn = pn;
    }
}
