/*
 * Serializable holder for the filters of a pick-distribution query: a house id, a pick order id, a
 * pick end time with a begin and end pair around it (all plain strings, no parsing here), and a
 * sorted flag.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.dto;

import java.io.Serializable;

public class QueryPickDistributeDto implements Serializable {
    private String houseId;
    private String pickOrderId;
    private String pickEndTime;
    private String pickEndTimeBegin;
    private String pickEndTimeEnd;
    /**
     * Boolean wrapper, so null is a third value besides true and false.
     */
    private Boolean isSorted;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getPickEndTime() {
        return pickEndTime;
    }

    public void setPickEndTime(String pickEndTime) {
        this.pickEndTime = pickEndTime;
    }

    public String getPickEndTimeBegin() {
        return pickEndTimeBegin;
    }

    public void setPickEndTimeBegin(String pickEndTimeBegin) {
        this.pickEndTimeBegin = pickEndTimeBegin;
    }

    public String getPickEndTimeEnd() {
        return pickEndTimeEnd;
    }

    public void setPickEndTimeEnd(String pickEndTimeEnd) {
        this.pickEndTimeEnd = pickEndTimeEnd;
    }

    /**
     * Accessors are named getSorted/setSorted, so bean-style tools see a property called sorted,
     * while serializers that read fields see isSorted.
     */
    public Boolean getSorted() {
        return isSorted;
    }

    public void setSorted(Boolean sorted) {
        isSorted = sorted;
    }
}
