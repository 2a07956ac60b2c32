/*
 * Wraps a single WmPutawayItemTag as its only content; the field stays null until the setter is
 * called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class ShelvesFillTagResponse {

    private WmPutawayItemTag wmPutawayItemTag;

    public WmPutawayItemTag getWmPutawayItemTag() {
        return wmPutawayItemTag;
    }

    public void setWmPutawayItemTag(WmPutawayItemTag wmPutawayItemTag) {
        this.wmPutawayItemTag = wmPutawayItemTag;
    }
}
