/*
 * Describes one handover order: its number, the carrier's code and name, and the boxes being
 * handed over.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 交接单：承运商与交接的箱
 */
public class HandOverDetail {

    /** 交接单号 */
    private Long handoverNo;
    /** 承运商编码 */
    private String carrierId;
    /** 承运商名称 */
    private String carrierName;
    /** 交接的箱 */
    private List<HandoverBoxDto> handoverBoxes;

    /**
     * handoverNo is a Long, so it is null until set, and unboxing it to a long before it is set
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

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    /**
     * Returns the stored list itself, so adding or removing boxes through it changes this detail.
     */
    public List<HandoverBoxDto> getHandoverBoxes() {
        return handoverBoxes;
    }

    public void setHandoverBoxes(List<HandoverBoxDto> handoverBoxes) {
        this.handoverBoxes = handoverBoxes;
    }
}
