/*
 * Payload for the order lookup, carrying the customer id and the entered order number;
 * AddInWareOrderActivity wraps it in a BaseRequest.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;

public class AddInWareOrderRequest implements Serializable {

    private String custId;
    private String poId;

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
}
