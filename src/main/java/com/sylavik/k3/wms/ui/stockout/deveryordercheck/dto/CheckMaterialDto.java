/*
 * Holds one material row of a check list: the material name and three BigDecimal quantities read
 * from server replies. The activity fills its box-label and container lists with these rows. Every
 * field is null until its setter is called.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 复核物料行
 */
public class CheckMaterialDto implements Serializable {

    private String materialName;
    //应复核
    private BigDecimal lackQty;
    //已复核
    private BigDecimal checkQty;
    //本次扫描
    private BigDecimal scanQty;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public BigDecimal getLackQty() {
        return lackQty;
    }

    public void setLackQty(BigDecimal lackQty) {
        this.lackQty = lackQty;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }
}
