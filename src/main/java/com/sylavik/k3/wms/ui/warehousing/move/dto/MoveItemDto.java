/*
 * One stock-move line: the stored material with its stock, quality, state and batch property, the
 * owning customer, the quantity and tags, and the source container and place it is moved from.
 * Besides the data, each instance draws a process-local key from a static counter when it is
 * constructed, so two lines with identical contents can still be told apart.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 移库明细
 */
public class MoveItemDto implements Serializable {

    //本地唯一键，侧滑删除时按它找回提交列表里的同一条
    private long primaryKey = KEYS.incrementAndGet();
    private Long storageId;
    private String materialId;
    private String materialName;
    private String stockId;
    private String stockName;
    private String materialQuality;
    private String state;
    private Long wmBatchPropertyId;
    private String custId;
    private String custName;
    private BigDecimal qty;
    private List<TagDto> tags;
    private String sourceContainerId;
    private String sourcePlaceId;

    public long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Overwrites the generated key, after which the counter no longer guarantees it is unique.
     * Standard Java deserialization also restores the stored key instead of drawing a new one,
     * because field initializers do not run for a Serializable class, so a copy made that way
     * keeps the original's key.
     */
    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Long getStorageId() {
        return storageId;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public List<TagDto> getTags() {
        return tags;
    }

    public void setTags(List<TagDto> tags) {
        this.tags = tags;
    }

    public String getSourceContainerId() {
        return sourceContainerId;
    }

    public void setSourceContainerId(String sourceContainerId) {
        this.sourceContainerId = sourceContainerId;
    }

    public String getSourcePlaceId() {
        return sourcePlaceId;
    }

    public void setSourcePlaceId(String sourcePlaceId) {
        this.sourcePlaceId = sourcePlaceId;
    }


    /**
     * Shared by all instances and incremented atomically, so concurrent construction cannot hand
     * out the same key; the first key is 1 because incrementAndGet returns the new value. Though
     * declared last, it is initialized when the class loads, before any instance initializer reads
     * it.
     */
    private static final AtomicLong KEYS = new AtomicLong();
}
