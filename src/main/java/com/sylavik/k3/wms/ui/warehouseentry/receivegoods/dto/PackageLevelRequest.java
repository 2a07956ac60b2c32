/*
 * Pairs a customer id with a material id as two plain strings that start null and are set only
 * through setters.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class PackageLevelRequest {

    private String custId;
    private String materialId;
    public String getCustId() {
        return custId;
    }
    public void setCustId(String custId) {
        this.custId = custId;
    }
    public String getMaterialId() {
        return materialId;
    }
    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }


}
