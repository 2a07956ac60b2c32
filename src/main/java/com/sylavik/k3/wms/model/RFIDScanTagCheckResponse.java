/*
 * Holds the answer to a tag check: a pn string, a list of ScanPnDto entries and a completion flag,
 * each read and written through a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnDto;

import java.util.List;

public class RFIDScanTagCheckResponse {

    private String pn;
    private List<ScanPnDto> scanPnDtos;
    private boolean allFinished;

    public List<ScanPnDto> getScanPnDtos() {
        return scanPnDtos;
    }

    public void setScanPnDtos(List<ScanPnDto> scanPnDtos) {
        this.scanPnDtos = scanPnDtos;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    /**
     * The field is a primitive boolean, so a response that was never filled reports false rather
     * than null.
     */
    public boolean isAllFinished() {
        return allFinished;
    }

    public void setAllFinished(boolean allFinished) {
        this.allFinished = allFinished;
    }
}
