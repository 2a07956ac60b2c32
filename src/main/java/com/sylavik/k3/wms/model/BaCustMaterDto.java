/*
 * Serializable holder tying an owner's code and name to a material's code, name, external code and
 * PN. It has six String fields with getters and setters and no other logic.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 货主物料
 */
public class BaCustMaterDto implements Serializable {

    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;
    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 外部物料编码 */
    private String extMaterialId;
    /** PN */
    private String pn;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Both materialId and extMaterialId are kept side by side. Nothing here maps one to the other,
     * so a lookup by either has to read the matching getter.
     */
    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getPn() {
        return pn;
    }

    /**
     * Stores the value exactly as given; nothing trims it or tells an empty String apart from
     * null.
     */
    public void setPn(String pn) {
        this.pn = pn;
    }
}
