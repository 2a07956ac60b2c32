/*
 * Holds one packed line from a box query: the box, the material by name and customer material id,
 * and the packed quantity. Only getters and setters are here, and every field is null until it is
 * set.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 已装箱明细
 */
public class WmBoxQueryDetailExt implements Serializable {

    private String boxId;
    private String materialName;
    private String custMaterialId;
    /**
     * BigDecimal keeps the quantity exact. Compare values with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal qty;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCustMaterialId() {
        return custMaterialId;
    }

    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
