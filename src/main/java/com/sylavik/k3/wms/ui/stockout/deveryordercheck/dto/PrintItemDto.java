/*
 * Pairs a material id string with a BigDecimal num, and does not implement Serializable.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.math.BigDecimal;

public class PrintItemDto {
    private String outMaterialId;
    /**
     * Null until set; BigDecimal keeps the scale it was given, so equals treats 1 and 1.0 as
     * different.
     */
    private BigDecimal num;

    public String getOutMaterialId() {
        return outMaterialId;
    }

    public void setOutMaterialId(String outMaterialId) {
        this.outMaterialId = outMaterialId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
