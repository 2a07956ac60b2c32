/*
 * Carries one no-order receipt submission: the owner, carrier and order type, the container and
 * location the goods go to, and the box numbers being received. Every field is a plain value set
 * through its setter with no checks, and an unset field stays null.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 无订单收货（JHW 箱号）
 */
public class NoOrderSubmitJHW {

    /** 货主编码 */
    private String custId;
    /** 承运商 */
    private String carrierId;
    /** 订单类型 */
    private String orderType;
    /** 容器号 */
    private String containerId;
    /** 库位 */
    private String placeId;
    /** 自动收货 */
    private Boolean autoReceipt;
    /** 箱号 */
    private List<String> boxIds;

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

    /**
     * Returns the Boolean wrapper, so null means the flag was never set; unboxing it into a
     * boolean without a null check throws NullPointerException.
     */
    public Boolean getAutoReceipt() {
        return autoReceipt;
    }

    public void setAutoReceipt(Boolean autoReceipt) {
        this.autoReceipt = autoReceipt;
    }

    public List<String> getBoxIds() {
        return boxIds;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through this object.
     */
    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }
}
