/*
 * Holds a single pn value as a string.
 */
package com.sylavik.k3.wms.model;

public class PnDto {
    private String pnValue;

    public String getPnValue() {
        return pnValue;
    }

    public void setPnValue(String pnValue) {
        this.pnValue = pnValue;
    }
}
