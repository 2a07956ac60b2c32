/*
 * Holds one quantity, aqty as a BigDecimal, together with a materialName. This class does no
 * arithmetic or rounding on the quantity.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 更换容器查询商品
 */
public class ChangeContainResponse {
    /**
     * BigDecimal keeps the decimal quantity exactly as it is set, and the field is null until
     * setAqty is called.
     */
    private BigDecimal aqty;
    private String materialName;

    public ChangeContainResponse() {
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }
}
