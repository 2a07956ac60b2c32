/*
 * Carries four String inputs (customer id, material id, a tag value and a scan type) through plain
 * getters and setters, with no checks.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class SplitTagRequest {

    /**
     * 客户标识
     */
    private String custId;

    /**
     * 产品标识
     */
    private String materialId;

    /**
     * 标签值
     */
    private String tagValue;

    /**
     * 拆箱条码类型
     */
    private String scanType;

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

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    /**
     * scanType is free text: no set of allowed values is defined or enforced here, so callers
     * decide which strings it takes.
     */
    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
