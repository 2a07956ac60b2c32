/*
 * Carries the putaway identifier returned when a material is submitted.
 */
package com.sylavik.k3.wms.model;

public class SubmitMaterrialResponse {

    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
