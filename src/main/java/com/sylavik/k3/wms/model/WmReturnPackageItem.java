/*
 * One quality-check line of a returned package: material, PN, quantity, owner and waybill. The
 * check outcome is held twice, as the boolean eligible and as the String checkStatus. The two
 * fields are independent, and setting one never changes the other, so code that marks a line must
 * set both to agree, for example eligible true with checkStatus "1".
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退货包裹质检明细
 */
public class WmReturnPackageItem implements Serializable {

    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** PN */
    private String pn;
    /** 数量 */
    private BigDecimal qty;
    /** 是否合格 */
    private boolean eligible;
    /** 质检结果 1 合格 0 不合格 */
    private String checkStatus;
    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;
    /** 运单号 */
    private String mailNo;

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

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * eligible is a primitive boolean, so a line that was never marked reads false, which means
     * not qualified rather than unknown.
     */
    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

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

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    /**
     * A second getter for eligible beside isEligible; both read the same field, so either name
     * gives the same value.
     */
    public boolean getEligible() {
        return eligible;
    }
}
