/*
 * Carries a single mergetag string as a request; it is null until set, and nothing here validates
 * it.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class PackedDetailRequest implements Serializable {
    private String mergetag;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
