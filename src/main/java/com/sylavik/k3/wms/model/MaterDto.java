/*
 * Holds material details as plain fields with getters and setters, plus a toString that prints
 * every field. Amounts use BigDecimal, proDate a java.util.Date, and flags and counts use boxed
 * types, so each may be null.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 签出物料信息
 **/

public class MaterDto {
    private String materialId;
    private String materialName;
    private String custMaterialId;
    private BigDecimal transRatio;
    /**
     * The setter stores the Date reference as given, and Date is mutable, so changing that Date
     * object afterwards also changes what this object holds.
     */
    private Date proDate;
    private String custId;
    private String custName;
    /**
     * pnflag is a boxed Boolean with three states, true, false or null, and unboxing null throws
     * NullPointerException; its accessors are spelled getPnflag and setPnflag, while the text
     * field uses getPnFlagDesc.
     */
    private Boolean pnflag;
    private String pnFlagDesc;
    private Long packagerule;
    private BigDecimal stanPallQty;
    private String materialBrand;

    public String getMaterialBrand() {
        return materialBrand;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    public BigDecimal getStanPallQty() {
        return stanPallQty;
    }

    public void setStanPallQty(BigDecimal stanPallQty) {
        this.stanPallQty = stanPallQty;
    }

    public Long getPackagerule() {
        return packagerule;
    }

    public void setPackagerule(Long packagerule) {
        this.packagerule = packagerule;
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

    public Date getProDate() {
        return proDate;
    }

    public void setProDate(Date proDate) {
        this.proDate = proDate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Boolean getPnflag() { return pnflag; }

    public void setPnflag(Boolean pnflag) { this.pnflag = pnflag; }

    public String getPnFlagDesc() {
        return pnFlagDesc;
    }

    public void setPnFlagDesc(String pnFlagDesc) {
        this.pnFlagDesc = pnFlagDesc;
    }

    public String getCustName() { return custName; }

    public void setCustName(String custName) { this.custName = custName; }

    /**
     * Lists all twelve fields in declaration order; String fields are wrapped in single quotes, so
     * a null one prints as 'null', while numbers, the Date and the flag print bare. For example,
     * materialId A1, transRatio 1.5 and pnflag unset give MaterDto{materialId='A1', ...,
     * transRatio=1.5, ..., pnflag=null, ...}.
     */
    @Override
    public String toString() {
        return "MaterDto{" +
                "materialId='" + materialId + '\'' +
                ", materialName='" + materialName + '\'' +
                ", custMaterialId='" + custMaterialId + '\'' +
                ", transRatio=" + transRatio +
                ", proDate=" + proDate +
                ", custId='" + custId + '\'' +
                ", custName='" + custName + '\'' +
                ", pnflag=" + pnflag +
                ", pnFlagDesc='" + pnFlagDesc + '\'' +
                ", packagerule=" + packagerule +
                ", stanPallQty=" + stanPallQty +
                ", materialBrand='" + materialBrand + '\'' +
                '}';
    }
}
