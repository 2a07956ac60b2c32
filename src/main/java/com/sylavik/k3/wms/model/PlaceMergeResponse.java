/*
 * Result of a location merge submit, holding only the task number it produced.
 */
package com.sylavik.k3.wms.model;

/**
 * 库位合并提交结果
 */
public class PlaceMergeResponse {

    /** 生成的任务号 */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
