/*
 * Bundles three strings, pn, custId and scanType, each with its own getter and setter; the setters
 * do no checking, so each field stays null until set and accepts empty values.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class OrderCheckPnRequest implements Serializable {
    private String pn;
    private String custId;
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
