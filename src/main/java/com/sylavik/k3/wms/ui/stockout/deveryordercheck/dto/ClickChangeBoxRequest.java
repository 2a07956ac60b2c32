/*
 * Carries the values for a change-box request: the old and new box ids plus packcode, trafficNum
 * and mergetag, all Strings kept as given.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class ClickChangeBoxRequest {
    private String oldBoxId;
    private String packcode;
    private String trafficNum;
    /**
     * Nothing here checks that newBoxId differs from oldBoxId or that either is non-null, so equal
     * or missing ids pass through unchanged.
     */
    private String newBoxId;
    private String mergetag;

    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }

    public String getOldBoxId() {
        return oldBoxId;
    }

    public void setOldBoxId(String oldBoxId) {
        this.oldBoxId = oldBoxId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public String getNewBoxId() {
        return newBoxId;
    }

    public void setNewBoxId(String newBoxId) {
        this.newBoxId = newBoxId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
