/*
 * Request parameters for fetching transfer order types, given a source owner id and a destination
 * owner id as plain strings.
 */
package com.sylavik.k3.wms.model;

public class GetItoOrderTypeInParamDto {
    private String scustId;
    private String dcustId;

    public String getScustId() {
        return scustId;
    }

    public void setScustId(String scustId) {
        this.scustId = scustId;
    }

    public String getDcustId() {
        return dcustId;
    }

    public void setDcustId(String dcustId) {
        this.dcustId = dcustId;
    }
}
