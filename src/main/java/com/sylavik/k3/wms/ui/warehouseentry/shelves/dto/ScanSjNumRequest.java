/*
 * Request body with one String field, putawayId; it implements Serializable, and its getter and
 * setter only read and assign that field.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;

public class ScanSjNumRequest implements Serializable {

    /**
     * putawayId : 上架单号
     */

    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
