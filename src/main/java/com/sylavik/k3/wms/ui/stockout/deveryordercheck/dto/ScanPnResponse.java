/*
 * Pairs a pn string with a ScanPnDto; the two are independent fields, and nothing here keeps pn in
 * step with the DTO's contents.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ScanPnResponse implements Serializable {

    private String pn;

    private ScanPnDto scanPnDto;

    public ScanPnDto getScanPnDto() {
        return scanPnDto;
    }

    public void setScanPnDto(ScanPnDto scanPnDto) {
        this.scanPnDto = scanPnDto;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
