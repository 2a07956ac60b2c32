/*
 * Header data for a no-order transfer document: its number, warehouse, the sCustId and dCustId
 * owner ids, a project code, a document type, a third-party order number, a reason and a remark.
 * Every field is a String with no default and no checks, so any value that is never set reads as
 * null. The fields are only filled and read through their accessor pairs.
 */
package com.sylavik.k3.wms.model;

/**
 * 无单转储表头信息
 */
public class NoOrderDumpOrderHeader {

    /**
     * 单据号 string
     */
    private String itoId;

    /**
     * 仓库  string
     */
    private String houseId;

    /**
     * 货主	string
     */
    private String sCustId;
    /**
     * dCustId string
     */
    private String dCustId;
    /**
     * 项目代码 string
     */
    private String ext;
    /**
     * 单据类型	string
     */
    private String ordertypeId;

    /**
     * 单据第三方平台号	string
     */
    private String custOrderId;

    /**
     * 备注（原因） str
     */
    private String reason;

    /**
     *备注 str
     */
    private String remark;


    /**
     * The document number is held as text, so no numeric format is enforced here.
     */
    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * The getter and setter names keep the field's lowercase second letter as written; sCustId and
     * dCustId are stored and set separately.
     */
    public String getsCustId() {
        return sCustId;
    }

    public void setsCustId(String sCustId) {
        this.sCustId = sCustId;
    }

    public String getdCustId() {
        return dCustId;
    }

    public void setdCustId(String dCustId) {
        this.dCustId = dCustId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getOrdertypeId() {
        return ordertypeId;
    }

    public void setOrdertypeId(String ordertypeId) {
        this.ordertypeId = ordertypeId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
