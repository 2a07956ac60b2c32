/*
 * Carries a customer ID and a material ID as strings through plain accessors; both are null until
 * set.
 */
package com.sylavik.k3.wms.model;

public class IfNeedSavePnRequest {
    /**
     * "custId":"1","materialId":""
     */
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
