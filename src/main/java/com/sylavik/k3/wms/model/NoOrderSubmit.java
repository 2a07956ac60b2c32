/*
 * Submits a receipt without an order for one owner and carrier, with the order type, an
 * auto-receipt flag and the containers received.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 无订单收货提交
 */
public class NoOrderSubmit {

    /** 货主编码 */
    private String custId;
    /** 承运商 */
    private String carrierId;
    /** 订单类型 */
    private String orderType;
    /** 自动收货 */
    private Boolean autoReceipt;
    /** 容器 */
    private List<NoOrderContainerItem> containerList;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * A Boolean object with three states: true, false, and null when never set. Unboxing null
     * throws NullPointerException.
     */
    public Boolean getAutoReceipt() {
        return autoReceipt;
    }

    public void setAutoReceipt(Boolean autoReceipt) {
        this.autoReceipt = autoReceipt;
    }

    /**
     * Null until set, so an empty list and a missing list are separate states.
     */
    public List<NoOrderContainerItem> getContainerList() {
        return containerList;
    }

    public void setContainerList(List<NoOrderContainerItem> containerList) {
        this.containerList = containerList;
    }
}
