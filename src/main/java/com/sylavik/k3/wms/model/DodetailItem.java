/*
 * Holds one outbound order detail identifier and can be written with standard Java serialization.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 出库单明细
 */
public class DodetailItem implements Serializable {

    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
