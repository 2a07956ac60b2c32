/*
 * Request body with two codes, custId and materialId, each with a plain getter and setter and no
 * logic.
 */
package com.sylavik.k3.wms.model;

/**
 * 获取来源单据号
 */
public class GetSourceRequest {
    private String custId;
    private String materialId;

    /**
     * 货主编码
     *
     * @return
     */
    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * 物料编码
     *
     * @return
     */
    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
