/*
 * Serializable request that carries only a pick order id, held in a package-private field.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.dto;

import java.io.Serializable;

public class TwiceSortRequest implements Serializable {
    String pickOrderId;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
}
