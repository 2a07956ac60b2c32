/*
 * Holds the putaway order number returned for a shelving record, as one string property.
 */
package com.sylavik.k3.wms.model;

public class DeleteShelveResponse {
    //上架单号
    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
