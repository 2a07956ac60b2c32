/*
 * Request for viewing labels, identifying the item by customer, material, DO, batch property and
 * stock ids plus a material status. All six fields are private Strings with plain accessors. None
 * of the accessors checks or trims its value, so a null or empty id passes through as given.
 */
package com.sylavik.k3.wms.model;

/**
 * 查看标签request
 * 波次复核   获取单据
 */
public class BatchReviewWatchLabelRequest {

    /**
     * custId
     */
    private String custId;

    /**
     * materialId
     */
    private String materialId;

    /**
     * 配送单 id
     */
    private String doId;

    /**
     * wmBatchProperty
     */
    private String wmBatchPropertyId;


    /**
     * 库存表中的stockId
     */
    private String stockId;


    /**
     * 商品状态 新旧品状态
     */
    private String materialStatus;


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

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Held as a String rather than an enum, so any text is accepted here.
     */
    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
    }
}
