/*
 * Holds one ScanPnDto as a response object; it stays null until set.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class MotifyNumResponse implements Serializable {

    /**
     * This field has package access, so code in the same package can bypass the accessors.
     */
    ScanPnDto scanPnDto;

    public ScanPnDto getScanPnDto() {
        return scanPnDto;
    }

    public void setScanPnDto(ScanPnDto scanPnDto) {
        this.scanPnDto = scanPnDto;
    }
}
