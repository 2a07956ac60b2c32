/*
 * Looks up a delivery area from an input type and value, the same pair that
 * DeliverAreaConfirmRequest carries but without an area id; both fields are Strings that start
 * null.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto;

import java.io.Serializable;

public class DeliverAreaRequest implements Serializable {

    private String inputType;
    private String inputValue;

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
