/*
 * Confirms a delivery area, sending the area's id plus an input type and value pair.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto;

import java.io.Serializable;

/**
 * 发货区确认
 */
public class DeliverAreaConfirmRequest implements Serializable {

    /**
     * deliverAreaId is a boxed Long and can be left null. inputType and inputValue travel as a
     * pair of plain Strings, and no allowed types are fixed in this class.
     */
    private Long deliverAreaId;
    private String inputType;
    private String inputValue;

    public Long getDeliverAreaId() {
        return deliverAreaId;
    }

    public void setDeliverAreaId(Long deliverAreaId) {
        this.deliverAreaId = deliverAreaId;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }
}
