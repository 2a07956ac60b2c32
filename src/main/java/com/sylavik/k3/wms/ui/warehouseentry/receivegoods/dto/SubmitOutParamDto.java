/*
 * Holds a single putaway id String, which stays null until setPutawayId stores a value.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class SubmitOutParamDto {
    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
