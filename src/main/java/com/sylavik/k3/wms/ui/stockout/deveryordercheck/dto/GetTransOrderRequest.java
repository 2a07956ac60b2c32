/*
 * Groups boxId, carrierId and mergetag for a request, each a String with a plain getter and
 * setter.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class GetTransOrderRequest {
    /**
     * The three fields are package-private, so code in this package can bypass the accessors.
     */
    String boxId;
    String carrierId;
    String mergetag;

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

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }
}
