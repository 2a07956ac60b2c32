/*
 * Holds one PN entry for an owner's material: a numeric id, owner and material codes, the PN text,
 * its description and a String PNID.
 */
package com.sylavik.k3.wms.model;

/**
 * 货主物料的 PN
 */
public class BaCustMaterPnNameDto {

    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int companyPNID;
    private String custID;
    private String materialID;
    /**
     * The field names keep upper-case letters, and the accessors follow them, giving getPN,
     * getPNDesc and getPNID.
     */
    private String PN;
    private String PNDesc;
    private String PNID;

    public int getCompanyPNID() {
        return companyPNID;
    }

    public void setCompanyPNID(int companyPNID) {
        this.companyPNID = companyPNID;
    }

    public String getCustID() {
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getMaterialID() {
        return materialID;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public String getPN() {
        return PN;
    }

    public void setPN(String PN) {
        this.PN = PN;
    }

    public String getPNDesc() {
        return PNDesc;
    }

    public void setPNDesc(String PNDesc) {
        this.PNDesc = PNDesc;
    }

    public String getPNID() {
        return PNID;
    }

    public void setPNID(String PNID) {
        this.PNID = PNID;
    }
}
