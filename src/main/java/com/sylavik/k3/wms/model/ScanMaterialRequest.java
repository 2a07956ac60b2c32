/*
 * Sends one scanned value for a material lookup, together with its context: the owner as a single
 * code and as a list, the container, the location, a document flag and the document numbers. Every
 * field is a reference that stays null until set, and this class does not check how custId and
 * custIdList relate.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 扫描物料
 */
public class ScanMaterialRequest {

    /** 货主编码 */
    private String custId;
    /** 货主编码列表 */
    private List<String> custIdList;
    /** 扫描值 */
    private String scanValue;
    /** 容器号 */
    private String containerId;
    /** 库位 */
    private String placeId;
    /** 单据标志 */
    private String orderFlag;
    /** 单据号 */
    private List<String> orderIds;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Held next to custId; both can be set on one request, and this class does not choose between
     * them.
     */
    public List<String> getCustIdList() {
        return custIdList;
    }

    public void setCustIdList(List<String> custIdList) {
        this.custIdList = custIdList;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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
