/*
 * Holds the descriptive data for one material in a pick: identifiers, customer, brand, package
 * data, production date, a pn value and a pn flag with its description. The class has only
 * accessors, so every field starts null until it is set. No value is checked or derived, except
 * that isPnflag reads an unset flag as false.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

/**
 * THe Entity of PickMaterial.java
 */

public class PickMaterial {
    private String materialId;
    private String materialName;
    private String custMaterialId;
    /**
     * transRatio is a BigDecimal, so the ratio keeps its exact decimal digits. Nothing in this
     * class uses it in a calculation.
     */
    private BigDecimal transRatio;
    private String packageRule;
    private String materialBrand;
    private String custId;
    private String custName;
    /**
     * pnflag is boxed, so it can hold null as well as true and false. setPnflag can store null,
     * but isPnflag folds null into false, so a caller cannot tell an unset flag from false through
     * the getter.
     */
    private Boolean pnflag;
    private String pnFlagDesc;
    private String packageName;
    private String proDate;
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
     * A null pnflag, before setPnflag or after it stored null, reads as false.
     */
    public boolean isPnflag() {
        return Boolean.TRUE.equals(pnflag);
    }

    public void setPnflag(Boolean pnflag) {
        this.pnflag = pnflag;
    }

    public String getPnFlagDesc() {
        return pnFlagDesc;
    }

    public void setPnFlagDesc(String pnFlagDesc) {
        this.pnFlagDesc = pnFlagDesc;
    }

    public String getPackageRule() {
        return packageRule;
    }

    public void setPackageRule(String packageRule) {
        this.packageRule = packageRule;
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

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

    public String getCustMaterialId() {
        return custMaterialId;
    }

    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    public BigDecimal getTransRatio() {
        return transRatio;
    }

    public void setTransRatio(BigDecimal transRatio) {
        this.transRatio = transRatio;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
