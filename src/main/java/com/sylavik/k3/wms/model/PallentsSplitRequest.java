/*
 * Request body for splitting a pallet: the source container, the target container, the item detail
 * id and the quantity to move. The only constructor sets those four fields, while
 * wmBatchPropertyId stays null until its setter is called.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

/**
 * 拆托请求实体
 */
public class PallentsSplitRequest {
    private String wmBatchPropertyId;
    private String containerId;
    private String splitContainerId;
    private String wmDoItemDetailId;
    /**
     * BigDecimal keeps the quantity exact; nothing here checks that it is positive or non-null.
     */
    private BigDecimal qty;

    /**
     * Takes arguments in this order: source container, split container, detail id, quantity.
     * Swapping the first two would reverse the move without any error here.
     */
    public PallentsSplitRequest(String containerId, String splitContainerId, String wmDoItemDetailId, BigDecimal qty) {
        this.containerId = containerId;
        this.splitContainerId = splitContainerId;
        this.wmDoItemDetailId = wmDoItemDetailId;
        this.qty = qty;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getSplitContainerId() {
        return splitContainerId;
    }

    public void setSplitContainerId(String splitContainerId) {
        this.splitContainerId = splitContainerId;
    }

    public String getWmDoItemDetailId() {
        return wmDoItemDetailId;
    }

    public void setWmDoItemDetailId(String wmDoItemDetailId) {
        this.wmDoItemDetailId = wmDoItemDetailId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
