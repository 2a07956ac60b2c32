/*
 * Holds the recommended deliver area name that the confirm screen receives from its ready query
 * and shows as text.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto;

import java.io.Serializable;

/**
 * 确认发货区响应dto
 */

public class DeliverAreaResponse implements Serializable {
    //推荐的发货区
    String deliverArea;

    public String getDeliverArea() {
        return deliverArea;
    }

    public void setDeliverArea(String deliverArea) {
        this.deliverArea = deliverArea;
    }
}
