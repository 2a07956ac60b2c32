/*
 * Holds a custId and a mailNo, both strings.
 */
package com.sylavik.k3.wms.model;

/**
 * 验证运单号
 */
public class CheckQtMailRequest {
    /**
     * 客户ID
     */
    private  String custId;

    /**
     * 绑定运单号
     */
    private  String mailNo;

    public CheckQtMailRequest(String custId, String mailNo) {
        this.custId = custId;
        this.mailNo = mailNo;
    }

    /**
     * This overload sets only mailNo, so custId stays null. The empty constructor below leaves
     * both fields null until their setters run.
     */
    public CheckQtMailRequest(String mailNo) {
        this.mailNo = mailNo;
    }

    public CheckQtMailRequest() {
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
