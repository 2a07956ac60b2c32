/*
 * Holds a customer id and a pn value for a request; it is serializable, and both fields start null
 * until set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

public class PinXiangRequest implements Serializable {
    /**
     * 客户ID
     */
    private String custId;
    private String pn;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
