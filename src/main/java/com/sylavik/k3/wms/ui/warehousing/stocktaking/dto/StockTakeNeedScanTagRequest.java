/*
 * Request carrying a customer id and a material id as strings, both null until their setters are
 * called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class StockTakeNeedScanTagRequest {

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
