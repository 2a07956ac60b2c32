/*
 * Carries a part number scan request made of a customer id, the scanned pn and a scanType string.
 * Like MoveWareSubmitRequest, it is Serializable.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;

public class MoveWareScanPnRequest implements Serializable {

    private String custId;
    private String pn;
    private String scanType;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
