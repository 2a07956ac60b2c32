/*
 * Plain holder for one box record: a numeric boxDbId, the string boxId, carrier id and name,
 * mergetag and trafficNum. It has no constructor of its own, so every field starts null.
 */
package com.sylavik.k3.wms.model;

public class BoxDto1 {

    /**
     * These fields have no access modifier, so any class in com.sylavik.k3.wms.model can read or
     * write them directly without going through the accessors. boxDbId is a boxed Long, so it can
     * be null, unlike a primitive long.
     */
    Long boxDbId;
    String boxId;
    String carrierId;
    String carrierName;
    String mergetag;
    String trafficNum;

    public Long getBoxDbId() {
        return boxDbId;
    }

    public void setBoxDbId(Long boxDbId) {
        this.boxDbId = boxDbId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
