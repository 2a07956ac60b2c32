/*
 * Holds the serializable reply to the move-in container check: a request ID, a material ID, a
 * material name and a quantity. Each getter returns whatever its setter stored, and a field that
 * was never set stays null.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 托盘回库：移入托盘校验结果
 */
public class CheckMoveInContainerResponse implements Serializable {

    private String requestId;
    private String materialId;
    private String materialName;
    /**
     * BigDecimal keeps the quantity as an exact decimal value.
     */
    private BigDecimal qty;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
