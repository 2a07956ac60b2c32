/*
 * Pairs a carrierId with a mailNo.
 */
package com.sylavik.k3.wms.model;

/**
 * @Program: com.sylavik.k3.wms.model
 */
public class CheckPackageItem {
    private String carrierId;
    private String mailNo;

    /**
     * This is the sole constructor, so both values are given at creation. Either may be null,
     * because neither this constructor nor the setters check their arguments.
     */
    public CheckPackageItem(String carrierId, String mailNo) {
        this.carrierId = carrierId;
        this.mailNo = mailNo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
