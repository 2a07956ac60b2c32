/*
 * Request holder with three String fields, itoId, scanVal and type, all null until set, since only
 * the implicit no-argument constructor exists.
 */
package com.sylavik.k3.wms.model;

public class JHWDumpScanRequset {
    private String itoId;
    private String scanVal;
    private String type;

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
