/*
 * Serializable request holding a customer id, a part number (pn) and a scan type, all plain
 * strings that stay null until set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import java.io.Serializable;

public class PxScanPnRequest implements Serializable {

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
