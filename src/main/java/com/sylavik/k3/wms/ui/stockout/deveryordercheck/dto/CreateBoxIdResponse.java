/*
 * Carries the box id returned when a new box is created; it stays null until set.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class CreateBoxIdResponse implements Serializable {

    private String boxId;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
