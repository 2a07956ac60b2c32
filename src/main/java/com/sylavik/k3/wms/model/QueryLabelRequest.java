/*
 * Names the label to look up through four String criteria: an owner code, a material ID, a tag
 * code and a warehouse ID, each with a plain getter and setter. Nothing here checks for null or
 * empty values or requires any criterion to be set.
 */
package com.sylavik.k3.wms.model;

/**
 * 查询标签请求体
 *
 */
public class QueryLabelRequest {

    /**
     * 货主编码
     */
    private String custId;

    /**
     * 商品ID
     */
    private String materialId;

    /**
     * 标签编码
     */
    private String tagCode;

    /**
     * 仓库ID
     */
    private String houseId;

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

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
