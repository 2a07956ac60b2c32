/*
 * Wraps a single task number, set either through the one-argument constructor or through setTaskId
 * after the empty one.
 */
package com.sylavik.k3.wms.model;

/**
 * 回退任务号查询/提交
 */
public class CheckBackWardsRequest {

    /** 回退任务号 */
    private String taskId;

    public CheckBackWardsRequest() {
    }

    public CheckBackWardsRequest(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
