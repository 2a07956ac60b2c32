/*
 * Holds a single poId string, read and written only through its getter and setter, and null until
 * set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class CheckInwareOrderRequest implements Serializable {

    private String poId;

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }
}
