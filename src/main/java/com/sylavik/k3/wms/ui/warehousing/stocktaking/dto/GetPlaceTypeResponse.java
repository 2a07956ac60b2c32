/*
 * Wraps one BaPlaceType object under a single accessor pair; it is null until setBaPlaceType is
 * called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class GetPlaceTypeResponse {

    private BaPlaceType baPlaceType;

    public BaPlaceType getBaPlaceType() {
        return baPlaceType;
    }

    public void setBaPlaceType(BaPlaceType baPlaceType) {
        this.baPlaceType = baPlaceType;
    }
}
