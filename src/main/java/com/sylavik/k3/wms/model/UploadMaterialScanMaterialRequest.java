/*
 * Sends one scanned material code while maintaining material data; the code stays null until
 * setMaterialId runs.
 */
package com.sylavik.k3.wms.model;

/**
 * 维护物料：扫描物料
 */
public class UploadMaterialScanMaterialRequest {

    /** 物料编码 */
    private String materialId;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
