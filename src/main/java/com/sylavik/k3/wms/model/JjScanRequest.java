/*
 * Carries one scan as two plain Strings, scanData and scanType, unchecked and null until set;
 * Serializable lets Java serialization write it.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class JjScanRequest implements Serializable {

    private String scanData;
    private String scanType;

    public String getScanData() {
        return scanData;
    }

    public void setScanData(String scanData) {
        this.scanData = scanData;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
