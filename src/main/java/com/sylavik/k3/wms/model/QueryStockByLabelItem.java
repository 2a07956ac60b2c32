/*
 * Describes one stock record found by scanning a label. It gives where the stock sits (container,
 * location and storage location), whose it is, which material it is under both the internal and
 * the external code, its quality, its status and its batch property. Every field is a String that
 * stays null until set, and nothing here checks or derives a value.
 */
package com.sylavik.k3.wms.model;

/**
 * 按标签查询的库存
 */
public class QueryStockByLabelItem {

    /** 容器号 */
    private String containerId;
    /** 货主编码 */
    private String custId;
    /** 外部物料编码 */
    private String extMaterialId;
    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 物料品质 */
    private String materialQuality;
    /** 库位 */
    private String placeId;
    /** 状态 */
    private String status;
    /** 库存地 */
    private String stockName;
    /** 批属性 */
    private String wmBatchPropertyId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * The external material code is kept beside the internal materialId as a separate value, and
     * nothing in this class links the two.
     */
    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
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

    /**
     * Quality is free text, and no set of allowed values is enforced.
     */
    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Status is also free text with no fixed set of values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Storage location name, held in a field separate from placeId.
     */
    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
