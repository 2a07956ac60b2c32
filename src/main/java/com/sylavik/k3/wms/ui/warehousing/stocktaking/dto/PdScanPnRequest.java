/*
 * Request for a stock-take scan carrying a scanned value with its scan type, and both a single
 * customer id and a list of customer ids. It has no logic or defaults, so any field not set is
 * sent as null.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点扫描 PN 请求
 */
public class PdScanPnRequest implements Serializable {

    private String custId;
    private String pn;
    private String scanType;
    private List<String> custIds;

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

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }
}
