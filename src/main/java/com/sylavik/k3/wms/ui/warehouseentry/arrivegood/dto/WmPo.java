/*
 * Serializable inbound-order row holding customer, PO and order ids, plus a selection flag that a
 * list screen can toggle. It has no logic beyond its accessors.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;

/**
 * 入库单
 */
public class WmPo implements Serializable {

    private String custId;
    private String poId;
    private String orderId;
    /**
     * Selection state is stored on the row itself. As a normal non-transient field, it is
     * serialized along with the ids.
     */
    private boolean choosed;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
