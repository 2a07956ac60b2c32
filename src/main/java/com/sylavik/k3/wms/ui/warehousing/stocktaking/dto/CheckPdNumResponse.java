/*
 * Groups one WmIoTask, a list of WmIoSubtaskPlace entries and a list of customer id strings as
 * Serializable fields with plain accessors.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.util.List;

public class CheckPdNumResponse implements Serializable {

    private WmIoTask wmIoTask;

    /**
     * Both lists are stored and returned by reference, not copied, and are null until set.
     */
    private List<WmIoSubtaskPlace> wmIoSubtaskPlaces;

    private List<String> custIds;

    public WmIoTask getWmIoTask() {
        return wmIoTask;
    }

    public void setWmIoTask(WmIoTask wmIoTask) {
        this.wmIoTask = wmIoTask;
    }

    public List<WmIoSubtaskPlace> getWmIoSubtaskPlaces() {
        return wmIoSubtaskPlaces;
    }

    public void setWmIoSubtaskPlaces(List<WmIoSubtaskPlace> wmIoSubtaskPlaces) {
        this.wmIoSubtaskPlaces = wmIoSubtaskPlaces;
    }

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }
}
