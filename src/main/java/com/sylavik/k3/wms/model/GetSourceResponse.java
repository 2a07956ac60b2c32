/*
 * Holds the source storage locations returned by a lookup, as plain location strings.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 来源库位
 */
public class GetSourceResponse {

    private List<String> places;

    public List<String> getPlaces() {
        return places;
    }

    public void setPlaces(List<String> places) {
        this.places = places;
    }
}
