/*
 * Wraps a single mergetag String as a Serializable request with one getter and setter.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ConfirmMergeOrderRequest implements Serializable {

    private String mergetag;
    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
