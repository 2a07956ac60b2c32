/*
 * Carries a list of WmBoxQueryDetailExt items as a response.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.util.List;

public class PackedDetailResponse implements Serializable {
    private List<WmBoxQueryDetailExt> wmBoxQueryDetailExts;

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * until the setter runs.
     */
    public List<WmBoxQueryDetailExt> getWmBoxQueryDetailExts() {
        return wmBoxQueryDetailExts;
    }

    public void setWmBoxQueryDetailExts(List<WmBoxQueryDetailExt> wmBoxQueryDetailExts) {
        this.wmBoxQueryDetailExts = wmBoxQueryDetailExts;
    }
}
