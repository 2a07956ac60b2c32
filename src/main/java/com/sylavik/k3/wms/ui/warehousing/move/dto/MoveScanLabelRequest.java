/*
 * Holds the parameters of a label scan during a move: the stock, place and container, the customer
 * and material, the scanned tag code, a state and a material quality string, and a batch property
 * id. Unlike the other two request types here, it does not implement Serializable, so it cannot be
 * put into a Bundle or Intent as a Serializable extra.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

public class MoveScanLabelRequest {
    private String stockId;
    private String placeId;
    private String containerId;
    private String custId;
    private String materialId;
    private String tagCode;
    private String state;
    private String materialQuality;
    /**
     * This is a boxed Long, so it stays null until set, and unboxing it to long while it is null
     * throws NullPointerException.
     */
    private Long wmBatchPropertyId;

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

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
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

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
