/*
 * Plain holder of seven item fields with getters and setters; AllotWareDto2 and AllotWareRequest3
 * carry it in lists.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class AllotWareDto {

    private String custId;
    private String materialId;
    private String stockId;
    private String materialQuality;
    private String state;
    /**
     * Boxed Long, so it can be null when absent, unlike a primitive.
     */
    private Long wmBatchPropertyId;
    /**
     * BigDecimal keeps the quantity exact; 0.1 plus 0.2 stays 0.3 and picks up no binary rounding
     * error.
     */
    private BigDecimal scanQty;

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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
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

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }
}
