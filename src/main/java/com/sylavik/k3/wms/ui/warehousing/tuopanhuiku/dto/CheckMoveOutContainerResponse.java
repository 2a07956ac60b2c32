/*
 * Holds the move-out check reply: a material name and a BigDecimal quantity. Unlike the move-in
 * reply, it carries no request ID and no material ID.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 托盘回库：移出托盘校验结果
 */
public class CheckMoveOutContainerResponse implements Serializable {

    private String materialName;
    private BigDecimal qty;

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
