/*
 * Holds one putaway line for a container: ids linking it to a task and an order item, material and
 * stock fields, a state, a batch property id and four quantities. Every field is a reference or
 * boxed type with no initial value, so any of them may be null until set. No method derives one
 * quantity from another; qty, confirmQty, deleteQty and waitQty are each set on their own.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class NoPutawayItemDto implements Serializable {
    /**
     * Ids are boxed Longs, so a missing id stays null instead of becoming 0.
     */
    private Long putawayItemId;
    private String putawayId;
    private BigDecimal qty;
    private String materialId;
    private String materialName;
    private String containerId;
    private String stockId;
    private String state;
    private String poId;
    private Long poItemId;
    /**
     * A caller doing arithmetic with these BigDecimal quantities must check for null first, since
     * nothing here sets a default.
     */
    private BigDecimal confirmQty;
    private BigDecimal deleteQty;
    private BigDecimal waitQty;

    public String getMaterialQuelity() {
        return materialQuelity;
    }

    public void setMaterialQuelity(String materialQuelity) {
        this.materialQuelity = materialQuelity;
    }

    /**
     * The getter and setter use this same spelling, materialQuelity.
     */
    private String materialQuelity;

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    /**
     * Batch property id, a boxed Long that is null until set.
     */
    private Long wmBatchPropertyId;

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

    public Long getPoItemId() {
        return poItemId;
    }

    public void setPoItemId(Long poItemId) {
        this.poItemId = poItemId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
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

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public Long getPutawayItemId() {
        return putawayItemId;
    }

    public void setPutawayItemId(Long putawayItemId) {
        this.putawayItemId = putawayItemId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(BigDecimal confirmQty) {
        this.confirmQty = confirmQty;
    }

    public BigDecimal getDeleteQty() {
        return deleteQty;
    }

    public void setDeleteQty(BigDecimal deleteQty) {
        this.deleteQty = deleteQty;
    }

    public BigDecimal getWaitQty() {
        return waitQty;
    }

    public void setWaitQty(BigDecimal waitQty) {
        this.waitQty = waitQty;
    }
}
