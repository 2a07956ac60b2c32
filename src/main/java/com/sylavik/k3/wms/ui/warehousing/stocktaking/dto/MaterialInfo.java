/*
 * One material line seen during a stock take: customer, material ids and name, place and
 * container, stock, quality, state and batch property, plus the tag flag and the counted and
 * system quantities. StockTakeActivity passes it between screens as a Serializable extra, writes
 * the saved inventoryQty, stockId, quality and state back into it after a save, and keeps it in
 * its list of saved lines.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 盘点物料信息
 */
public class MaterialInfo implements Serializable {

    private String custId;
    private String custName;
    private String materialId;
    private String materialName;
    /**
     * Scanning this id, like materialId, counts as a repeat scan of the same material in
     * one-by-one mode.
     */
    private String extMaterialId;
    /**
     * When null, a save falls back to the place scanned on screen.
     */
    private String placeId;
    private String containerId;
    private String stockId;
    private String stockName;
    private String materialQuality;
    private String materialState;
    private Long wmBatchPropertyId;
    //是否标签管理，1 为是
    private Integer isTag;
    //已盘数量
    private Integer inventoryQty;
    //系统数量
    private BigDecimal sysQty;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getMaterialState() {
        return materialState;
    }

    public void setMaterialState(String materialState) {
        this.materialState = materialState;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    /**
     * Integer, so it can be null; StockTakeActivity treats only the value 1 as tag-managed and
     * null or any other value as not.
     */
    public Integer getIsTag() {
        return isTag;
    }

    public void setIsTag(Integer isTag) {
        this.isTag = isTag;
    }

    /**
     * A whole-number Integer while sysQty is BigDecimal, so a counted quantity cannot hold a
     * fraction; the activity reads null as 0 when it starts counting.
     */
    public Integer getInventoryQty() {
        return inventoryQty;
    }

    public void setInventoryQty(Integer inventoryQty) {
        this.inventoryQty = inventoryQty;
    }

    /**
     * May be null; the activity then shows nothing, and it also hides the value when the count is
     * blind.
     */
    public BigDecimal getSysQty() {
        return sysQty;
    }

    public void setSysQty(BigDecimal sysQty) {
        this.sysQty = sysQty;
    }
}
