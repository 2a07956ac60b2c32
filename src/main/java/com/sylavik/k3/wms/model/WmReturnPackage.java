/*
 * Extends PackageItem with return-specific details (original order and trade ids, sender, sender
 * phone, remark and temporary storage area), built by copying a few base values from an existing
 * PackageItem and then filling the extra fields through setters.
 */
package com.sylavik.k3.wms.model;

/**
 * 退货包裹信息
 */
public class WmReturnPackage extends PackageItem {

    private String oriOrderId;

    private String oriCustTradeId;

    private String sender;

    private String senderTel;

    private String remark;

    private String tempStorArea;

    /**
     * Copies only the id, carrier id and name, mail number, customer id and po id list through the
     * inherited setters; other PackageItem state keeps its default and the added fields stay null.
     * As the only constructor, it leaves no no-argument way to build one.
     */
    public WmReturnPackage(PackageItem pk) {
        this.setId(pk.getId());
        this.setCarrierId(pk.getCarrierId());
        this.setCarrierName(pk.getCarrierName());
        this.setMailNo(pk.getMailNo());
        this.setCustId(pk.getCustId());
        this.setPoIdList(pk.getPoIdList());
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getOriCustTradeId() {
        return oriCustTradeId;
    }

    public void setOriCustTradeId(String oriCustTradeId) {
        this.oriCustTradeId = oriCustTradeId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTempStorArea() {
        return tempStorArea;
    }

    public void setTempStorArea(String tempStorArea) {
        this.tempStorArea = tempStorArea;
    }
}
