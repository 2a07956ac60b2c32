/*
 * Carries one mergetag string; unlike the similar ScanMergeOrderRequest, it does not implement
 * Serializable.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class ReCheckRequest {
    private String mergetag;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
