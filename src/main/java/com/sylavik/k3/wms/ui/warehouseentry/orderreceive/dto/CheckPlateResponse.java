/*
 * Holds one requestId string; the field lacks private, so code in the same package can also read
 * or change it directly.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class CheckPlateResponse implements Serializable {

    String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
