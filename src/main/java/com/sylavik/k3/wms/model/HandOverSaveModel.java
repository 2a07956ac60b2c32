/*
 * Carries what is saved for a handover order: its number, the carrier, the vehicle plate and a
 * remark, all unchecked.
 */
package com.sylavik.k3.wms.model;

/**
 * 保存交接单：车牌、承运商、备注
 */
public class HandOverSaveModel {

    /** 交接单号 */
    private Long handoverNo;
    /** 承运商 */
    private String carrierId;
    /** 车牌号 */
    private String carNo;
    /** 备注 */
    private String remark;

    /**
     * A Long, so a number that was never set reads as null rather than 0, and unboxing it then
     * throws NullPointerException.
     */
    public Long getHandoverNo() {
        return handoverNo;
    }

    public void setHandoverNo(Long handoverNo) {
        this.handoverNo = handoverNo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
