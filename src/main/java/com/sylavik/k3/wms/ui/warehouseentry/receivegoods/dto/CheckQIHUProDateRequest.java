/*
 * A request carrying a production date together with the material and owner ids it applies to.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class CheckQIHUProDateRequest {
    /**
     * The date is kept as text, and no format is enforced here.
     */
    private String proDate;
    private String materialId;
    private String custId;

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
