/*
 * Describes one return package: its carrier, waybill number, owner and order numbers, with each
 * code kept beside its display name. It implements Serializable so instances can go through Java
 * serialization, and every field is a String that is null until set.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 退货包裹
 */
public class PackageItem implements Serializable {

    /**
     * Record id, kept as a String rather than a number.
     */
    private String id;
    /** 承运商编码 */
    private String carrierId;
    /** 承运商名称 */
    private String carrierName;
    /** 运单号 */
    private String mailNo;
    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;
    /** 订单号 */
    private String poIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * The order numbers are held in a single String rather than in a list.
     */
    public String getPoIdList() {
        return poIdList;
    }

    public void setPoIdList(String poIdList) {
        this.poIdList = poIdList;
    }
}
