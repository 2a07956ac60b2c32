/*
 * Carries one mergetag string, in the same single-field shape as PackedDetailRequest, and is
 * likewise Serializable.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ScanMergeOrderRequest implements Serializable {
    private String mergetag;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
