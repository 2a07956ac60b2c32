/*
 * Serializable request for a material list, carrying a lookup value named pn and a scan type, both
 * strings that are not validated here.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class GetMaterListInParamDto implements Serializable {
    private String pn;
    private String scanType;

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
