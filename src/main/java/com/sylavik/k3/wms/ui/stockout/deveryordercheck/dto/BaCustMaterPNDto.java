/*
 * Pairs an owner name with a material name for one PN. Both are plain Strings that stay null until
 * their setters run, so a display built from them must handle null.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

/**
 * 一个 PN 对应的货主物料
 */
public class BaCustMaterPNDto implements Serializable {

    private String custName;
    private String materialName;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }
}
