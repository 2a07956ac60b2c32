/*
 * Serializable request holding a single mergetag string with a plain getter and setter.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class CheckDetailRequest implements Serializable {

    private String mergetag;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
