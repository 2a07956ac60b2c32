/*
 * Serializable outbound order line holding a material code, an external code, a name and a
 * BigDecimal quantity, with accessors only.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 出库单明细
 */
public class BatchReviewOutItemDto implements Serializable {

    /** 物料编码 */
    private String materialId;
    /** 外部物料编码 */
    private String extMaterialId;
    /** 物料名称 */
    private String materialName;
    /** 数量 */
    private BigDecimal qty;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Returns null when the quantity is unset. Compare quantities with compareTo, because
     * BigDecimal.equals treats 2 and 2.0 as different.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
