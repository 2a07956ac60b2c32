/*
 * Carries a single iotaskid string, the stock-take order ID, through a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

public class StockTakeScanSubmitRequest {

    /**
     * iotaskid : 盘点单ID
     */

    private String iotaskid;

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }
}
