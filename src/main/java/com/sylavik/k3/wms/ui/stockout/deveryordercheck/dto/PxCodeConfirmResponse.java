/*
 * Returns one ScanPnDto; the field is private, so access goes through the getter and setter.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class PxCodeConfirmResponse implements Serializable {

    private ScanPnDto scanPnDto;

    public ScanPnDto getScanPnDto() {
        return scanPnDto;
    }

    public void setScanPnDto(ScanPnDto scanPnDto) {
        this.scanPnDto = scanPnDto;
    }
}
