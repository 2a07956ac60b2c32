/*
 * Holds one material id in a public field, so it can be set without calling setMaterialId.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class GetCustRequest {

    public String materialId;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
