/*
 * One selectable row in an inbound order list: customer id and name, three order identifiers, and
 * a choosed flag for the selection.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 入库单（选单列表行）
 */
public class WmPoDto implements Serializable {

    private String custId;
    private String custName;
    private String poId;
    private String custOrderId;
    /**
     * poId, custOrderId and orderId are three separate strings; nothing here links or checks them
     * against each other.
     */
    private String orderId;
    /**
     * Primitive boolean, so a newly created row starts unchosen; it is the only field here not
     * carried as text.
     */
    private boolean choosed;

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

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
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
