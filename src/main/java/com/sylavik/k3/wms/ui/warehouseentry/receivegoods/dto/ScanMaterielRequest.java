/*
 * Holds the fields sent for a material scan: the scanned value and scan type, a single customer id
 * next to a list of customer ids, and an order flag with a list of order ids. It is a plain
 * Serializable holder with no logic or defaults, so every field, the lists included, is null until
 * set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描物料请求
 */
public class ScanMaterielRequest implements Serializable {

    private String pn;
    private String scanType;
    private String custId;
    private String scanValue;
    /**
     * Kept apart from custId and not kept in step with it here, so the sender decides which of the
     * two to fill.
     */
    private List<String> custIds;
    private String orderFlag;
    private List<String> orderIds;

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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }
}
