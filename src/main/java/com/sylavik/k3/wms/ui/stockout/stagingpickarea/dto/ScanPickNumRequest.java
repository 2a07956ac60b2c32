/*
 * Request carrying a task id and a pick type, both strings, for a pick-number scan; the class only
 * stores and returns them.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import java.io.Serializable;

public class ScanPickNumRequest implements Serializable {

    private String taskId;
    private String pickType;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPickType() {
        return pickType;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }
}
