/*
 * Holds one outbound order line under review: the material, its owner, the quantity to review and
 * the quantity scanned so far. It implements Serializable so it can pass through Java
 * serialization, and both quantities are BigDecimal and null until set.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 复核的出库单明细
 */
public class ReviewDoItemDto implements Serializable {

    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 货主编码 */
    private String custId;
    /** 应复核数量 */
    private BigDecimal qty;
    /** 已复核数量 */
    private BigDecimal scanQty;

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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Kept apart from qty, and nothing in this class stops scanQty from going past qty.
     */
    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }
}
