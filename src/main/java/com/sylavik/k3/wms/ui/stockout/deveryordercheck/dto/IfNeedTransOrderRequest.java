/*
 * Carries a boxId and a boxed Boolean lastbox. lastbox has three states: true, false, or null when
 * never set.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class IfNeedTransOrderRequest {
    private String boxId;
    private Boolean lastbox;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public Boolean getLastbox() {
        return lastbox;
    }

    public void setLastbox(Boolean lastbox) {
        this.lastbox = lastbox;
    }
}
