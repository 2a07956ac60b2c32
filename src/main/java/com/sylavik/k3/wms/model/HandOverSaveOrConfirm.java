/*
 * Holds only a handover number; the field is package-private, so classes in this package can read
 * it without the getter.
 */
package com.sylavik.k3.wms.model;

public class HandOverSaveOrConfirm {

    Long handoverNo;

    public Long getHandoverNo() {
        return handoverNo;
    }

    public void setHandoverNo(Long handoverNo) {
        this.handoverNo = handoverNo;
    }
}
