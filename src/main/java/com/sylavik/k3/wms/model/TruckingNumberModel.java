/*
 * Pairs a carrier id with a traffic number; the no-argument constructor leaves both null, the
 * other sets both at once.
 */
package com.sylavik.k3.wms.model;

public class TruckingNumberModel {

    private String carrierId;
    private String trafficNum;

    public TruckingNumberModel(){

    }
     public TruckingNumberModel(String carrierId,String trafficNum){
        this.carrierId=carrierId;
        this.trafficNum=trafficNum;
    }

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
