/*
 * Returns a single trafficNum String, which is null until set; no format is checked.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class GetTransOrderResponse {
    private String trafficNum;

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }
}
