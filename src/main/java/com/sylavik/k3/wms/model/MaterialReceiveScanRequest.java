/*
 * Carries three Strings, scanText, scanType and custId, with plain accessors; none is checked, so
 * empty or null values pass through unchanged.
 */
package com.sylavik.k3.wms.model;

/**
 * 收货扫描请求model
 */

public class MaterialReceiveScanRequest {
    private String scanText;
    private String scanType;
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanText() {
        return scanText;
    }

    public void setScanText(String scanText) {
        this.scanText = scanText;
    }
}
