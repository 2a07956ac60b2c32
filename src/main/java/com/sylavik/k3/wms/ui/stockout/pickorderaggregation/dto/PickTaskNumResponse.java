/*
 * Serializable value object carrying three strings: function area ids, a pick order id and task
 * items, each with a plain getter and setter. The fields are package-private, so code in this
 * package can also reach them directly. All three start null.
 */
package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto;

import java.io.Serializable;

public class PickTaskNumResponse implements Serializable {

    String funcAreaIds;

    String pickOrderId;

    String taskItems;

    public String getFuncAreaIds() {
        return funcAreaIds;
    }

    public void setFuncAreaIds(String funcAreaIds) {
        this.funcAreaIds = funcAreaIds;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getTaskItems() {
        return taskItems;
    }

    public void setTaskItems(String taskItems) {
        this.taskItems = taskItems;
    }
}
