/*
 * Serializable request body that carries only the count order id as checkId.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.dto;

import java.io.Serializable;

public class ScanCountOrderRequest implements Serializable {

    private String checkId;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
