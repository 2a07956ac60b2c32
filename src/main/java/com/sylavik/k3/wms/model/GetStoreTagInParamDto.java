/*
 * Serializable holder for a tag code plus material and customer ids, set by callers and read back
 * unchanged.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class GetStoreTagInParamDto implements Serializable {
    /**
     * All three fields start null, and nothing here checks that any is filled in before use.
     */
    private String tagCode;
    private String materialId;
    private String custId;

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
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
