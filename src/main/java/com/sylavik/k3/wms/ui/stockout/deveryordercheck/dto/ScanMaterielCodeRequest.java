/*
 * Carries a mergetag, a box id and a scanned value, the same three strings that ScanPnRequest
 * holds, but without its pick order, review task or customer ids.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class ScanMaterielCodeRequest implements Serializable {

    private String mergetag;
    private String boxId;
    private String scanVal;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
    }
}
