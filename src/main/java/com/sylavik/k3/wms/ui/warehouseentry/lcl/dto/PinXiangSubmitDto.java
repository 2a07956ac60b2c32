/*
 * Carries the state of one pinxiang entry between screens: customer id, pinxiang code, the
 * add-or-overwrite choice and the item list. It is Serializable so that it can travel in a Bundle
 * under the key "pinXiangSubmitDto".
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import java.io.Serializable;
import java.util.List;

public class PinXiangSubmitDto implements Serializable {

    String pinxiangCode;
    private String custId;
    /**
     * Set to true when the user chooses overwrite for an existing code, and to false for add or
     * for a new code; it is null until one of these sets it.
     */
    private Boolean flage;
    /**
     * PxDetailActivity hands this same list to its adapter and removes entries from it in place.
     */
    private List<PinxiangItem> pinxiangItems;

    public String getPinxiangCode() {
        return pinxiangCode;
    }

    public void setPinxiangCode(String pinxiangCode) {
        this.pinxiangCode = pinxiangCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Boolean getFlage() {
        return flage;
    }

    public void setFlage(Boolean flage) {
        this.flage = flage;
    }

    public List<PinxiangItem> getPinxiangItems() {
        return pinxiangItems;
    }

    public void setPinxiangItems(List<PinxiangItem> pinxiangItems) {
        this.pinxiangItems = pinxiangItems;
    }
}
