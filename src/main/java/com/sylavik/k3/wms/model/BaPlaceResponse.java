/*
 * Pairs a BaPlace with a container id as one result; both fields are private, start as null and
 * change only through their setters.
 */
package com.sylavik.k3.wms.model;

public class BaPlaceResponse {
    private BaPlace baPlace;
    private String containerId;

    public BaPlace getBaPlace() {
        return baPlace;
    }

    public void setBaPlace(BaPlace baPlace) {
        this.baPlace = baPlace;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
