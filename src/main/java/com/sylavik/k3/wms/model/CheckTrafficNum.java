/*
 * Holds a carrierId and a trafficNum. With no constructor declared, both start null.
 */
package com.sylavik.k3.wms.model;

public class CheckTrafficNum {
    private String carrierId;
    private String trafficNum;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }
}
