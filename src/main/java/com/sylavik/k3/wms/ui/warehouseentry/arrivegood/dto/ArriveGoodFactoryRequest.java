/*
 * Serializable request body that carries only a customer id, which the caller sets before sending.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;

public class ArriveGoodFactoryRequest implements Serializable {

    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
