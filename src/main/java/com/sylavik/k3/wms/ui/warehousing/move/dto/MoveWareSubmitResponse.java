/*
 * Result of a stock-move submission, carrying only the task id returned as text.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;

/**
 * 移库提交结果
 */
public class MoveWareSubmitResponse implements Serializable {

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
