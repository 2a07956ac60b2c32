/*
 * Request identifying one task row by its task id and item number, together with the operator's
 * id, all stored as given.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import java.io.Serializable;

public class ScanTaskRowRequest implements Serializable {

    private String taskId;
    /**
     * Boxed Integer and Long rather than int and long, so these fields can stay null instead of
     * defaulting to zero.
     */
    private Integer taskItem;
    private Long operatorId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
