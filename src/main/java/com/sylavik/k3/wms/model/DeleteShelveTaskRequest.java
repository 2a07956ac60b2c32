/*
 * Request with one field, the putaway order number, which names the shelving task to delete.
 */
package com.sylavik.k3.wms.model;

public class DeleteShelveTaskRequest {
    //上架单号
    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
