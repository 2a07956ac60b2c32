/*
 * Bundles customer, material and house ids with the scanned tag codes for a stock lookup. None of
 * the four fields is validated, and any of them may be null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 按标签查库存请求
 */
public class CheckScanBatchRequest implements Serializable {

    private String custId;
    private String materialId;
    private String houseId;
    /**
     * The list is stored as given, so the order and any duplicates in the caller's codes are kept.
     */
    private List<String> tagCodes;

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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public List<String> getTagCodes() {
        return tagCodes;
    }

    public void setTagCodes(List<String> tagCodes) {
        this.tagCodes = tagCodes;
    }
}
