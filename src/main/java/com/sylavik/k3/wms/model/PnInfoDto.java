/*
 * Serializable record that ties a pn to its material id and customer id, with plain getters and
 * setters and no validation.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class PnInfoDto implements Serializable {
    private String pn;
    private String materialId;
    private String custId;

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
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
