/*
 * Result of arrival registration; its only field is the check id described beside it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;

public class ArriveGoodRegisterResponse implements Serializable {

    private String checkId;//收货订单号

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

}
