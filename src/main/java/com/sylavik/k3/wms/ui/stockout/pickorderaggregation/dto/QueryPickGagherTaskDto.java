/*
 * Holds a pick-gather task's id and its pick end time, both as plain strings, with no parsing,
 * validation or defaults.
 */
package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto;

import java.io.Serializable;

/**
 * 拣货汇集任务
 */
public class QueryPickGagherTaskDto implements Serializable {

    private String taskId;
    private String pickEndTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPickEndTime() {
        return pickEndTime;
    }

    public void setPickEndTime(String pickEndTime) {
        this.pickEndTime = pickEndTime;
    }
}
