/*
 * Serializable link between an outbound order number and a waybill number, carrying a String
 * status and a scan flag.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 复核的出库单与运单
 */
public class BatchReviewDoMailDto implements Serializable {

    /** 出库单号 */
    private String doId;
    /** 运单号 */
    private String mailNo;
    /** 状态 0 未复核 */
    private String status;
    /** 是否已扫描 */
    private boolean scanStatus;

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    /**
     * Status is a free String, so any value can be stored, including null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Primitive boolean that starts false, so a new object counts as not scanned until
     * setScanStatus(true) is called.
     */
    public boolean isScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(boolean scanStatus) {
        this.scanStatus = scanStatus;
    }
}
