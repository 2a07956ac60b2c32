/*
 * Serializable holder for one material line, with a material id and name, a production date kept
 * as text and a BigDecimal quantity, each read and written through a plain getter and setter.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 拼箱物料行
 */
public class PinxiangItem implements Serializable {

    private String materialId;
    private String materialName;
    /**
     * The production date is kept as the string it was set with; nothing here parses it or checks
     * its format.
     */
    private String proDate;
    private BigDecimal qty;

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

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
